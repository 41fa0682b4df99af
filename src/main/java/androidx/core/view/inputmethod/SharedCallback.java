/*
 * Adapts many unrelated listener interfaces onto one final class whose two fields decide where
 * each call goes. A caller builds an instance with an id and an owner object, then registers it as
 * one listener. When that listener method fires, the method casts target and the arguments to the
 * types it expects and forwards them to a helper, usually a static method that takes the owner
 * first. Methods with a switch use classId to choose among several helpers, and the rest ignore
 * it. No state is kept between calls, and the only order needed is to construct an instance before
 * registering it.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.netease.nimlib.biz.c.j.l_2;
import com.netease.nimlib.biz.c.j.m_2;
import com.netease.nimlib.biz.c.j.o_2;
import com.netease.nimlib.chatroom.d_2;
import com.netease.nimlib.m.f_2;
import com.netease.nimlib.network.NetworkBroadcastReceiver;
import com.netease.nimlib.network.b.c;
import com.netease.nimlib.network.d;
import com.netease.nimlib.network.g_2;
import com.netease.nimlib.network.j_2;
import com.netease.nimlib.push.net.lbs.b_2;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.v2.o.a.y_2;
import com.netease.yunxin.app.im.CalculationActivity;
import com.netease.yunxin.app.im.main.mine.MineFragment;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineDelegateMgr;
import com.netease.yunxin.kit.call.p2p.internal.NECallEngineImpl;
import com.netease.yunxin.kit.call.p2p.internal.NERTCVideoCallImpl;
import com.netease.yunxin.kit.call.p2p.internal.P2PInfoRecorder;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.kit.chatkit.ui.fun.view.message.viewholder.ChatRichTextMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.fun.view.message.viewholder.ChatTextMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatAIMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.textSelectionHelper.SelectableOnChangeListener;
import com.netease.yunxin.kit.chatkit.ui.view.input.IPermissionRequest;
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;
import com.netease.yunxin.nertc.nertcvideocall.bean.CommonResult;
import com.netease.yunxin.nertc.nertcvideocall.model.BasicInfoProvider;
import com.netease.yunxin.nertc.nertcvideocall.model.impl.IterateAction;
import com.netease.yunxin.nertc.ui.group.GroupCallActivity;
import com.netease.yunxin.nertc.ui.group.GroupMemberAvatarAdapter;
import com.netease.yunxin.nertc.ui.p2p.fragment.caller.AudioCallerFragment;
import com.netease.yunxin.nertc.ui.p2p.fragment.caller.VideoCallerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback implementation; classId selects which handler receives the call and what target is.
 */
public final class SharedCallback implements InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, f_2.b_2, com.netease.nimlib.push.b.a_2.a_3, NetworkBroadcastReceiver.a_2, d, CommonConfirmDialog.Callback, ActivityResultCallback, IterateAction, BasicInfoProvider, SelectableOnChangeListener, IPermissionRequest, NEResultObserver {
    /**
     * Callbacks that do not switch on classId cast target directly, so an instance used as one of
     * those listeners must hold that listener's target type whatever its id.
     */
    public final Object target;
    /**
     * An id is read only by the callback it was built for, so one number can mean different
     * targets: 3 picks AudioCallerFragment in onResult but MaskableFrameLayout in run.
     */
    public final int classId;

    /**
     * The result is whatever the chosen static helper returns, unchanged. The expected type of
     * value depends on the id: a push packet for 7, 8, 9 and the default, a MsgDeleteSelfOption
     * for 6, a SessionAckInfo for 10, 11 and 13, an IMMessage for 14 and a Pair for 18.
     */
    @Override
    public final  Object transform(Object value) {
        // Every id not listed here falls to the default branch and casts target to y_2. A new case
        // needs an id that no other transform user already relies on reaching the default.
        switch (this.classId) {
            case 5:
                return com.netease.nimlib.abtest.c.b((com.netease.nimlib.abtest.a.b_2) this.target, (com.netease.nimlib.abtest.a.d) value);
            case 6:
                return com.netease.nimlib.biz.c.j.d.d((com.netease.nimlib.biz.c.j.d) this.target, (MsgDeleteSelfOption) value);
            case 7:
                return l_2.d((l_2) this.target, (com.netease.nimlib.push.packet.b.c) value);
            case 8:
                return m_2.d((m_2) this.target, (com.netease.nimlib.push.packet.b.c) value);
            case 9:
                // Here target is a list of collected items rather than an owner object, as it also
                // is in case 14.
                return o_2.e((ArrayList) this.target, (com.netease.nimlib.push.packet.b.c) value);
            // Ids 10, 11 and 13 all take a SessionAckInfo but reach three different owner types,
            // so only the id decides which owner handles the acknowledgement.
            case 10:
                return com.netease.nimlib.biz.d.i.a_2.e((com.netease.nimlib.biz.d.i.a_2) this.target, (SessionAckInfo) value);
            case 11:
                return com.netease.nimlib.biz.d.k.a_2.d((com.netease.nimlib.biz.d.k.a_2) this.target, (SessionAckInfo) value);
            case 13:
                return com.netease.nimlib.k.b_2.c((com.netease.nimlib.k.b_2) this.target, (SessionAckInfo) value);
            // This case casts target to the List interface rather than ArrayList, so any List
            // implementation works for id 14.
            case 14:
                return com.netease.nimlib.k.j_2.d((List) this.target, (IMMessage) value);
            case 18:
                return com.netease.nimlib.session.b.d.f((com.netease.nimlib.session.b.d) this.target, (Pair) value);
            default:
                return y_2.d((y_2) this.target, (com.netease.nimlib.push.packet.b.c) value);
        }
    }

    /**
     * Nothing ties classId to the runtime type of target. A mismatched pair builds without error
     * and only fails with ClassCastException when the matching callback first runs.
     */
    public SharedCallback(int classId, Object target) {
        // Both fields are final and set only here, so an instance routes every later call the same
        // way.
        this.classId = classId;
        this.target = target;
    }

    /**
     * classId is ignored, so target must be a P2PInfoRecorder whenever this instance serves as a
     * BasicInfoProvider.
     */
    @Override
    public final  String getAccIdByRtcUid(long rtcUid, boolean waitSync) {
        return ((P2PInfoRecorder) this.target).getAccId(rtcUid, waitSync);
    }

    /**
     * Target holds the event data and delegate is the listener being told about it, so one
     * instance reports the same event to every delegate it is applied to.
     */
    @Override
    public final  void onAction(Object delegate) {
        // Only 22 and 23 are matched, for call info and end info. Every other id is treated as
        // carrying NEInviteInfo.
        switch (this.classId) {
            case 22:
                NECallEngineDelegateMgr.notifyCallConnected((NECallInfo) this.target, (NECallEngineDelegate) delegate);
                break;
            case 23:
                NECallEngineDelegateMgr.notifyCallEnd((NECallEndInfo) this.target, (NECallEngineDelegate) delegate);
                break;
            default:
                NECallEngineDelegateMgr.notifyReceiveInvited((NEInviteInfo) this.target, (NECallEngineDelegate) delegate);
                break;
        }
    }

    /**
     * classId is not read. Target must be a MineFragment and result an ActivityResult, or a cast
     * throws before the fragment sees anything.
     */
    @Override
    public final  void onActivityResult(Object result) {
        MineFragment.handleActivityResult((MineFragment) this.target, (ActivityResult) result);
    }

    /**
     * The five arguments pass through unchanged; only the receiving holder and its static method
     * vary with the id.
     */
    @Override
    public final  void onChange(View view, int position, ChatMessageBean message, CharSequence text, boolean selectAll) {
        // Only 26 and 27 are matched. Every other id routes the selection change to the AI message
        // view holder.
        switch (this.classId) {
            case 26:
                ChatRichTextMessageViewHolder.n((ChatRichTextMessageViewHolder) this.target, view, position, message, text, selectAll);
                break;
            case 27:
                ChatTextMessageViewHolder.o((ChatTextMessageViewHolder) this.target, view, position, message, text, selectAll);
                break;
            default:
                ChatAIMessageViewHolder.p((ChatAIMessageViewHolder) this.target, view, position, message, text, selectAll);
                break;
        }
    }

    /**
     * flags is not read. Only the description, content URI, link URI and opts reach the view.
     */
    @Override
    public final  boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        // The return value is passed back as the commit result, so it decides whether the input
        // connection treats the content as consumed.
        ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The committed content becomes a one-item ClipData under the input method source.
        // performReceiveContent returns the part the view's receivers did not consume, so only a
        // null remainder gives true, and partly consumed content reports false.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(contentInfo.getLinkUri()).setExtras(opts).build()) == null;
    }

    /**
     * Ignores classId; target must be a g_2 whenever this instance is registered for broadcast
     * results.
     */
    @Override
    public final  void onNetworkBroadcastCallback(c broadcastResult) {
        g_2.b((g_2) this.target, broadcastResult);
    }

    @Override
    public final  void onNetworkCheckResult(boolean available) {
        // Only 16 goes to j_2. Every other id is handled by the push-side b_2 check.
        switch (this.classId) {
            case 16:
                j_2.b((j_2) this.target, available);
                return;
            default:
                // The cast uses the imported com.netease.nimlib.push.net.lbs.b_2, while the static
                // method called lives in com.netease.nimlib.push.b_2; these are two different
                // classes that share a short name.
                com.netease.nimlib.push.b_2.d((b_2) this.target, available);
                return;
        }
    }

    /**
     * Ignores classId; the push network event always goes to d_2.a with target cast to d_2.
     */
    @Override
    public final  void onNetworkEvent(com.netease.nimlib.push.b.b_2.a_2 pushNetworkEvent) {
        d_2.a((d_2) this.target, pushNetworkEvent);
    }

    @Override
    public final  void onResult(Object result) {
        // Ids 0 to 3 are matched here. Any other id reaches VideoCallerFragment, so a new result
        // handler must not reuse a number that already lands in the default branch.
        switch (this.classId) {
            // In cases 0 and 1, target is the value the helper works on rather than a screen: a
            // signalling channel type for a switch-call result, and a RequestCallback that
            // receives the outcome.
            case 0:
                NECallEngineImpl.onSwitchCallTypeResult((V2NIMSignallingChannelType) this.target, (CommonResult) result);
                return;
            case 1:
                NERTCVideoCallImpl.notifyResult((RequestCallback) this.target, (CommonResult) result);
                return;
            case 2:
                // Unlike the other cases, the result here is a List handed to the avatar adapter,
                // not a CommonResult.
                GroupCallActivity.showMembers((GroupMemberAvatarAdapter) this.target, (List) result);
                return;
            case 3:
                AudioCallerFragment.onCallResult((AudioCallerFragment) this.target, (CommonResult) result);
                return;
            default:
                VideoCallerFragment.onCallResult((VideoCallerFragment) this.target, (CommonResult) result);
                return;
        }
    }

    /**
     * view and arguments are ignored. The command replays a plain click on the drag handle with no
     * extra arguments and returns whether that action was handled.
     */
    @Override
    public final  boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    /**
     * Ignores classId; the answer is whatever MessageBottomLayout.l returns for the permission.
     */
    @Override
    public final  boolean requestPermission(String permission) {
        return MessageBottomLayout.l((MessageBottomLayout) this.target, permission);
    }

    /**
     * confirmed is a boxed Boolean handed over as it is, so a null value reaches
     * onFirstAlertConfirmed unchanged.
     */
    @Override
    public final  void result(Boolean confirmed) {
        CalculationActivity.onFirstAlertConfirmed((CalculationActivity) this.target, confirmed);
    }

    @Override
    public final  void run(Canvas canvas) {
        // Only 3 is matched here. Every other id draws through NavigationView.
        switch (this.classId) {
            // Both branches draw the target view itself onto the given canvas; only the cast type
            // differs.
            case 3:
                ((MaskableFrameLayout) this.target).draw(canvas);
                return;
            default:
                ((NavigationView) this.target).draw(canvas);
                return;
        }
    }
}
