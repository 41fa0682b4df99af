/*
 * Holds at most one overlay window for a call screen that was left, together with a copy of that
 * screen's intent. show builds both, a click reopens the screen from the copy, and dismiss clears
 * both.
 */
package com.netease.yunxin.nertc.ui.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.yunxin.nertc.ui.R;

/** The small window over other screens that stands for a call whose screen was left; a click opens it again. */
public final class CallUIFloatingWindowMgr {
  private static View floatView;
  private static Intent screenIntent;

  private CallUIFloatingWindowMgr() {
  }

  /** Shows the window for the call on screen; false where the app may not draw over others. */
  public static boolean show(Activity screen) {
    Context app = screen.getApplicationContext();
    if (!Settings.canDrawOverlays(app)) {
      return false;
    }
    // Removes any earlier window first, so only one is ever shown.
    dismiss();
    // Copied with the new-task flag because it is later started from the application context, not
    // from an activity.
    screenIntent = new Intent(screen.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    TextView view = new TextView(app);
    view.setText(R.string.call_floating_window);
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(Color.rgb(0x33, 0x7e, 0xff));
    view.setOnClickListener(new P2PCallViewClickListener(app, 5));
    // Not focusable, so the window never takes key input from the app below it.
    app.getSystemService(WindowManager.class).addView(view, new WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT));
    floatView = view;
    return true;
  }

  public static void onFloatingWindowClick(Context context, View view) {
    // Read before dismiss, which clears it.
    Intent intent = screenIntent;
    dismiss();
    if (intent != null) {
      context.startActivity(intent);
    }
  }

  static void dismiss() {
    if (floatView != null) {
      // Removed through the window manager of the context that added it, the application context.
      floatView.getContext().getSystemService(WindowManager.class).removeView(floatView);
      floatView = null;
      screenIntent = null;
    }
  }
}
