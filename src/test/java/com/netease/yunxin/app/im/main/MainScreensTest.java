/*
 * Walks the main screens the way a signed-in user would: every test starts from the welcome screen
 * with a saved login and follows the intents the app starts. Server objects supply the messages,
 * friends, calls and kicked-offline event. Assertions read views, preferences, toasts and the next
 * started intent. Tests that skip the agreement alert set Constant.AGREENMENT beforehand, while
 * those that test it press a button on it. Dialog buttons and posted work are settled by idling
 * the main looper.
 */
package com.netease.yunxin.app.im.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.auth.AppInfo;
import app.auth.PoiSearcher;
import app.exception.ServiceException;
import app.map.model.SearchQuery;

import com.amap.api.server.MapServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.avsignalling.config.V2NIMSignallingConfig;
import com.netease.nimlib.sdk.v2.avsignalling.enums.V2NIMSignallingChannelType;
import com.netease.nimlib.sdk.v2.avsignalling.params.V2NIMSignallingCallParams;
import com.netease.nimlib.server.ConversationServer;
import com.netease.nimlib.server.SignallingServer;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.nertc.nertcvideocall.bean.P2PCustomInfo;
import com.netease.yunxin.nertc.ui.p2p.P2PCallActivity;
import com.netease.nimlib.server.FriendServer;
import com.netease.nimlib.server.ImServer;
import com.netease.nimlib.server.LoginServer;
import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.about.AboutActivity;
import com.netease.yunxin.app.im.main.mine.EditUserInfoActivity;
import com.netease.yunxin.app.im.main.mine.MineInfoActivity;
import com.netease.yunxin.app.im.main.mine.setting.ChangeLogoActivity;
import com.netease.yunxin.app.im.main.mine.setting.ClearCacheActivity;
import com.netease.yunxin.app.im.main.mine.setting.SettingActivity;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.welcome.WelcomeActivity;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
  /**
   * The account that is registered and saved in preferences for every test.
   */
  private static final String ACCOUNT = "u13900000009";
  private SharedPreferences preferences;

  /** A saved login, as the sign-in leaves it. */
  @Before
  public void signIn() {
    // Registers the account on the server so that the app's user lookups find its nickname.
    ImServer.get().register(ACCOUNT, "t9", "Neo", "");
    preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // The saved token is what logout and the kicked-offline path later clear, and the vip value is
    // what the me page shows.
    preferences.edit().putString(Constant.account, ACCOUNT).putString(Constant.token, "t9")
        .putString(Constant.vipdata, "2027-01-31").apply();
  }

  /** Starts the app from the launcher, which goes on to the home screen. */
  private MainActivity home() {
    WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
    // The welcome screen goes on to the home screen because a login is already saved.
    MainActivity home = next(welcome, MainActivity.class);
    // Lets the home screen's posted startup work run, such as the agreement alert the tests then
    // answer.
    ShadowLooper.idleMainLooper();
    return home;
  }

  private static void clickDialogButton(int which) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static <T extends Activity> T next(Activity from, Class<T> type) {
    // Reads the intent the screen actually started, so any extras it carried reach the new
    // activity.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void homeTabsShowUnreadDotsAndAskForTheAgreement() {
    MainActivity home = home();
    // Without a saved agreement the home screen asks first, and accepting stores the flag.
    clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    assertTrue(preferences.getBoolean(Constant.AGREENMENT, false));
    View conversationDot = home.findViewById(R.id.conversation_dot);
    View contactDot = home.findViewById(R.id.contact_dot);
    assertEquals(View.GONE, conversationDot.getVisibility());

    // A new message shows the conversations dot and a friend application shows the contacts dot;
    // deleting the only conversation hides the first dot again.
    ConversationServer.get().receiveMessage("p2p|ann");
    FriendServer.get().applyFriend("ann", ACCOUNT);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, conversationDot.getVisibility());
    assertEquals(View.VISIBLE, contactDot.getVisibility());
    ConversationServer.get().deleteConversation("p2p|ann");
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, conversationDot.getVisibility());

    home.findViewById(R.id.myself_btn_group).performClick();
    // The me tab is page 3 of the pager.
    assertEquals(3, ((ViewPager2) home.findViewById(R.id.view_pager)).getCurrentItem());
    home.findViewById(R.id.IVMainReturn).performClick();
    // Confirming the leave alert finishes the home screen.
    clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    assertTrue(home.isFinishing());
  }

  @Test
  public void contactTabListsTheFriendsAndShowsTheUnreadApplicationDot() {
    FriendServer.get().addFriend(ACCOUNT, "amy9");
    FriendServer.get().addFriend(ACCOUNT, "ben9");
    FriendServer.get().applyFriend("cat9", ACCOUNT);
    MainActivity home = home();
    home.findViewById(R.id.contact_btn_group).performClick();
    // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f1" is the
    // second tab's fragment, whose view here is a single text view.
    TextView contacts = (TextView) home.getSupportFragmentManager().findFragmentByTag("f1").getView();
    // Only friends are listed, one per line with a trailing newline; the pending application shows
    // up as the dot instead.
    assertEquals("amy9\nben9\n", contacts.getText().toString());
    assertEquals(View.VISIBLE, home.findViewById(R.id.contact_dot).getVisibility());
  }

  @Test
  public void refusingTheAgreementLeavesTheApp() {
    MainActivity home = home();
    clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(home.isFinishing());
  }

  @Test
  public void theAgreedTermsReachTheSearchSdkAtFirstRunAndAtEachStart() throws Exception {
    MapServer.start();
    // The three fields are set to the same values before each start, so the second start can only
    // pass the terms on from what the app itself saved.
    AppInfo.showState = AppInfo.privacyInfo = AppInfo.agreeState = 1;
    home();
    // Before the alert is accepted the search SDK refuses, and accepting lifts the refusal at
    // once.
    assertTrue(searchRefused());
    clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    assertFalse(searchRefused());
    AppInfo.showState = AppInfo.privacyInfo = AppInfo.agreeState = 1;
    home();
    // A fresh start after agreeing also leaves the search allowed.
    assertFalse(searchRefused());
  }

  /** Whether the search SDK refuses a place search now. */
  private static boolean searchRefused() {
    try {
      // A refusal shows up as this constructor throwing ServiceException.
      new PoiSearcher(RuntimeEnvironment.getApplication(), new SearchQuery());
      return false;
    } catch (ServiceException e) {
      return true;
    }
  }

  @Test
  public void anIncomingCallOpensTheCallScreenOnceSignedIn() {
    // Skips the agreement alert so that nothing covers the home screen.
    preferences.edit().putBoolean(Constant.AGREENMENT, true).apply();
    home();
    ImServer.get().register("bob9", "t", "Bob", null);
    V2NIMSignallingConfig bob = new V2NIMSignallingConfig();
    bob.setSelfUid(99L);
    // The call comes from the caller's side of the server; its callbacks are ignored because only
    // the callee's screen is checked.
    SignallingServer.get().as("bob9").call(new V2NIMSignallingCallParams.Builder(ACCOUNT, "req-9",
        V2NIMSignallingChannelType.V2NIM_SIGNALLING_CHANNEL_TYPE_AUDIO).signallingConfig(bob)
        .serverExtension(P2PCustomInfo.instance().callId("call-9").channelName("rtc-9").version("3.5.0").toJson())
        .build(), result -> {}, error -> {});
    ShadowLooper.idleMainLooper();
    // The call screen is started from the application context, so the application's shadow records
    // it.
    assertEquals(P2PCallActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
        .getNextStartedActivity().getComponent().getClassName());
    // Releases the shared call engine so that its state does not carry into the next test.
    NECallEngine.sharedInstance().destroy();
  }

  @Test
  public void signedInElsewhereAlertsAndGoesBackToSignIn() {
    preferences.edit().putBoolean(Constant.AGREENMENT, true).apply();
    MainActivity home = home();
    ((LoginServer) NIMClient.getService(V2NIMLoginService.class)).kickOffline();
    clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    assertTrue(home.isFinishing());
    // The saved token is gone, so the next start will not sign in on its own.
    assertNull(preferences.getString(Constant.token, null));
    assertEquals(WelcomeActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void mePageShowsTheUserAndOpensItsEntries() {
    preferences.edit().putBoolean(Constant.AGREENMENT, true).apply();
    MainActivity home = home();
    home.findViewById(R.id.myself_btn_group).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Neo", ((TextView) home.findViewById(R.id.tvName)).getText().toString());
    // The account line puts a fixed label before the account.
    assertEquals("账号:" + ACCOUNT, ((TextView) home.findViewById(R.id.tvAccount)).getText().toString());
    assertEquals("2027-01-31", ((TextView) home.findViewById(R.id.tvVipdata)).getText().toString());
    // Parallel arrays: row i must open screen i.
    int[] rows = {R.id.userInfoClick, R.id.setting_ll, R.id.about_ll, R.id.vip_ll};
    Class<?>[] screens = {MineInfoActivity.class, SettingActivity.class, AboutActivity.class,
        StartBuyVipActivity.class};
    for (int i = 0; i < rows.length; i++) {
      home.findViewById(rows[i]).performClick();
      assertEquals(screens[i].getName(),
          shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
    // Back from the profile, the page shows the user as it now is.
    ImServer.get().register(ACCOUNT, "t9", "Trinity", "");
    // A result from the profile screen makes the page reload the user.
    shadowOf(home).receiveResult(new Intent(home, MineInfoActivity.class), Activity.RESULT_OK, null);
    ShadowLooper.idleMainLooper();
    assertEquals("Trinity", ((TextView) home.findViewById(R.id.tvName)).getText().toString());
  }

  @Test
  public void profileEditsNameAndBirthdayAndRefusesAnEmptyName() {
    home();
    MineInfoActivity profile = Robolectric.setupActivity(MineInfoActivity.class);
    assertEquals("Neo", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());

    profile.findViewById(R.id.flName).performClick();
    EditUserInfoActivity edit = next(profile, EditUserInfoActivity.class);
    // The edit screen opens titled for the nickname, with the current value already filled in.
    assertEquals("昵称", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
    EditText input = edit.findViewById(R.id.etInput);
    assertEquals("Neo", input.getText().toString());
    edit.findViewById(R.id.ivClear).performClick();
    // An empty nickname is refused with a toast, and the screen stays open.
    edit.findViewById(R.id.tvSave).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(edit.isFinishing());
    input.setText("Trinity");
    edit.findViewById(R.id.tvSave).performClick();
    assertTrue(edit.isFinishing());
    // Returning RESULT_OK from the editor makes the profile show the saved nickname.
    shadowOf(profile).receiveResult(new Intent(profile, EditUserInfoActivity.class),
        Activity.RESULT_OK, null);
    assertEquals("Trinity", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());

    profile.findViewById(R.id.flBirthday).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from 0, so month index 11 is shown as 12.
    picker.updateDate(1999, 11, 31);
    picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("1999-12-31", ((TextView) profile.findViewById(R.id.tvBirthday)).getText().toString());
  }

  @Test
  public void avatarDialogAsksBeforeTheCameraKeepsItsPhotoAndCancels() {
    home();
    MineInfoActivity profile = Robolectric.setupActivity(MineInfoActivity.class);
    profile.findViewById(R.id.flAvatar).performClick();
    Dialog choice = ShadowDialog.getLatestDialog();
    choice.findViewById(R.id.tvTakePhoto).performClick();
    // Taking a photo asks first, and only accepting starts the camera and closes the choice
    // dialog.
    clickDialogButton(AlertDialog.BUTTON_POSITIVE);
    Intent camera = shadowOf(profile).getNextStartedActivity();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    assertFalse(choice.isShowing());
    // The "data" extra holds the camera thumbnail; the profile saves it to a file and sets that
    // file's uri as the avatar.
    shadowOf(profile).receiveResult(camera, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    String[] avatar = new String[1];
    // The assertion right after relies on this callback having already run.
    NIMClient.getService(V2NIMUserService.class).getUserList(Collections.singletonList(ACCOUNT),
        users -> avatar[0] = users.get(0).getAvatar(), error -> {});
    assertTrue(new File(Uri.parse(avatar[0]).getPath()).isFile());

    profile.findViewById(R.id.flAvatar).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tvGetFromAlbum).performClick();
    // Refusing the album prompt starts no activity.
    clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
    assertNull(shadowOf(profile).getNextStartedActivity());
    profile.findViewById(R.id.flAvatar).performClick();
    choice = ShadowDialog.getLatestDialog();
    // Cancel only closes the choice dialog.
    choice.findViewById(R.id.tvCancel).performClick();
    assertFalse(choice.isShowing());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aboutClearCacheAndSettingsRowsShowTheirWords() {
    // This test runs in native graphics mode, so drawing a row yields real pixels to count.
    preferences.edit().putBoolean(Constant.AGREENMENT, true).apply();
    MainActivity home = home();
    home.findViewById(R.id.myself_btn_group).performClick();
    ShadowLooper.idleMainLooper();
    home.findViewById(R.id.about_ll).performClick();
    AboutActivity about = next(home, AboutActivity.class);
    home.findViewById(R.id.setting_ll).performClick();
    SettingActivity settings = next(home, SettingActivity.class);
    settings.findViewById(R.id.clear_fl).performClick();
    ClearCacheActivity cache = next(settings, ClearCacheActivity.class);
    // The first view is child 1 of the about title bar, and the rest are whole rows, each drawn at
    // its laid-out size.
    View[] rows = {((ViewGroup) about.findViewById(R.id.aboutTitleBar)).getChildAt(1),
        about.findViewById(R.id.flUseragreement), about.findViewById(R.id.flPrvagreement),
        about.findViewById(R.id.flGerenagreement), about.findViewById(R.id.flSanfangagreement),
        cache.findViewById(R.id.clearMessageFl), settings.findViewById(R.id.llchangeicon)};
    for (View row : rows) {
      // Each row needs a size from layout, because createBitmap rejects a zero width or height.
      Bitmap shot = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
      row.draw(new Canvas(shot));
      int[] pixels = new int[shot.getWidth() * shot.getHeight()];
      shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
      // The words: dark, opaque pixels on the row's white.
      assertTrue(Arrays.stream(pixels).filter(c -> Color.alpha(c) > 128
          && Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) < 192).count() > 20);
    }
  }

  @Test
  public void settingsOpenClearCacheAndChangeIconThenLogOut() {
    // Starts the app first, so that logout has a signed-in account to clear.
    home();
    SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
    settings.findViewById(R.id.clear_fl).performClick();
    assertEquals(ClearCacheActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    settings.findViewById(R.id.llchangeicon).performClick();
    assertEquals(ChangeLogoActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    settings.findViewById(R.id.tvLogout).performClick();
    // Logout clears the signed-in account and the saved token, then returns to the welcome screen.
    assertNull(IMKitClient.account());
    assertNull(preferences.getString(Constant.token, null));
    assertEquals(WelcomeActivity.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
  }
}
