/*
 * Binds the five views of the ImageDialogFragment layout into its fields and releases them again.
 * The fragment's ButterKnife.bind call leads here, and unbind is meant to run once.
 */
package com.solteria.valyou.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

public class ImageDialogFragment_ViewBinding implements Unbinder {
  private ImageDialogFragment target;

  @UiThread
  public ImageDialogFragment_ViewBinding(ImageDialogFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception naming the field, so the dialog
    // layout must contain all five ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'btnPos'", Button.class);
    target.btnNeg = Utils.findRequiredViewAsType(source, R.id.btn_neg, "field 'btnNeg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call throw the exception above.
    this.target = null;

    target.txtTitle = null;
    target.txtMsg = null;
    target.img = null;
    target.btnPos = null;
    target.btnNeg = null;
  }
}
