/*
 * Offers a choice of Camera or Gallery and reports the pick, with the tag given to newInstance, to
 * the target fragment, which must implement CallBackListener.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

public class PictureChooserDialog extends DialogFragment {
  private CallBackListener mListener;
  private String mTag;

  private static final String EXTRA_TAG = "EXTRA_TAG";

  public static PictureChooserDialog newInstance(String tag){
    PictureChooserDialog pictureChooserDialog = new PictureChooserDialog();
    Bundle bdl = new Bundle();
    bdl.putString(EXTRA_TAG,tag);
    pictureChooserDialog.setArguments(bdl);
    return pictureChooserDialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    CharSequence[] options = {"Camera","Gallery"};

    Bundle bdl = getArguments();
    if(bdl != null){
      // Without arguments, mTag stays null and the listeners receive null.
      mTag = bdl.getString(EXTRA_TAG);
    }

    // The check runs when the dialog is built, so showing the dialog without a suitable target
    // fails at once. A null target also fails instanceof.
    if(!(getTargetFragment() instanceof CallBackListener)){
      throw new RuntimeException("Please implement PictureChooserDialog#CallBackListener");
    }
    mListener = (CallBackListener) getTargetFragment();

    return new AlertDialog.Builder(getContext()).setTitle("Add Image").setItems(options, (dialog, which) -> {
        // which is the row's index in options, so 0 is Camera and 1 is Gallery.
        if(which == 0){
          mListener.onCameraChosen(mTag);
        }else if(which == 1){
          mListener.onGalleryChosen(mTag);
        }
    }).create();
  }

  public interface CallBackListener{
    void onCameraChosen(String tag);
    void onGalleryChosen(String tag);
  }
}
