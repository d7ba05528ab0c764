/*
 * Binds and clears the three view fields of SingleInputDialogFragment: the constructor looks each
 * one up by id in the given root view, and unbind sets them back to null.
 */
package com.solteria.valyou.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.widgets.customview.LinearEditText;

public class SingleInputDialogFragment_ViewBinding implements Unbinder {
  private SingleInputDialogFragment target;

  @UiThread
  public SingleInputDialogFragment_ViewBinding(SingleInputDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and the quoted field name goes
    // into that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.ledName = Utils.findRequiredViewAsType(source, R.id.ledt_name, "field 'ledName'", LinearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleInputDialogFragment target = this.target;
    // A second unbind call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgSave = null;
    target.ledName = null;
  }
}
