/*
 * Shows a ProgressDialog whose message comes from the fragment arguments written by newInstance,
 * and lets callers change that message while it is showing.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogView extends DialogFragment {

    private static final String PROGRESS_MSG = "PROGRESS_MSG";
    private ProgressDialog progressDialog;

    public ProgressDialogView() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null here.
        String progressMsg = getArguments().getString(PROGRESS_MSG);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(progressMsg);

        return progressDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static ProgressDialogView newInstance(String message, boolean isCancellable) {
        Bundle bundle = new Bundle();
        bundle.putString(PROGRESS_MSG, message);
        ProgressDialogView progressDialogView = new ProgressDialogView();
        // Cancelability is set on the fragment, which applies it to the dialog it shows.
        progressDialogView.setCancelable(isCancellable);
        progressDialogView.setArguments(bundle);
        return progressDialogView;
    }

    public void setMessage(String message) {
        // Before onCreateDialog runs, the new message is dropped rather than stored.
        if( progressDialog != null )
            progressDialog.setMessage(message);
    }
}
