/*
 * Asks the user for one line of text under a title given to newInstance and hands the non-empty
 * result to an OnSingleInputListener. The title arrives through fragment arguments and is read in
 * onCreate, the views are bound with ButterKnife in onCreateView, and onResume stretches the
 * dialog window to the screen width.
 */
package com.solteria.valyou.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.widgets.customview.LinearEditText;

public class SingleInputDialogFragment extends DialogFragment{

    // extra
    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    /**
     * Receives the entered text once, when the save button is pressed with non-empty input.
     */
    public interface OnSingleInputListener {
        void onSingleInputCompleted(String key);
    }

    private String mTitle;
    private OnSingleInputListener mListener;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_save)
    ImageView imgSave;
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.ledt_name) LinearEditText ledName;

    public static SingleInputDialogFragment newInstance(String title){

        SingleInputDialogFragment fragment = new SingleInputDialogFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    public void setListener(OnSingleInputListener listener){
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if( getArguments() != null ){
            mTitle = getArguments().getString(EXTRA_TITLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; only the width is changed, to
        // match the parent.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.frag_single_input_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // mTitle is null when no arguments were supplied.
        txtTitle.setText(mTitle);

        imgSave.setOnClickListener(view -> {
            EditText editText = ledName.getEditText();
            String input = editText.getText().toString();
            // Input that Validator.isEmpty reports as empty shows an error on the field and keeps
            // the dialog open.
            if( Validator.isEmpty(input) ){
                editText.setError(getString(R.string.error_empty_field));
            }else{
                // Without a listener, valid input is ignored and the dialog stays open; dismissal
                // happens only after the listener has run.
                if( mListener != null ){
                    mListener.onSingleInputCompleted(input);
                    dismiss();
                }
            }
        });

        return rootView;
    }
}
