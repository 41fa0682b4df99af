/*
 * Drives the app's own screens under Robolectric: the about page and its agreement links, the icon
 * switcher, the cache cleaner, the main fragment adapter and the view bindings. It also checks
 * that every main source file has a compiled class. Each click is followed by a read of the
 * started intent, the package manager's component state, a toast or a view, with the main looper
 * idled wherever the screen posts its work.
 */
package com.netease.yunxin.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.server.ImServer;
import com.netease.yunxin.app.im.about.AboutActivity;
import com.netease.yunxin.app.im.main.FragmentAdapter;
import com.netease.yunxin.app.im.main.mine.setting.ChangeLogoActivity;
import com.netease.yunxin.app.im.main.mine.setting.ClearCacheActivity;
import com.netease.yunxin.kit.common.ui.activities.BrowseActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

  @Test
  public void aboutShowsVersionAndOpensEachAgreement() {
    AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
    assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
    // These three arrays run in parallel: row i must open the browser screen with title i and page
    // i.
    int[] rows = {R.id.flUseragreement, R.id.flPrvagreement, R.id.flGerenagreement, R.id.flSanfangagreement};
    String[] titles = {"用户协议", "隐私协议", "个人信息收集清单", "第三方信息共享清单"};
    String[] pages = {"user", "privacy", "geren", "sanfang"};
    for (int i = 0; i < rows.length; i++) {
      activity.findViewById(rows[i]).performClick();
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(BrowseActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(titles[i], intent.getStringExtra(BrowseActivity.KEY_TITLE));
      assertEquals("https://app.example/" + pages[i] + ".html", intent.getStringExtra(BrowseActivity.KEY_URL));
    }
  }

  @Test
  public void changeLogoMarksTheRowAndEnablesOnlyItsAlias() {
    ChangeLogoActivity activity = Robolectric.setupActivity(ChangeLogoActivity.class);
    PackageManager pm = activity.getPackageManager();
    int[] rows = {R.id.ll_change_logo1, R.id.ll_change_logo2, R.id.ll_change_logo3, R.id.ll_change_logo4};
    int[] marks = {R.id.tv_changeyes1, R.id.tv_changeyes2, R.id.tv_changeyes3, R.id.tv_changeyes4};
    // Each pass clicks row n, and the inner loop checks that exactly one mark and one alias follow
    // it, so a switch also turns the earlier choice off.
    for (int n = 0; n < 4; n++) {
      activity.findViewById(rows[n]).performClick();
      // The toast is posted, so the looper is idled before it is read.
      ShadowLooper.idleMainLooper();
      assertEquals("设置完成", ShadowToast.getTextOfLatestToast());
      for (int i = 0; i < 4; i++) {
        assertEquals(i == n ? View.VISIBLE : View.INVISIBLE, activity.findViewById(marks[i]).getVisibility());
        // Alias names are numbered from 1 while i counts from 0, so row index 0 maps to suffix 1.
        ComponentName alias = new ComponentName(activity, "com.sdjclpb.privchat.MainActivityic" + (i + 1));
        assertEquals(i == n ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
      }
    }
    // Once an alias has been chosen, the welcome activity's own entry stays disabled.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
        new ComponentName(activity, "com.netease.yunxin.app.im.welcome.WelcomeActivity")));
  }

  @Test
  public void clearCacheShowsTheSdkCacheSizeAndClearsIt() throws Exception {
    File cached = new File(ImServer.get().cacheDir(), "image.jpg");
    try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
      // Exactly 2 × 1024 × 1024 bytes, which the size label must show as 2.00 M.
      file.setLength(2 * 1024 * 1024);
    }
    // A stored local message gives the message-clearing row something to remove.
    ImServer.get().localMessages().add("hello");
    ClearCacheActivity activity = Robolectric.setupActivity(ClearCacheActivity.class);
    TextView size = activity.findViewById(R.id.clearSdkSizeTv);
    assertEquals("2.00 M", size.getText().toString());

    activity.findViewById(R.id.clearSdkFl).performClick();
    // Clearing the sdk cache updates the label at once and empties the cache directory.
    assertEquals("0 M", size.getText().toString());
    assertEquals(0, ImServer.get().cacheDir().list().length);

    activity.findViewById(R.id.clearMessageFl).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("聊天记录已清理", ShadowToast.getTextOfLatestToast());
    assertEquals(0, ImServer.get().localMessages().size());
  }

  @Test
  public void everySourceFileIsBuilt() throws Exception {
    try (java.util.stream.Stream<java.nio.file.Path> sources =
        java.nio.file.Files.walk(java.nio.file.Paths.get("src/main/java"))) {
      java.util.List<String> unbuilt = sources.map(java.nio.file.Path::toString)
          .filter(p -> p.endsWith(".java"))
          .filter(p -> !new File("target/classes/" + p.substring(14, p.length() - 5) + ".class").exists())
          .collect(java.util.stream.Collectors.toList());
      // Comparing against an empty list makes a failure print every path that has no class.
      assertEquals(java.util.Collections.emptyList(), unbuilt);
    }
  }

  @Test
  public void fragmentAdapterServesItsListThenBlankFragments() {
    FragmentAdapter adapter = new FragmentAdapter(Robolectric.setupActivity(FragmentActivity.class));
    assertEquals(0, adapter.getItemCount());
    Fragment first = new Fragment();
    adapter.setFragmentList(Arrays.asList(first));
    assertEquals(1, adapter.getItemCount());
    assertSame(first, adapter.createFragment(0));
    // A position past the list still gets a fragment, but a new one rather than an item of the
    // list.
    assertNotSame(first, adapter.createFragment(1));
  }

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(FragmentActivity.class));
    String[] names = new File("src/main/java/com/netease/yunxin/app/im/databinding").list();
    // The count pins the number of binding sources, so adding or removing one means updating it
    // here.
    assertEquals(25, names.length);
    for (String name : names) {
      Class<?> type = Class.forName("com.netease.yunxin.app.im.databinding." + name.replace(".java", ""));
      // inflate is static, hence the null receiver, and its result must be exactly that binding
      // class.
      Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      assertSame(binding.getClass(), type);
    }
  }
}
