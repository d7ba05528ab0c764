/*
 * Shows a TimePickerDialog preset to the hour and minute passed to newInstance, and forwards the
 * chosen time to an optional listener. The fragment itself is the dialog's time-set callback, so
 * every pick passes through onTimeSet.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

public class TimeDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String EXTRA_HOUR = "EXTRA_HOUR";
    private static final String EXTRA_MIN = "EXTRA_MIN";

    private TimePickerDialog.OnTimeSetListener mListener;

    public static TimeDialogFragment newInstance( int hour, int min ){

        TimeDialogFragment fragment = new TimeDialogFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_HOUR, hour);
        args.putInt(EXTRA_MIN, min);
        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Missing keys read as 0 from the bundle.
        int hour = bundle.getInt(EXTRA_HOUR);
        int min = bundle.getInt(EXTRA_MIN);

        // The false argument selects the 12-hour picker rather than the 24-hour view.
        return new TimePickerDialog(getContext(), this, hour, min, false);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // With no listener set, the chosen time is dropped.
        if( mListener != null )
            mListener.onTimeSet(view, hourOfDay, minute);
    }
}
