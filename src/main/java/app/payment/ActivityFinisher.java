/*
 * Runnable that finishes the held activity when run; mode 0 and every other mode both call finish,
 * so mode never changes the outcome.
 */
package app.payment;

import android.app.Activity;

public final class ActivityFinisher implements Runnable {
  public final int mode;

  public final Activity activity;

  public ActivityFinisher(Activity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
      switch (mode) {
          case 0:
              activity.finish();
              return;
          default:
              activity.finish();
      }
  }
}
