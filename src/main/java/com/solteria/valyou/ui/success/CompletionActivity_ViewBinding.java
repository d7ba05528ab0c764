/*
 * Fills the activity's annotated view fields by looking up each id in a source view, and nulls
 * them again on unbind.
 */
package com.solteria.valyou.ui.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solteria.valyou.R;

public class CompletionActivity_ViewBinding implements Unbinder {
  private CompletionActivity target;

  @UiThread
  public CompletionActivity_ViewBinding(CompletionActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletionActivity_ViewBinding(CompletionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type; the quoted
    // field name is used in that message.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.lotSuccess = Utils.findRequiredViewAsType(source, R.id.lot_success, "field 'lotSuccess'", LottieAnimationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.btnOk = null;
    target.imgStatus = null;
    target.txtTitle = null;
    target.txtMsg = null;
    target.lotSuccess = null;
    target.toolbar = null;
  }
}
