/*
 * Shows an AlertDialog whose title, message and up to two buttons come from the arguments set by
 * newInstance. It reports which button was pressed, with the caller's tag, to the hosting activity
 * and the parent fragment when they implement MessageDialogCallback. onAttach sets the callbacks
 * and onDetach clears them.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.solteria.valyou.helper.InputHelper;

public class MessageDialogView extends DialogFragment {
  /**
   * Both callback fields are static, so every MessageDialogView shares them. The latest instance
   * to attach sets them, and any instance that detaches clears them for all.
   */
  private static MessageDialogCallback mCallBackFrag;
  private static MessageDialogCallback mCallBack;
  private AlertDialog alertDialog;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if(getParentFragment() != null && getParentFragment() instanceof MessageDialogCallback){
      mCallBackFrag = (MessageDialogCallback) getParentFragment();
    }
    if(context instanceof MessageDialogCallback){
      mCallBack = (MessageDialogCallback) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mCallBack = null;
    mCallBackFrag = null;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle bdl = getArguments();
    String title = bdl.getString("title");
    String msg = bdl.getString("msg");
    final String tag = bdl.getString("tag");
    String positiveButton = bdl.getString("positiveBtnText");
    String negativeBtn = bdl.getString("negativeBtnText");

    // An empty positive label is replaced by OK.
    if(InputHelper.isEmpty(positiveButton)){
      positiveButton = "OK";
    }

    // The button handlers do not call dismiss, because an AlertDialog closes itself after a button
    // click.
    alertDialog = new AlertDialog.Builder(getContext()).setTitle(title).setMessage(msg).setPositiveButton(positiveButton, (dialogInterface, i) -> {
      if(mCallBack != null){
        mCallBack.onMessageDialogActionClicked(true, tag);
      }
      if(mCallBackFrag != null){
        mCallBackFrag.onMessageDialogActionClicked(true, tag);
      }

    }).setNegativeButton(negativeBtn, (dialogInterface, i) -> {
      if(mCallBack != null){
        mCallBack.onMessageDialogActionClicked(false, tag);
      }
      if(mCallBackFrag != null){
        mCallBackFrag.onMessageDialogActionClicked(false, tag);
      }
    }).create();

    return alertDialog;
  }

  public static MessageDialogView newInstance(String title, String msg, String positiveButtonText, String negativeButtonText, boolean cancellable, String tag){
    Bundle b = new Bundle();
    b.putString("title",title);
    b.putString("msg",msg);
    b.putString("positiveBtnText", positiveButtonText);
    b.putString("negativeBtnText", negativeButtonText);
    b.putString("tag", tag);
    MessageDialogView messageDialogView = new MessageDialogView();
    // Cancellable is applied to the fragment here, before it is shown, rather than stored in the
    // arguments.
    messageDialogView.setCancelable(cancellable);
    messageDialogView.setArguments(b);

    return messageDialogView;
  }

  public interface MessageDialogCallback{
    /**
     * isPositive is true for the positive button and false for the negative one. tag is the string
     * passed to newInstance.
     */
    void onMessageDialogActionClicked(boolean isPositive, String tag);
  }
}
