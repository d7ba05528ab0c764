/*
 * A time field built on LinearEditText that shows a 12-hour "hh:mm AM/PM" string and opens a
 * TimeDialogFragment when tapped. The dialog gets a 24-hour hour parsed back from the text and the
 * minute held in mCalendar; onTimeSet stores the minute in the calendar and rewrites the text.
 * setFragmentManager must be called before the first tap, and it reattaches the listener to a
 * dialog already showing under this view's id tag.
 */
package com.solteria.valyou.widgets.customview;

import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.TimePicker;

import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.widgets.dialog.TimeDialogFragment;

import java.util.Calendar;

public class LinearEditTime extends LinearEditText implements TimePickerDialog.OnTimeSetListener {

  private Calendar mCalendar;
  private FragmentManager mFragmentManager;

  public LinearEditTime(Context context) {
    super(context);

    init(context);
  }

  public LinearEditTime(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LinearEditTime(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.mFragmentManager = fragmentManager;

    Fragment fragment = this.mFragmentManager.findFragmentByTag(String.valueOf(getId()));

    if (fragment != null && fragment instanceof TimeDialogFragment) {
      ((TimeDialogFragment) fragment).setListener(this);
    }
  }

  private void init(Context context) {
    mCalendar = Calendar.getInstance();

    Logger.d("current hour => " + getCurrentHour());

    getEditText().setFocusable(false);
    getEditText().setLongClickable(false);

    if (InputHelper.isEmpty(getEditText().getText().toString())) {
      // Built from the clock's hour and minute; for example, hour 15 and minute 5 give "03:05 PM".
      getEditText().setText(formatHour(getHour()) + ":" + formatMin(getCurrentMinute()) + " " + amOrPm(getHour()));
    }

    getEditText().setOnClickListener(view -> {

      if (mFragmentManager == null) {
        throw new RuntimeException("set FragmentManager in order to use this custom view");
      }

      // The hour comes from the text and the minute from mCalendar, which onTimeSet keeps in step
      // with the text.
      TimeDialogFragment timeDialogFragment = TimeDialogFragment.newInstance(getHour(), getCurrentMinute());
      timeDialogFragment.setListener(this);
      timeDialogFragment.show(mFragmentManager, String.valueOf(getId()));

    });
  }

  private int getHour() {
    int currentHour = getCurrentHour();

    String str = getEditText().getText().toString();

    if (str.equals("")) {
      return currentHour;
    }

    try {
      // The first two characters hold the 12-hour value; text that fails to parse returns the
      // clock hour.
      currentHour = Integer.parseInt(str.substring(0, 2));
    } catch (Exception e) {
      return currentHour;
    }

    // text is "hh:mm AM" / "hh:mm PM"; the marker follows a space
    if (str.substring(5).trim().equals("AM")) {
      // 12 AM is midnight, so "12:30 AM" gives 0, while other AM hours pass through unchanged.
      return currentHour == 12 ? 0 : currentHour;
    } else {
      // 12 PM stays 12 and other PM hours add 12, so "03:05 PM" gives 15.
      return currentHour == 12 ? 12 : currentHour + 12;
    }

  }

  private int getCurrentHour() {
    return mCalendar.get(Calendar.HOUR_OF_DAY);
  }

  private int getCurrentMinute() {
    return mCalendar.get(Calendar.MINUTE);
  }

  @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    mCalendar.set(Calendar.MINUTE, minute);
    getEditText().setText(formatHour(hourOfDay) + ":" + formatMin(minute) + " " + amOrPm(hourOfDay));
  }

  private String formatMin(int minute) {
    // Pads to two digits, so 5 becomes "05".
    return (minute < 10) ? "0" + minute : String.valueOf(minute);
  }

  private String formatHour(int hourOfDay) {
    // Hours 0 and 12 both show as "12"; hours 13 to 23 drop by 12 and are padded, so 13 gives
    // "01", keeping the two-digit form that getHour parses.
    if ((hourOfDay == 0) || (hourOfDay == 12)) {
      return "12";
    } else {
      if (hourOfDay > 12) hourOfDay -= 12;

      return (hourOfDay < 10) ? "0" + hourOfDay : String.valueOf(hourOfDay);
    }
  }

  private String amOrPm(int hourOfDay) {
    if (hourOfDay >= 12) {
      return "PM";
    } else {
      return "AM";
    }
  }
}
