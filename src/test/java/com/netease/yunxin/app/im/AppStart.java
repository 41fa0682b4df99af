/*
 * Starts the app server, resolves the launcher activity declared in the manifest and builds it
 * with the launcher intent, as the system would launch it. It then saves a PNG of the resulting
 * screen. Native graphics mode makes draw produce real pixels.
 */
package com.netease.yunxin.app.im;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import appserver.AppServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: starts the app server stand-in, launches the manifest's launcher activity as Android would, under Robolectric, and
 * saves what it shows to target/start.png. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    AppServer.start();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
    Activity activity = Robolectric.buildActivity(
        Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
    // Posted startup work runs before the screen is captured.
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    // The decor view must already be laid out, because createBitmap rejects a zero width or
    // height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(bitmap));
    try (OutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + info.activityInfo.name + "; screen saved to target/start.png");
  }
}
