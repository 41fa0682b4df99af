/*
 * Parses a server passthrough notification from JSON into a mutable holder and converts it into
 * the public call models. parse first requires the "isFromCallKitServer" flag, then reads "type"
 * and fills only the fields that belong to that type. Call messages fill the call description and
 * callee list, member updates fill callId and members, and close messages fill callId and reason.
 * Fields a message type does not touch keep their earlier values, so reusing one instance across
 * several parse calls can mix data. After a successful parse, toNEGroupCallInfo fits call
 * messages, toUpdateUserList fits member updates and toHangupEvent fits close messages.
 */
package com.netease.yunxin.kit.call.group.internal;

import android.text.TextUtils;

import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.call.group.GroupCallHangupEvent;
import com.netease.yunxin.kit.call.group.GroupCallMember;
import com.netease.yunxin.kit.call.group.NEGroupCallInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类型描述类
 */
class GroupTypeMsg {
    private static final String TAG = "GroupTypeMsg";

    // 呼叫
    public static final int TYPE_CALL = 1;
    // 成员更新
    public static final int TYPE_MEMBER_UPDATED = 2;
    // 关闭
    public static final int TYPE_CLOSE = 3;

    public int type;
    public String callId;//呼叫Id
    public List<String> calleeList;//初始邀请成员列表
    public String callerAccId;//呼叫方id
    public int inviteMode;//邀请模式
    public int joinMode;//成员加入方式
    public long startTimestamp;//发起时间戳
    public long inviteTimestamp;//邀请时间戳
    public int timeout;//超时时间
    public String rtcChannelName;//NERTC房间名
    public String extraInfo;//拓展字段

    public List<GroupCallMember> members;//房间内成员列表
    public String reason;//hangup/close时的原因

    public GroupTypeMsg() {}

    /**
     * 是否是音视频通信服容器发来的云端透传通知
     *
     * @param msg 要判断的云端透传通信
     * @return 判断结果
     */
    public static boolean ifMsgFromKit(String msg) {
        // Text that is not a JSON object, or an object without the flag, yields false. A parse
        // error is printed, not thrown.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            return jsonObject.optBoolean("isFromCallKitServer", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 解析通知json字符串
     *
     * @param json 音视频通信服容器发来的云端透传通知jsons串
     * @return 解析结果是否符合预期
     */
    public boolean parse(String json) {
        ALog.d(TAG, "parse:" + json);
        // Null or empty input is rejected before any JSON parsing, leaving every field unchanged.
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        try {
            JSONObject object = new JSONObject(json);
            boolean ifMsgFromKit = object.optBoolean("isFromCallKitServer", false);
            if (!ifMsgFromKit) {
                return false;
            }

            // A missing "type" gives 0, which matches no constant and falls to the default branch
            // returning false. Note that the type field has already been overwritten by then.
            type = object.optInt("type");
            switch (type) {
                case TYPE_CALL:
                    // optString yields an empty string, not null, for missing keys. Numeric fields
                    // missing from the message become 0.
                    callId = object.optString("callId");
                    callerAccId = object.optString("callerAccid");
                    inviteMode = object.optInt("inviteMode");
                    joinMode = object.optInt("joinMode");
                    extraInfo = object.optString("extraInfo");
                    timeout = object.optInt("timeout");
                    startTimestamp = object.optLong("startTimestamp");
                    inviteTimestamp = object.optLong("inviteTimestamp");
                    rtcChannelName = object.optString("rtcChannelName");

                    // Only string entries are kept, so ["a", 5, "b"] becomes [a, b]. If the array
                    // is absent, calleeList keeps its earlier value.
                    JSONArray calleeArray = object.optJSONArray("calleeList");
                    if (calleeArray != null) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < calleeArray.length(); i++) {
                            Object item = calleeArray.opt(i);
                            if (item instanceof String) {
                                list.add((String) item);
                            }
                        }
                        calleeList = list;
                    }
                    break;
                case TYPE_MEMBER_UPDATED:
                    callId = object.optString("callId");
                    JSONArray memberArray = object.optJSONArray("members");
                    if (memberArray != null) {
                        List<GroupCallMember> list = new ArrayList<>();
                        for (int i = 0; i < memberArray.length(); i++) {
                            Object item = memberArray.opt(i);
                            if (item instanceof JSONObject) {
                                JSONObject memberObj = (JSONObject) item;
                                // A member missing "rtcUid" gets 0. Entries that are not JSON
                                // objects are skipped.
                                GroupCallMember member = new GroupCallMember(
                                        memberObj.optString("imAccid"), memberObj.optLong("rtcUid"));
                                member.action = memberObj.optString("action");
                                member.reason = memberObj.optString("reason");
                                member.state = memberObj.optInt("state");
                                list.add(member);
                            }
                        }
                        members = list;
                    }
                    break;
                case TYPE_CLOSE:
                    callId = object.optString("callId");
                    reason = object.optString("reason");
                    break;
                default:
                    return false;
            }

            return true;
        } catch (Throwable t) {
            ALog.e(TAG, "parse error.\n" + t);
            return false;
        }
    }

    /**
     * 转化为GroupCallHangupEvent
     *
     * @return GroupCallHangupEvent实例
     */
    public GroupCallHangupEvent toHangupEvent() {
        // Only callId and reason are carried over. These are the fields a close message fills.
        GroupCallHangupEvent event = new GroupCallHangupEvent(callId);
        event.reason = reason;
        return event;
    }

    /**
     * 转化为NEGroupCallInfo
     *
     * @return NEGroupCallInfo实例
     */
    public NEGroupCallInfo toNEGroupCallInfo() {
        NEGroupCallInfo info = new NEGroupCallInfo();
        info.callId = callId;
        info.callerAccId = callerAccId;
        info.inviteMode = inviteMode;
        info.joinMode = joinMode;
        info.startTimestamp = startTimestamp;
        info.inviteTimestamp = inviteTimestamp;
        info.timeout = timeout;
        info.rtcChannelName = rtcChannelName;
        info.extraInfo = extraInfo;
        // Each callee becomes a member holding just the account id. With no callee list,
        // memberList is left as NEGroupCallInfo sets it.
        if (calleeList != null) {
            List<GroupCallMember> nim = new ArrayList<>();
            for (String item : calleeList) {
                nim.add(new GroupCallMember(item));
            }
            info.memberList = nim;
        }

        return info;
    }

    /**
     * 获取转化后的成员列表
     *
     * @return GroupCallMember列表
     */
    public List<GroupCallMember> toUpdateUserList() {
        // Returns a fresh copy, so callers can change the list without touching members. With no
        // members it returns an immutable empty list.
        if (members == null) {
            return Collections.emptyList();
        } else {
            return new ArrayList<>(members);
        }
    }

    @Override
    public String toString() {
        return "GroupTypeMsg{"
                + "callId='" + callId + '\''
                + ", type=" + type
                + ", callerAccId='" + callerAccId + '\''
                + ", calleeList=" + calleeList
                + ", inviteMode=" + inviteMode
                + ", joinMode=" + joinMode
                + ", startTimestamp=" + startTimestamp
                + ", inviteTimestamp=" + inviteTimestamp
                + ", timeout=" + timeout
                + ", rtcChannelName='" + rtcChannelName + '\''
                + ", extraInfo='" + extraInfo + '\''
                + ", members=" + members
                + ", reason='" + reason + '\''
                + '}';
    }
}
