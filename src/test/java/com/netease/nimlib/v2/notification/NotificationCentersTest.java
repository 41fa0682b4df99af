/*
 * Checks that each notification center delivers its events to every registered listener, skips a
 * removed one, and holds delivery until the main looper runs. Each test registers three Recorder
 * proxies, through the public service or on the center itself, and removes one. It then drives a
 * server object or calls a center's post method directly, and lets assertDelivered idle the looper
 * and compare the recorded method names. Event arguments are read back from the Recorder's args by
 * their index in the expected name list. The cloud centers deliver only while SdkState.ready and
 * SdkState.cloudConversationEnabled are both true, so those tests set the flags and the @After
 * hook clears them.
 */
package com.netease.nimlib.v2.notification;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.SdkState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIService;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter;
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMLocalConversationFilter;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughListener;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughService;
import com.netease.nimlib.sdk.v2.passthrough.model.V2NIMProxyNotify;
import com.netease.nimlib.sdk.v2.setting.V2NIMSettingListener;
import com.netease.nimlib.sdk.v2.setting.V2NIMSettingService;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMP2PMessageMuteMode;
import com.netease.nimlib.sdk.v2.setting.enums.V2NIMTeamMessageMuteMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.server.ConversationServer;
import com.netease.nimlib.server.PushServer;
import com.netease.nimlib.v2.conversation.cache.LocalConversationCache;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationCentersTest {
  /**
   * Expected order for one full run of a conversation center. The first message creates the
   * conversation, the second changes it and the delete removes it. Each of those three is followed
   * by onTotalUnreadCountChanged, at indices 2, 4 and 8. The local test and the cloud test must
   * both produce exactly this list.
   */
  private static final List<String> CONVERSATION_EVENTS = asList("onSyncStarted", "onConversationCreated",
      "onTotalUnreadCountChanged", "onConversationChanged", "onTotalUnreadCountChanged",
      "onUnreadCountChangedByFilter", "onConversationReadTimeUpdated", "onConversationDeleted",
      "onTotalUnreadCountChanged", "onSyncFinished", "onSyncFailed");

  /**
   * One server instance drives both the local and the cloud tests, and each test picks its own
   * conversation id.
   */
  private final ConversationServer server = ConversationServer.get();

  @After
  public void resetSdkState() {
    // The flags are static, so a test that turns them on would otherwise leave the cloud centers
    // delivering in the tests that follow.
    SdkState.ready = false;
    SdkState.cloudConversationEnabled = false;
  }

  /** Two listeners and one that was removed; the events are posted, so nothing comes before the main looper runs. */
  private static <T> void assertDelivered(List<String> expected, Recorder<T> a, Recorder<T> b, Recorder<T> removed) {
    // Checked before idling: a non-empty list here would mean a center called its listeners at
    // once instead of posting to the main looper.
    assertTrue(a.calls.isEmpty());
    // Runs every posted delivery, and Recorder asserts that each call arrives on this main looper.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(expected, a.calls);
    assertEquals(expected, b.calls);
    // The listener was removed before anything was posted, so none of the events may reach it.
    assertTrue(removed.calls.isEmpty());
  }

  @Test
  public void localConversationEventsReachEachListenerAfterTheCacheIsUpdated() {
    V2NIMLocalConversationService service = NIMClient.getService(V2NIMLocalConversationService.class);
    Recorder<V2NIMLocalConversationListener> a = new Recorder<>(V2NIMLocalConversationListener.class);
    Recorder<V2NIMLocalConversationListener> b = new Recorder<>(V2NIMLocalConversationListener.class);
    Recorder<V2NIMLocalConversationListener> removed = new Recorder<>(V2NIMLocalConversationListener.class);
    service.addConversationListener(a.listener);
    service.addConversationListener(b.listener);
    service.addConversationListener(removed.listener);
    service.removeConversationListener(removed.listener);
    LocalConversationCache cache = LocalConversationCache.getInstance();

    LocalConversationNotificationCenter.postSyncStarted();
    // The sync start is applied to the cache at once, before the posted events run.
    assertTrue(cache.isSyncing());
    server.receiveMessage("local-1");
    server.receiveMessage("local-1");
    // Two messages to the same id leave one conversation with unread count 2, already in the cache
    // while its events are still queued.
    assertEquals(2, cache.get("local-1").getUnreadCount());
    // Filter and read-time events have no server action here, so they are posted directly, in the
    // place the expected order gives them.
    LocalConversationNotificationCenter.postUnreadCountChangedByFilter(new V2NIMLocalConversationFilter(), 2);
    LocalConversationNotificationCenter.postConversationReadTimeUpdated("local-1", 5L);
    server.deleteConversation("local-1");
    // The delete takes the entry out of the cache before any listener has run.
    assertNull(cache.get("local-1"));
    LocalConversationNotificationCenter.postSyncFinished();
    LocalConversationNotificationCenter.postSyncFailed(new V2NIMError(1, "sync"));
    assertDelivered(CONVERSATION_EVENTS, a, b, removed);
    // The total counts every conversation on the server: one more with the second message, the two less on delete.
    int total = (int) a.args.get(2)[0];
    // Worked through: if the first total is 5, the second message makes it 6 and the delete makes
    // it 4.
    assertEquals(asList(total + 1, total - 1), asList(a.args.get(4)[0], a.args.get(8)[0]));
    // args holds the raw argument array, so index 6, onConversationReadTimeUpdated, compares as
    // the conversation id followed by the timestamp.
    assertEquals(asList("local-1", 5L), asList(a.args.get(6)));
  }

  @Test
  public void cloudConversationEventsReachEachListener() {
    // Both flags are needed for the cloud center to deliver, and the @After hook clears them
    // again.
    SdkState.ready = true;
    SdkState.cloudConversationEnabled = true;
    V2NIMConversationService service = NIMClient.getService(V2NIMConversationService.class);
    Recorder<V2NIMConversationListener> a = new Recorder<>(V2NIMConversationListener.class);
    Recorder<V2NIMConversationListener> b = new Recorder<>(V2NIMConversationListener.class);
    Recorder<V2NIMConversationListener> removed = new Recorder<>(V2NIMConversationListener.class);
    service.addConversationListener(a.listener);
    service.addConversationListener(b.listener);
    service.addConversationListener(removed.listener);
    service.removeConversationListener(removed.listener);

    ConversationNotificationCenter.postSyncStarted();
    server.receiveMessage("cloud-1");
    server.receiveMessage("cloud-1");
    ConversationNotificationCenter.postUnreadCountChangedByFilter(new V2NIMConversationFilter(), 2);
    ConversationNotificationCenter.postConversationReadTimeUpdated("cloud-1", 7L);
    server.deleteConversation("cloud-1");
    ConversationNotificationCenter.postSyncFinished();
    ConversationNotificationCenter.postSyncFailed(new V2NIMError(1, "sync"));
    assertDelivered(CONVERSATION_EVENTS, a, b, removed);
    // Index 1 is onConversationCreated, whose only argument is the new conversation.
    assertEquals("cloud-1", ((V2NIMConversation) a.args.get(1)[0]).getConversationId());
    assertEquals(asList("cloud-1", 7L), asList(a.args.get(6)));
  }

  @Test
  public void conversationGroupEventsReachEachListener() {
    SdkState.ready = true;
    SdkState.cloudConversationEnabled = true;
    V2NIMConversationGroupService service = NIMClient.getService(V2NIMConversationGroupService.class);
    Recorder<V2NIMConversationGroupListener> a = new Recorder<>(V2NIMConversationGroupListener.class);
    Recorder<V2NIMConversationGroupListener> b = new Recorder<>(V2NIMConversationGroupListener.class);
    Recorder<V2NIMConversationGroupListener> removed = new Recorder<>(V2NIMConversationGroupListener.class);
    service.addConversationGroupListener(a.listener);
    service.addConversationGroupListener(b.listener);
    service.addConversationGroupListener(removed.listener);
    service.removeConversationGroupListener(removed.listener);

    // The message creates the conversation that the group add and remove refer to; only group
    // listeners are registered, so its conversation events are not recorded.
    server.receiveMessage("grouped-1");
    // createGroup returns the new group's id, which every later group call uses.
    String groupId = server.createGroup("friends");
    server.renameGroup(groupId, "family");
    server.addToGroup(groupId, asList("grouped-1"));
    server.removeFromGroup(groupId, asList("grouped-1"));
    server.deleteGroup(groupId);
    assertDelivered(asList("onConversationGroupCreated", "onConversationGroupChanged", "onConversationsAddedToGroup",
        "onConversationsRemovedFromGroup", "onConversationGroupDeleted"), a, b, removed);
    // onConversationsAddedToGroup carries the group id first and the added conversations second,
    // as full conversation objects.
    assertEquals("grouped-1", ((V2NIMConversation) ((List<?>) a.args.get(2)[1]).get(0)).getConversationId());
    // Removal, unlike adding, reports the group id and a plain list of conversation ids.
    assertEquals(asList(groupId, asList("grouped-1")), asList(a.args.get(3)));
  }

  @Test
  public void cloudCentersDropEventsUnlessTheSdkIsReadyWithCloudConversations() {
    // These listeners are added on the centers directly, without going through the services.
    Recorder<V2NIMConversationListener> conversations = new Recorder<>(V2NIMConversationListener.class);
    Recorder<V2NIMConversationGroupListener> groups = new Recorder<>(V2NIMConversationGroupListener.class);
    ConversationNotificationCenter.addConversationListener(conversations.listener);
    ConversationGroupNotificationCenter.addGroupListener(groups.listener);
    // Each pair is {ready, cloudConversationEnabled}, and only one flag is true in each, so each
    // condition is shown to block delivery on its own.
    boolean[][] states = {{false, true}, {true, false}};
    for (boolean[] state : states) {
      SdkState.ready = state[0];
      SdkState.cloudConversationEnabled = state[1];
      // A message, a group and a sync start would each raise an event if delivery were allowed;
      // here none may arrive.
      server.receiveMessage("gated-" + state[0]);
      server.createGroup("gated");
      ConversationNotificationCenter.postSyncStarted();
    }
    // Ready with cloud conversations on, empty and null input is still dropped.
    SdkState.ready = true;
    SdkState.cloudConversationEnabled = true;
    ConversationNotificationCenter.postConversationCreated(null);
    ConversationNotificationCenter.postConversationChanged(Collections.emptyList());
    ConversationNotificationCenter.postConversationDeleted(null);
    ConversationGroupNotificationCenter.postGroupCreated(null);
    ConversationGroupNotificationCenter.postGroupDeleted("");
    // The two group-membership calls cover both halves of the check: a valid id with an empty
    // list, and an empty id with a non-empty list.
    ConversationGroupNotificationCenter.postConversationsAddedToGroup("1", Collections.emptyList());
    ConversationGroupNotificationCenter.postConversationsRemovedFromGroup("", asList("a"));
    // One idle runs anything the blocked calls might have posted, so the empty records below show
    // that nothing was posted.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(conversations.calls.isEmpty());
    assertTrue(groups.calls.isEmpty());
  }

  @Test
  public void aiAnswersReachEachListenerInOrderOnTheMainThread() throws InterruptedException {
    V2NIMAIService service = NIMClient.getService(V2NIMAIService.class);
    Recorder<V2NIMAIListener> a = new Recorder<>(V2NIMAIListener.class);
    Recorder<V2NIMAIListener> b = new Recorder<>(V2NIMAIListener.class);
    Recorder<V2NIMAIListener> removed = new Recorder<>(V2NIMAIListener.class);
    service.addAIListener(a.listener);
    service.addAIListener(b.listener);
    service.addAIListener(removed.listener);
    service.removeAIListener(removed.listener);

    // The first reply is sent from a separate thread, yet it must still reach the listeners on the
    // main looper, which Recorder asserts.
    Thread push = new Thread(() -> PushServer.get().aiReply("ai", "r1", "hello", false));
    push.start();
    // Joining first fixes the order, so the background reply is handled before the main-thread
    // one.
    push.join();
    // The last argument set to true gives the streamed form, which the expected list shows
    // arriving as two stream calls.
    PushServer.get().aiReply("ai", "r2", "good morning", true);
    assertDelivered(asList("onProxyAIModelCall", "onProxyAIModelStreamCall", "onProxyAIModelStreamCall"), a, b, removed);
    // Index 2 is the second stream call, and its chunk is the last word of the reply.
    assertEquals("morning", ((V2NIMAIModelStreamCallResult) b.args.get(2)[0]).getChunk());
  }

  @Test
  public void passthroughNotificationsReachEachListenerAndNullIsDropped() {
    V2NIMPassthroughService service = NIMClient.getService(V2NIMPassthroughService.class);
    Recorder<V2NIMPassthroughListener> a = new Recorder<>(V2NIMPassthroughListener.class);
    Recorder<V2NIMPassthroughListener> b = new Recorder<>(V2NIMPassthroughListener.class);
    Recorder<V2NIMPassthroughListener> removed = new Recorder<>(V2NIMPassthroughListener.class);
    service.addPassthroughListener(a.listener);
    service.addPassthroughListener(b.listener);
    service.addPassthroughListener(removed.listener);
    service.removePassthroughListener(removed.listener);

    // The server action builds the notification; the direct null post right after must be dropped,
    // leaving a single event.
    PushServer.get().proxyNotify("app-server", "{\"type\":1}");
    PassthroughNotificationCenter.postProxyNotify(null);
    assertDelivered(asList("onProxyNotify"), a, b, removed);
    assertEquals("{\"type\":1}", ((V2NIMProxyNotify) a.args.get(0)[0]).getBody());
  }

  @Test
  public void muteModeChangesReachEachListener() {
    V2NIMSettingService service = NIMClient.getService(V2NIMSettingService.class);
    Recorder<V2NIMSettingListener> a = new Recorder<>(V2NIMSettingListener.class);
    Recorder<V2NIMSettingListener> b = new Recorder<>(V2NIMSettingListener.class);
    Recorder<V2NIMSettingListener> removed = new Recorder<>(V2NIMSettingListener.class);
    service.addSettingListener(a.listener);
    service.addSettingListener(b.listener);
    service.addSettingListener(removed.listener);
    service.removeSettingListener(removed.listener);

    // Each setting change yields one callback; index 1 is the team change, with the id, team type
    // and mode as its arguments.
    PushServer.get().setP2PMessageMuteMode("bob", V2NIMP2PMessageMuteMode.ON);
    PushServer.get().setTeamMessageMuteMode("t1", V2NIMTeamType.SUPER, V2NIMTeamMessageMuteMode.ON);
    assertDelivered(asList("onP2PMessageMuteModeChanged", "onTeamMessageMuteModeChanged"), a, b, removed);
    assertEquals(asList("t1", V2NIMTeamType.SUPER, V2NIMTeamMessageMuteMode.ON), asList(a.args.get(1)));
  }
}
