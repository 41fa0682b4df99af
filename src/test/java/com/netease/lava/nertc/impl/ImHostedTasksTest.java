/*
 * Runs three hosted tasks directly and checks that a read-time event fans out to the conversation
 * listener, a temporary chat ban reaches the chatroom listener of the client whose instance id it
 * carries, and a text event goes to the EventReporter. Recorder proxies log each listener call, so
 * the checks compare method names and argument arrays.
 */
package com.netease.lava.nertc.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.netease.nimlib.report.EventReporter;
import com.netease.nimlib.report.extension.ReportExtension;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomClient;
import com.netease.nimlib.sdk.v2.chatroom.V2NIMChatroomListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.v2.notification.Recorder;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM events that the tasks also carry reach their listeners, or the reporter, with their values. */
@RunWith(RobolectricTestRunner.class)
public class ImHostedTasksTest {
  @Test
  public void readTimeChatBanAndReportEvents() {
    Recorder<V2NIMLocalConversationListener> conversations = new Recorder<>(V2NIMLocalConversationListener.class);
    NIMClient.getService(V2NIMLocalConversationService.class).addConversationListener(conversations.listener);
    V2NIMChatroomClient client = new V2NIMChatroomClient();
    Recorder<V2NIMChatroomListener> room = new Recorder<>(V2NIMChatroomListener.class);
    client.addChatroomListener(room.listener);
    EventReporter reporter = new EventReporter();
    ReportExtension extension = new ReportExtension();

    // One read-time call per id in the list, each with the same time 9; the second call, for "c2",
    // is checked below.
    new ConversationListTask(2, 9L, new ArrayList<>(asList("c1", "c2"))).run();
    // Mode 2 with 60 reports banned for 60 seconds' value 60, and mode 1 with 0 reports not banned
    // with 0, both addressed by the client's instance id.
    new LongArgTask(null, client.getInstanceId(), 60L, 2).run();
    new LongArgTask(null, client.getInstanceId(), 0L, 1).run();
    new SinkTextEventTask(reporter, 3, "event", extension).run();
    // Drains the main looper so any listener call posted there has run before the recorded calls
    // are checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(asList("onConversationReadTimeUpdated", "onConversationReadTimeUpdated"), conversations.calls);
    assertArrayEquals(new Object[] {"c2", 9L}, conversations.args.get(1));
    assertEquals(asList("onSelfTempChatBannedUpdated", "onSelfTempChatBannedUpdated"), room.calls);
    assertArrayEquals(new Object[] {true, 60L}, room.args.get(0));
    assertArrayEquals(new Object[] {false, 0L}, room.args.get(1));
    // The reporter receives the int, the text and the same extension object, in that order.
    assertArrayEquals(new Object[] {3, "event", extension}, reporter.reports.get(0));
  }
}
