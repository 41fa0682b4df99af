/*
 * Checks the alert a CalculationActivity shows when it starts, across three fresh instances in one
 * test, so a confirmed choice has to outlast the activity that received it.
 */
package com.netease.yunxin.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculationActivityTest {

  /**
   * Presses a button on the newest dialog, then idles so that the work it posts, such as
   * finishing, takes place.
   */
  private static void click(int which) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The first alert: refusing leaves the page, confirming keeps it and the alert shows no more. */
  @Test
  public void firstAlertShowsUntilConfirmed() {
    CalculationActivity refused = Robolectric.setupActivity(CalculationActivity.class);
    click(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(refused.isFinishing());

    CalculationActivity confirmed = Robolectric.setupActivity(CalculationActivity.class);
    click(DialogInterface.BUTTON_POSITIVE);
    assertFalse(confirmed.isFinishing());

    Robolectric.setupActivity(CalculationActivity.class);
    // Only the first two instances showed the alert; the third, started after confirming, added
    // none.
    assertEquals(2, ShadowDialog.getShownDialogs().size());
  }
}
