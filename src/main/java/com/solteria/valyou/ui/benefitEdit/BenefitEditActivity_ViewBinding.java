/*
 * Butter Knife binding for the edit screen. The constructor looks up each bound view by its id in
 * the source view, checks its type, and assigns it to the matching activity field; unbind later
 * clears those fields. The base binding runs first when binding and last when unbinding.
 */
package com.solteria.valyou.ui.benefitEdit;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class BenefitEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BenefitEditActivity target;

  @UiThread
  public BenefitEditActivity_ViewBinding(BenefitEditActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitEditActivity_ViewBinding(BenefitEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when a view with the id is absent or has another type, naming
    // the field in the message, so the layout must contain all thirteen views.
    target.tinpFname = Utils.findRequiredViewAsType(source, R.id.tinp_fname, "field 'tinpFname'", TextInputLayout.class);
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'edtFname'", EditText.class);
    target.tinpMname = Utils.findRequiredViewAsType(source, R.id.tinp_mname, "field 'tinpMname'", TextInputLayout.class);
    target.edtMname = Utils.findRequiredViewAsType(source, R.id.edt_mname, "field 'edtMname'", EditText.class);
    target.tinpLname = Utils.findRequiredViewAsType(source, R.id.tinp_lname, "field 'tinpLname'", TextInputLayout.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'edtLname'", EditText.class);
    target.spnCountry = Utils.findRequiredViewAsType(source, R.id.spn_rec_country, "field 'spnCountry'", UnderlinedSpinner.class);
    target.spnRelation = Utils.findRequiredViewAsType(source, R.id.spn_rel, "field 'spnRelation'", UnderlinedSpinner.class);
    target.tinpContact = Utils.findRequiredViewAsType(source, R.id.tinp_contact, "field 'tinpContact'", TextInputLayout.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    target.tinpAddress = Utils.findRequiredViewAsType(source, R.id.tinp_address, "field 'tinpAddress'", TextInputLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    BenefitEditActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    target.tinpFname = null;
    target.edtFname = null;
    target.tinpMname = null;
    target.edtMname = null;
    target.tinpLname = null;
    target.edtLname = null;
    target.spnCountry = null;
    target.spnRelation = null;
    target.tinpContact = null;
    target.edtContact = null;
    target.tinpAddress = null;
    target.edtAddress = null;
    target.btnSave = null;

    super.unbind();
  }
}
