/*
 * Shows a custom dialog with a title, message, picture and one or two buttons, all read from the
 * arguments that newInstance stores. onAttach takes the hosting activity and the parent fragment
 * as callbacks when they implement MessageDialogCallback. Each button click reports its result and
 * the caller's tag to both, then dismisses the dialog. onCreateView inflates and binds the layout,
 * so the bound fields are usable only from that point on.
 */
package com.solteria.valyou.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.InputHelper;

public class ImageDialogFragment extends DialogFragment {
  private static final String EXTRA_TITLE = "EXTRA_TITLE";
  private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
  private static final String EXTRA_POS = "EXTRA_POS";
  private static final String EXTRA_NEG = "EXTRA_NEG";
  private static final String EXTRA_TAG = "EXTRA_TAG";
  private static final String EXTRA_CANCELLABLE = "EXTRA_CANCELLABLE";
  private static final String EXTRA_DRAWABLE = "EXTRA_DRAWABLE";

  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.txt_msg) TextView txtMsg;
  @BindView(R.id.btn_pos) Button btnPos;
  @BindView(R.id.btn_neg) Button btnNeg;
  @BindView(R.id.img) ImageView img;

  /**
   * Callback from the hosting activity; mCallBackFrag below comes from the parent fragment. Either
   * may be null.
   */
  private MessageDialogView.MessageDialogCallback mCallBack;
  private MessageDialogView.MessageDialogCallback mCallBackFrag;

  public static ImageDialogFragment newInstance(String title, String message, @DrawableRes int resDrawable, String btnPos, String btnNeg, boolean cancellable, String tag){
    ImageDialogFragment imageDialogFragment = new ImageDialogFragment();
    Bundle bdl = new Bundle();
    bdl.putString(EXTRA_TITLE,title);
    bdl.putString(EXTRA_MESSAGE,message);
    bdl.putInt(EXTRA_DRAWABLE, resDrawable);
    bdl.putString(EXTRA_POS, btnPos);
    bdl.putString(EXTRA_NEG, btnNeg);
    bdl.putBoolean(EXTRA_CANCELLABLE, cancellable);
    bdl.putString(EXTRA_TAG, tag);
    imageDialogFragment.setArguments(bdl);
    return imageDialogFragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs after the dialog exists and makes its window background transparent, so only the
    // inflated layout is drawn.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Bundle bdl = getArguments();
    String title = bdl.getString(EXTRA_TITLE);
    String message = bdl.getString(EXTRA_MESSAGE);
    String posBtnText = bdl.getString(EXTRA_POS);
    boolean cancellable = bdl.getBoolean(EXTRA_CANCELLABLE);
    String negBtnText = bdl.getString(EXTRA_NEG);
    final String tag = bdl.getString(EXTRA_TAG);
    int resDrawable = bdl.getInt(EXTRA_DRAWABLE);

    // An empty positive label falls back to OK, so that button always shows text.
    if(InputHelper.isEmpty(posBtnText)){
      posBtnText = "OK";
    }

    View v = inflater.inflate(R.layout.frag_picutre_dialog,container, false);
    // Binding fills the @BindView fields from v, and every use of those fields below depends on
    // this running first.
    ButterKnife.bind(this,v);

    txtMsg.setText(message);
    txtTitle.setText(title);
    img.setImageResource(resDrawable);
    btnPos.setText(posBtnText);

    // The negative button appears only when it has a non-empty label. Otherwise GONE hides it and
    // also frees its layout space.
    if(!InputHelper.isEmpty(negBtnText)){
      btnNeg.setText(negBtnText);
    }else{
      btnNeg.setVisibility(View.GONE);
    }

    /**
     * Handle positive btn action
     */
    btnPos.setOnClickListener(v1 -> {
      if(mCallBack != null){
        // Both the activity and the parent fragment are told, each with true and the tag, so one
        // callback can tell several dialogs apart.
        mCallBack.onMessageDialogActionClicked(true,tag);
      }
      if(mCallBackFrag != null){
        mCallBackFrag.onMessageDialogActionClicked(true,tag);
      }
      dismiss();
    });

    /**
     * Handle negative btn action
     */
    btnNeg.setOnClickListener(view -> {
      if(mCallBack != null){
        // Same as the positive path, but reports false.
        mCallBack.onMessageDialogActionClicked(false,tag);
      }
      if(mCallBackFrag != null){
        mCallBackFrag.onMessageDialogActionClicked(false,tag);
      }
      dismiss();
    });

    /**
     * Handle if cancellable or no, for 'touch outside'
     */
    setCancelable(cancellable);

    return v;
  }



  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A parent fragment exists when this dialog is added as a child fragment. Both callbacks can
    // be set at once.
    if(getParentFragment() != null && getParentFragment() instanceof MessageDialogView.MessageDialogCallback){
      mCallBackFrag = (MessageDialogView.MessageDialogCallback) getParentFragment();
    }
    if(context instanceof MessageDialogView.MessageDialogCallback){
      mCallBack = (MessageDialogView.MessageDialogCallback) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallBack = null;
  }
}
