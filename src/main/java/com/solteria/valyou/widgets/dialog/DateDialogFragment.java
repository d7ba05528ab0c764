/*
 * Shows a platform DatePickerDialog preset to the date given to newInstance, and hands the date
 * the user picks to the listener set through setListener.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

public class DateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
  private static final String EXTRA_YEAR = "EXTRA_YEAR";
  private static final String EXTRA_MONTH = "EXTRA_MONTH";
  private static final String EXTRA_DAY = "EXTRA_DAY";

  private DatePickerDialog.OnDateSetListener mListener;

  /**
   * Initialize
   */
  public static DateDialogFragment newInstance(int year, int month, int day) {
    DateDialogFragment fragment = new DateDialogFragment();
    Bundle bundle = new Bundle();
    // The date is stored in the arguments bundle so it is still there when the fragment is
    // recreated. Month follows the picker's zero-based scheme, so January is 0.
    bundle.putInt(EXTRA_YEAR, year);
    bundle.putInt(EXTRA_MONTH, month);
    bundle.putInt(EXTRA_DAY, day);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Set date picker listener
   */
  public void setListener(DatePickerDialog.OnDateSetListener listener){
    // The listener is kept only in this field, not in the arguments, so it must be set on each
    // instance before the user picks a date.
    mListener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    int year = bundle.getInt(EXTRA_YEAR);
    int month = bundle.getInt(EXTRA_MONTH);
    int day = bundle.getInt(EXTRA_DAY);

    return new DatePickerDialog(getContext(), this, year, month, day);
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    // With no listener set, the chosen date is dropped.
    if (mListener != null){
      mListener.onDateSet(datePicker, year, month, day);
    }
  }
}
