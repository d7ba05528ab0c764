/*
 * Finds this activity's four bound views in the given root and assigns them to its fields. On
 * unbind it nulls them and then lets the base binding release its own views.
 */
package com.solteria.valyou.ui.accValidation;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class AccValidationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccValidationActivity target;

  @UiThread
  public AccValidationActivity_ViewBinding(AccValidationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccValidationActivity_ViewBinding(AccValidationActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.btn_validate, "field 'btnValidate'", Button.class);
    target.tinpMobile = Utils.findRequiredViewAsType(source, R.id.tinp_mobile_no, "field 'tinpMobile'", TextInputLayout.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobile'", EditText.class);
    target.spnCode = Utils.findRequiredViewAsType(source, R.id.spn_code, "field 'spnCode'", UnderlinedSpinner.class);
  }

  @Override
  public void unbind() {
    AccValidationActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnValidate = null;
    target.tinpMobile = null;
    target.edtMobile = null;
    target.spnCode = null;

    // Runs after this class's fields are nulled, so the base class's bindings are released last.
    super.unbind();
  }
}
