// Stand-in for the IM UI kit's date picker (outside code): a date dialog that hands back the chosen day.
package com.netease.yunxin.kit.common.ui.widgets.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import java.util.Calendar;

public class CustomDatePicker {
  private final Context context;
  private final Callback callback;

  public interface Callback {
    void onTimeSelected(long timeMillis);
  }

  public CustomDatePicker(Context context, Callback callback) {
    this.context = context;
    this.callback = callback;
  }

  public DatePickerDialog show(long timeMillis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timeMillis);
    DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
      Calendar chosen = Calendar.getInstance();
      chosen.clear();
      chosen.set(year, month, day);
      callback.onTimeSelected(chosen.getTimeInMillis());
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dialog.show();
    return dialog;
  }
}
