/*
 * ButterKnife binding that fills the four view fields of MyKadBackSideActivity from its layout and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, and
 * each findRequiredViewAsType call throws if its id is missing or the view has another type.
 */
package com.solteria.valyou.ui.mykadBack;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class MyKadBackSideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKadBackSideActivity target;

  @UiThread
  public MyKadBackSideActivity_ViewBinding(MyKadBackSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKadBackSideActivity_ViewBinding(MyKadBackSideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edtIc = Utils.findRequiredViewAsType(source, R.id.edt_ic, "field 'edtIc'", EditText.class);
    target.tinpIc = Utils.findRequiredViewAsType(source, R.id.tinp_ic, "field 'tinpIc'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    MyKadBackSideActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the binding as used and stops it from holding the
    // activity.
    this.target = null;

    target.btnScan = null;
    target.btnNext = null;
    target.edtIc = null;
    target.tinpIc = null;

    super.unbind();
  }
}
