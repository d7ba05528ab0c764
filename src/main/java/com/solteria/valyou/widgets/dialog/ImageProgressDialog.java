/*
 * Keeps one shared helper that shows a title-less progress dialog with a message and closes it
 * again. Callers get the instance from newInstance, then pair showProgress with hideProgress.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solteria.valyou.R;

public class ImageProgressDialog {
  /**
   * Public static holder of the single instance, created on the first newInstance call.
   */
  public static ImageProgressDialog customProgress;
  private Dialog mDialog;

  public static ImageProgressDialog newInstance(){
    if (customProgress == null){
      customProgress = new ImageProgressDialog();
      return customProgress;
    }
    return customProgress;
  }

  public void showProgress(Context context, String msg, boolean cancellable) {
    // Each call builds a fresh dialog tied to the given context, after closing any earlier one.
    hideProgress();
    mDialog = new Dialog(context);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(R.layout.image_progress_dialog);
    TextView tv = mDialog.findViewById(R.id.txt_progress);
    // Appending an empty string turns a null msg into the text null rather than passing null.
    tv.setText(msg + "");
    tv.setVisibility(View.VISIBLE);
    mDialog.setCancelable(cancellable);
    mDialog.setCanceledOnTouchOutside(cancellable);
    mDialog.show();
  }

  public void hideProgress() {
        if (mDialog != null){
          mDialog.dismiss();
          // Nulling the field makes repeated hideProgress calls do nothing.
          mDialog = null;
        }
  }


}
