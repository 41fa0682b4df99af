/*
 * Keeps a shared record of signalling events that have already been handled, so that repeated
 * deliveries of the same event can be dropped. canFilterSameEvent compares an incoming event with
 * each cached one and caches it when no match is found. reset empties the cache. Both methods
 * synchronize on the class, so the shared list is only touched under that lock.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingEventType;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingChannelInfo;
import com.netease.nimlib.sdk.v2.avsignalling.model.V2NIMSignallingEvent;
import com.netease.yunxin.kit.alog.ALog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 这个类用来过滤一些相同的消息
 */
/* package */ final class EventFilterHelper {
  private static final String TAG = "EventFilterHelper";

  // 已处理过的信令事件
  private static final List<V2NIMSignallingEvent> handledIMEventList = new ArrayList<>();

  // 若已处理过类型、频道和操作者都相同的事件则返回 true；JOIN 和 CONTROL 事件不视为重复
  public static synchronized boolean canFilterSameEvent(V2NIMSignallingEvent event) {
    // A null event, or one without channel info, is reported as filterable and is never added to
    // the cache.
    if (event == null) {
      ALog.d(TAG, "canFilterSameEvent, event is null. - true");
      return true;
    }
    V2NIMSignallingChannelInfo baseInfo = event.getChannelInfo();
    if (baseInfo == null) {
      ALog.d(TAG, "canFilterSameEvent, baseInfo is null. - true");

      return true;
    }

    boolean duplicateChannelInfo = false;

    String operatorAccid = event.getOperatorAccountId();
    String channelId = baseInfo.getChannelId();
    V2NIMSignallingEventType handlingEventType = event.getEventType();

    // A linear scan. The list gains one entry for each event not judged a duplicate and only
    // shrinks through reset.
    for (V2NIMSignallingEvent handledEvent : handledIMEventList) {
      if (handledEvent == null) {
        continue;
      }

      V2NIMSignallingChannelInfo handledBaseInfo = handledEvent.getChannelInfo();
      if (handledBaseInfo == null) {
        continue;
      }

      // This test depends only on the incoming event. For JOIN or CONTROL, the loop stops at the
      // first cached entry that has channel info and the result stays false, so these events are
      // cached again on every call.
      if (handlingEventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_JOIN
          || handlingEventType == V2NIMSignallingEventType.V2NIM_SIGNALLING_EVENT_TYPE_CONTROL) {
        break;
      }

      if (handledEvent.getEventType() != handlingEventType) {
        continue;
      }
      // TextUtils.equals treats two nulls as equal, so events with null channel IDs (or, below,
      // null operators) match each other.
      if (!TextUtils.equals(channelId, handledBaseInfo.getChannelId())) {
        continue;
      }
      if (!TextUtils.equals(operatorAccid, handledEvent.getOperatorAccountId())) {
        continue;
      }

      duplicateChannelInfo = true;
      break;
    }

    if (!duplicateChannelInfo) {
      // 缓存下来，便于下次过滤
      handledIMEventList.add(event);
    }

    ALog.d(
        TAG,
        "canFilterSameEvent,  handlingEventType is "
            + handlingEventType
            + ".- "
            + duplicateChannelInfo);
    return duplicateChannelInfo;
  }

  /**
   * After this call, events seen earlier are no longer treated as duplicates.
   */
  public static synchronized void reset() {
    handledIMEventList.clear();
  }
}
