/*
 * Checks that the local conversation UI service routes to the module's pages, and that the
 * selector returns picked conversations, under Robolectric. setUp registers the routes before each
 * test, and openFromApp checks one navigation started from the application context. The selection
 * test signs in through WelcomeActivity and seeds conversations on the IM server. It then toggles
 * entries in the selector's list and reads the finished activity's result. tearDown deletes the
 * seeded conversations so later tests start without them.
 */
package com.netease.yunxin.kit.conversationkit.local.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.server.ConversationServer;
import com.netease.nimlib.server.ImServer;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.welcome.WelcomeActivity;
import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationActivity;
import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationFragment;
import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationSelectActivity;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The local conversation routes open the module's pages; the selector hands back the picked conversations. */
@RunWith(RobolectricTestRunner.class)
public class LocalConversationUIServiceTest {
  /**
   * Conversation ids that are seeded on the server, looked up in the selector list and deleted
   * after each test.
   */
  private static final List<String> CONVERSATIONS = List.of("p2p|ann9", "p2p|bob9", "team|9");
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Every test navigates by route path, so the service's routes must be registered on this
    // application before any navigation.
    new LocalConversationUIService().create(app);
  }

  /** The IM server outlives the test: its conversations go. */
  @After
  public void tearDown() {
    CONVERSATIONS.forEach(ConversationServer.get()::deleteConversation);
  }

  /**
   * With a null context the start goes through the application, which is not an activity, so the
   * intent must carry FLAG_ACTIVITY_NEW_TASK. The returned intent lets callers check which page
   * opened.
   */
  private Intent openFromApp(String path) {
    assertTrue(XKitRouter.navigate(path, null, Map.of(), null));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    return started;
  }

  @Test
  public void eachRouteOpensItsPage() {
    String page = LocalConversationActivity.class.getName();
    String selector = LocalConversationSelectActivity.class.getName();
    Intent conversations = openFromApp(LocalConversationUIService.PATH_LOCAL_CONVERSATION_PAGE);
    assertEquals(page, conversations.getComponent().getClassName());
    // Building the activity from the routed intent shows that the intent alone sets up a page
    // whose container holds the conversation fragment.
    LocalConversationActivity opened =
        Robolectric.buildActivity(LocalConversationActivity.class, conversations).setup().get();
    assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.conversation_container)
        instanceof LocalConversationFragment);
    assertEquals(page, openFromApp(LocalConversationUIService.PATH_FUN_LOCAL_CONVERSATION_PAGE).getComponent().getClassName());
    assertEquals(selector, openFromApp(LocalConversationUIService.PATH_LOCAL_CONVERSATION_SELECTOR_PAGE).getComponent().getClassName());
    assertEquals(selector, openFromApp(LocalConversationUIService.PATH_FUN_LOCAL_CONVERSATION_SELECTOR_PAGE).getComponent().getClassName());
  }

  @Test
  public void aCallerActivityGetsTheSelectorForItsResult() {
    // With an activity as context and a KEY_REQUEST_CODE of 7, the selector is started for a
    // result with request code 7. No new task is needed because the start comes from an activity.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    XKitRouter.navigate(LocalConversationUIService.PATH_LOCAL_CONVERSATION_SELECTOR_PAGE, caller,
        Map.of(LocalConversationUIService.KEY_REQUEST_CODE, 7), null);
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    assertEquals(7, started.requestCode);
    assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

    // A page route from the same caller is an ordinary start rather than a start for a result.
    XKitRouter.navigate(LocalConversationUIService.PATH_LOCAL_CONVERSATION_PAGE, caller, Map.of(), null);
    assertEquals(LocalConversationActivity.class.getName(),
        shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void theSelectorHandsBackThePickedConversations() {
    // Signed in from the launcher with a saved login.
    ImServer.get().register("me9", "t9", "Me", null);
    // The saved account and token match the registration, so launching WelcomeActivity logs in
    // before the selector loads conversations.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Constant.account, "me9")
        .putString(Constant.token, "t9").apply();
    Robolectric.setupActivity(WelcomeActivity.class);
    CONVERSATIONS.forEach(ConversationServer.get()::receiveMessage);
    LocalConversationSelectActivity selector =
        Robolectric.buildActivity(LocalConversationSelectActivity.class).setup().get();
    ViewGroup titleBar = selector.findViewById(R.id.conversation_selector_title_bar);
    // The title bar's third child serves as the confirm button, and its label carries the
    // selection count.
    TextView sure = (TextView) titleBar.getChildAt(2);
    ListView list = selector.findViewById(R.id.conversation_rv);
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      shown.add((String) list.getItemAtPosition(i));
    }
    // Containment rather than equality, since the shared server may hold other conversations.
    assertTrue(shown.containsAll(CONVERSATIONS));

    // Confirming with nothing selected leaves the selector open.
    sure.performClick();
    assertFalse(selector.isFinishing());
    // ann9 is clicked twice, so it ends deselected. Only team|9 and bob9 stay selected, in that
    // order.
    for (String id : List.of("p2p|ann9", "team|9", "p2p|bob9", "p2p|ann9")) {
      list.performItemClick(null, shown.indexOf(id), 0);
    }
    // The label counts the two conversations still selected.
    assertEquals("确定(2)", sure.getText().toString());
    sure.performClick();

    assertTrue(selector.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
    // The result keeps click order, so team|9 precedes p2p|bob9 although bob9 comes first in
    // CONVERSATIONS.
    assertEquals(List.of("team|9", "p2p|bob9"), shadowOf(selector).getResultIntent()
        .getStringArrayListExtra(LocalConversationSelectActivity.KEY_SELECTED));
  }

  @Test
  public void theSelectorSignedOutShowsTheServersRefusal() {
    // Empty callbacks, because only the signed-out state matters here.
    NIMClient.getService(V2NIMLoginService.class).logout(done -> {}, error -> {});
    Robolectric.buildActivity(LocalConversationSelectActivity.class).setup();
    // The refusal toast is posted to the main looper, so the looper must be idled before the toast
    // can be read.
    ShadowLooper.idleMainLooper();
    assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
  }
}
