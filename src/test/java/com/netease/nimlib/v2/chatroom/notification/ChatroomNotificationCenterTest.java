/*
 * Drives chatroom events through ChatroomServer and ChatroomNotificationCenter and checks that
 * each one reaches every current listener of the addressed client instance, in order, and only
 * once the main looper runs. Clients are told apart by instance id, so events for one client never
 * reach another, and a listener removed before the events gets none. The last two tests cover
 * events the center drops and how postToHandler picks a thread.
 */
package com.netease.nimlib.v2.chatroom.notification;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClient;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClientListener;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomMemberRole;
import com.netease.nimlib.sdk.v2.chatroom.enums.V2NIMChatroomStatus;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomKickedInfo;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMember;
import com.netease.nimlib.sdk.v2.chatroom.model.V2NIMChatroomMessage;
import com.netease.nimlib.server.ChatroomServer;
import com.netease.nimlib.v2.notification.Recorder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatroomNotificationCenterTest {
  /**
   * A shared singleton server; clients enter rooms on it by instance id, room name and account.
   */
  private final ChatroomServer server = ChatroomServer.get();

  /**
   * Runs everything posted to the main looper; listener calls are counted only after this.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void eachEventReachesEveryListenerOfItsClientOnlyOnTheMainThread() throws InterruptedException {
    V2NIMChatroomClient alice = new V2NIMChatroomClient();
    V2NIMChatroomClient bob = new V2NIMChatroomClient();
    V2NIMChatroomClient carol = new V2NIMChatroomClient();
    Recorder<V2NIMChatroomClientListener> bobClient = new Recorder<>(V2NIMChatroomClientListener.class);
    Recorder<V2NIMChatroomListener> aliceRoom = new Recorder<>(V2NIMChatroomListener.class);
    Recorder<V2NIMChatroomListener> bobRoom = new Recorder<>(V2NIMChatroomListener.class);
    Recorder<V2NIMChatroomListener> bobRoom2 = new Recorder<>(V2NIMChatroomListener.class);
    // Added, then removed before any event, so it must record nothing.
    Recorder<V2NIMChatroomListener> removed = new Recorder<>(V2NIMChatroomListener.class);
    Recorder<V2NIMChatroomListener> carolRoom = new Recorder<>(V2NIMChatroomListener.class);
    bob.addChatroomClientListener(bobClient.listener);
    alice.addChatroomListener(aliceRoom.listener);
    bob.addChatroomListener(bobRoom.listener);
    bob.addChatroomListener(bobRoom2.listener);
    bob.addChatroomListener(removed.listener);
    bob.removeChatroomListener(removed.listener);
    carol.addChatroomListener(carolRoom.listener);
    int id = bob.getInstanceId();

    // Alice enters from another thread, yet her later events still reach listeners on the main
    // thread.
    Thread enter = new Thread(() -> server.enter(alice.getInstanceId(), "room-1", "alice"));
    enter.start();
    enter.join();
    // Bob enters after Alice, so Bob gets no member-enter event for her while Alice gets one for
    // him.
    server.enter(id, "room-1", "bob");
    // Carol is alone in another room and has only a room listener, so she records nothing, not
    // even her own entry.
    server.enter(carol.getInstanceId(), "room-2", "carol");
    V2NIMChatroomMessage message = server.sendMessage(alice.getInstanceId(), "hi");
    server.sendMessage(id, "hello");
    // The revoke reaches Bob but not Alice, who made it.
    server.revokeMessage(alice.getInstanceId(), message.getMessageClientId());
    ChatroomNotificationCenter.notifyKicked(id, new V2NIMChatroomKickedInfo());
    ChatroomNotificationCenter.notifyExited(id, new V2NIMError(1, "kicked"));
    V2NIMChatroomMember member = new V2NIMChatroomMember("room-1", "alice");
    ChatroomNotificationCenter.notifyMemberRoleUpdated(id, V2NIMChatroomMemberRole.NORMAL, member);
    ChatroomNotificationCenter.notifyMemberInfoUpdated(id, member);
    ChatroomNotificationCenter.notifySelfChatBanned(id, true);
    ChatroomNotificationCenter.notifySelfTempChatBanned(id, true, 60L);
    ChatroomNotificationCenter.notifyInfoUpdated(id, new V2NIMChatroomInfo());
    ChatroomNotificationCenter.notifyChatBannedUpdated(id, true);
    ChatroomNotificationCenter.notifyTagsUpdated(id, Collections.emptyList());
    server.exit(alice.getInstanceId());
    // Nothing has been delivered yet: every call above was only posted to the main looper.
    assertTrue(bobRoom.calls.isEmpty());
    idle();

    // Bob's own entry reaches his client listener as a status, ENTERED, followed by an entered
    // event, not as a room event.
    assertEquals(asList("onChatroomStatus", "onChatroomEntered", "onChatroomKicked", "onChatroomExited"), bobClient.calls);
    assertEquals(V2NIMChatroomStatus.ENTERED, bobClient.args.get(0)[0]);
    assertEquals(asList("onReceiveMessages", "onSendMessage", "onMessageRevokedNotification",
        "onChatroomMemberRoleUpdated", "onChatroomMemberInfoUpdated", "onSelfChatBannedUpdated",
        "onSelfTempChatBannedUpdated", "onChatroomInfoUpdated", "onChatroomChatBannedUpdated", "onChatroomTagsUpdated",
        "onChatroomMemberExit"), bobRoom.calls);
    // Both of Bob's room listeners get the same events in the same order.
    assertEquals(bobRoom.calls, bobRoom2.calls);
    assertEquals(Collections.singletonList(message), bobRoom.args.get(0)[0]);
    assertEquals(message.getMessageClientId(), bobRoom.args.get(2)[0]);
    // Index 10 is the member-exit event from Alice leaving the room, carrying her account.
    assertEquals("alice", bobRoom.args.get(10)[0]);
    // Alice gets her own send as onSendMessage and Bob's as onReceiveMessages; neither her revoke
    // nor her exit is reported back to her.
    assertEquals(asList("onChatroomMemberEnter", "onSendMessage", "onReceiveMessages"), aliceRoom.calls);
    assertEquals("bob", ((V2NIMChatroomMember) aliceRoom.args.get(0)[0]).getAccountId());
    assertTrue(removed.calls.isEmpty());
    assertTrue(carolRoom.calls.isEmpty());
  }

  @Test
  public void invalidEventsAndClientsWithoutListenersAreDropped() {
    V2NIMChatroomClient client = new V2NIMChatroomClient();
    Recorder<V2NIMChatroomClientListener> clientEvents = new Recorder<>(V2NIMChatroomClientListener.class);
    Recorder<V2NIMChatroomListener> roomEvents = new Recorder<>(V2NIMChatroomListener.class);
    client.addChatroomClientListener(clientEvents.listener);
    client.addChatroomListener(roomEvents.listener);
    int id = client.getInstanceId();

    // Each of these carries a null, empty or missing value and is dropped before any listener is
    // called.
    ChatroomNotificationCenter.notifyChatroomStatus(id, null, null);
    ChatroomNotificationCenter.notifyExited(id, null);
    ChatroomNotificationCenter.notifyKicked(id, null);
    ChatroomNotificationCenter.notifyReceiveMessages(id, Collections.emptyList());
    ChatroomNotificationCenter.notifySendMessage(id, null, null, null);
    ChatroomNotificationCenter.notifyMemberEnter(id, null);
    ChatroomNotificationCenter.notifyMemberExit(id, "");
    ChatroomNotificationCenter.notifyMemberRoleUpdated(id, null, new V2NIMChatroomMember("r", "a"));
    ChatroomNotificationCenter.notifyInfoUpdated(id, null);
    ChatroomNotificationCenter.notifyMessageRevoked(id, "", 1L);
    ChatroomNotificationCenter.notifyTagsUpdated(id, null);
    // A client that registered nothing: the event is dropped, not kept for a listener added later.
    ChatroomNotificationCenter.notifyChatBannedUpdated(id + 1000, true);
    // Idling before the checks shows the events were dropped, not just still queued.
    idle();
    assertTrue(clientEvents.calls.isEmpty());
    assertTrue(roomEvents.calls.isEmpty());

    // An error alone is a status too.
    ChatroomNotificationCenter.notifyChatroomStatus(id, null, new V2NIMError(2, "lost"));
    idle();
    assertEquals(asList("onChatroomStatus"), clientEvents.calls);
  }

  @Test
  public void postToHandlerRunsOnTheOwnersHandlerOrElseTheMainThread() throws Exception {
    HandlerThread thread = new HandlerThread("owner");
    thread.start();
    Handler owned = new Handler(thread.getLooper());
    Looper[] ranOn = new Looper[2];
    // The supplier's handler decides the thread: its looper runs the task.
    ChatroomNotificationCenter.postToHandler(() -> ranOn[0] = Looper.myLooper(), () -> owned);
    // With no supplier the task goes to the main looper.
    ChatroomNotificationCenter.postToHandler(() -> ranOn[1] = Looper.myLooper(), null);
    shadowOf(thread.getLooper()).idle();
    idle();
    assertSame(thread.getLooper(), ranOn[0]);
    assertSame(Looper.getMainLooper(), ranOn[1]);
    // Stops the owner thread started for this test.
    thread.quit();
  }
}
