/*
 * A date field built on LinearEditText that shows a day/month/year string and opens a
 * DateDialogFragment when tapped. The dialog is seeded from the current text and falls back to the
 * clock; its onDateSet callback writes the chosen date back as text. Callers must supply a
 * FragmentManager before the first tap. The dialog is shown under a tag made from this view's id,
 * which setFragmentManager uses to reattach the listener to a dialog the FragmentManager still
 * holds, for example after the activity is recreated.
 */
package com.solteria.valyou.widgets.customview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.DatePicker;

import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.widgets.dialog.DateDialogFragment;

import java.util.Calendar;

public class LinearEditDate extends LinearEditText implements DatePickerDialog.OnDateSetListener {

  private Calendar mCalendar;
  private FragmentManager mFragmentManager;

  public LinearEditDate(Context context) {
    super(context);

    init(context);
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.mFragmentManager = fragmentManager;

    // The tag matches the one used when the dialog is shown, so a dialog restored by the
    // FragmentManager gets this view as its listener again.
    Fragment fragment = this.mFragmentManager.findFragmentByTag(String.valueOf(getId()));

    if (fragment != null && fragment instanceof DateDialogFragment) {
      ((DateDialogFragment) fragment).setListener(this);
    }
  }

  public LinearEditDate(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  @Override @Nullable protected Parcelable onSaveInstanceState() {
    String currentText = getEditText().getText().toString();
    Bundle bundle = new Bundle();
    // super here is LinearEditText, which returns its own bundle, so the state nests: this
    // bundle's super_state holds a bundle with the same two keys.
    bundle.putParcelable("super_state", super.onSaveInstanceState());
    bundle.putString("edt_value", currentText);
    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {

    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;

      Parcelable superState = bundle.getParcelable("super_state");
      // The nested bundle goes to LinearEditText, which restores its own copy of the text; the
      // setText below then sets the same value again.
      super.onRestoreInstanceState(superState);

      String currentState = bundle.getString("edt_value");
      getEditText().setText(currentState);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    super.dispatchFreezeSelfOnly(container);
  }

  @Override protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    super.dispatchThawSelfOnly(container);
  }

  public LinearEditDate(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    // The clock is read once here, and every later fallback uses this instant rather than the time
    // of the call.
    mCalendar = Calendar.getInstance();

    if (InputHelper.isEmpty(getEditText().getText().toString())) {
      // The month is shown one-based, so Calendar month 0 is written as 1. This default is set in
      // the constructor, before any saved state is restored.
      getEditText().setText(getDay() + "/" + (getMonth() + 1) + "/" + getYear());
    }

    // Non-focusable, so a tap reaches the click listener instead of opening the keyboard.
    getEditText().setFocusable(false);
    getEditText().setLongClickable(false);

    getEditText().setOnClickListener(view -> {

      if (mFragmentManager == null) {
        // Throws on tap if setFragmentManager was never called.
        throw new RuntimeException("set FragmentManager in order to use this custom view");
      }

      // getMonth returns a zero-based month, as the dialog's date callback also uses.
      DateDialogFragment dateDialogFragment = DateDialogFragment.newInstance(getYear(), getMonth(), getDay());
      dateDialogFragment.setListener(this);
      dateDialogFragment.show(mFragmentManager, String.valueOf(getId()));
    });
  }

  @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // month arrives zero-based, so 0 is written as 1.
    getEditText().setText(dayOfMonth + "/" + (month + 1) + "/" + year);
  }

  private int getDay() {
    int currentDay = getCurrentDay();

    String str = getEditText().getText().toString();

    // Empty text falls back to the clock; text that fails to parse also keeps the clock value,
    // because the catch leaves currentDay unchanged.
    if (str.equals("")) {
      return getCurrentDay();
    }

    try {
      currentDay = Integer.parseInt(str.trim().split("/")[0]);
    } catch (Exception e) {
    }
    return currentDay;
  }

  private int getMonth() {
    int currentMonth = getCurrentMonth();

    String str = getEditText().getText().toString();

    if (str.equals("")) {
      return getCurrentMonth();
    }

    try {
      // The middle field is one-based, so a middle field of 4 yields 3 for the dialog. A missing
      // field throws inside the try and keeps the clock month.
      currentMonth = Integer.parseInt(str.trim().split("/")[1]) - 1;
    } catch (Exception e) {
    }
    return currentMonth;
  }

  private int getYear() {
    int currentYear = getCurrentYear();

    String str = getEditText().getText().toString();

    if (str.equals("")) {
      return getCurrentYear();
    }

    try {
      currentYear = Integer.parseInt(str.trim().split("/")[2]);
    } catch (Exception e) {
    }
    return currentYear;
  }

  private int getCurrentDay() {
    return mCalendar.get(Calendar.DAY_OF_MONTH);
  }

  private int getCurrentMonth() {
    return mCalendar.get(Calendar.MONTH);
  }

  private int getCurrentYear() {
    return mCalendar.get(Calendar.YEAR);
  }
}
