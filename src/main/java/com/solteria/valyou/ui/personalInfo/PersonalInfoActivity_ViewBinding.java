/*
 * Connects each annotated view field of PersonalInfoActivity to the view with the matching id
 * under a root view, and sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as that root. The base class binds its own fields first through
 * super, and is unbound last.
 */
package com.solteria.valyou.ui.personalInfo;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class PersonalInfoActivity_ViewBinding
extends BaseActivity_ViewBinding
{
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source)
  {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the layout
    // lacks the id or the view has another type, so a layout/field mismatch fails on binding
    // rather than later.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tinpNat = Utils.findRequiredViewAsType(source, R.id.tinp_nat, "field 'tinpNat'", TextInputLayout.class);
    target.edtNat = Utils.findRequiredViewAsType(source, R.id.edt_nat, "field 'edtNat'", EditText.class);
    target.tinpEmail = Utils.findRequiredViewAsType(source, R.id.tinp_email, "field 'tinpEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.spnOccupation = Utils.findRequiredViewAsType(source, R.id.spn_occupation, "field 'spnOccupation'", UnderlinedSpinner.class);
    target.tinpPost = Utils.findRequiredViewAsType(source, R.id.tinp_post, "field 'tinpPost'", TextInputLayout.class);
    target.edtPost = Utils.findRequiredViewAsType(source, R.id.edt_post, "field 'edtPost'", EditText.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spn_city, "field 'spnCity'", UnderlinedSpinner.class);
    target.spnProvince = Utils.findRequiredViewAsType(source, R.id.spn_province, "field 'spnProvince'", UnderlinedSpinner.class);
    target.tinpAddress = Utils.findRequiredViewAsType(source, R.id.tinp_address, "field 'tinpAddress'", TextInputLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.spnResidenceType = Utils.findRequiredViewAsType(source, R.id.spn_residence, "field 'spnResidenceType'", UnderlinedSpinner.class);
    target.spnEmploymentType = Utils.findRequiredViewAsType(source, R.id.spn_employment, "field 'spnEmploymentType'", UnderlinedSpinner.class);
  }

  @Override
  public void unbind()
  {
    PersonalInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up before the fields are released.
    this.target = null;

    target.btnNext = null;
    target.tinpNat = null;
    target.edtNat = null;
    target.tinpEmail = null;
    target.edtEmail = null;
    target.spnOccupation = null;
    target.tinpPost = null;
    target.edtPost = null;
    target.spnCity = null;
    target.spnProvince = null;
    target.tinpAddress = null;
    target.edtAddress = null;
    target.spnResidenceType = null;
    target.spnEmploymentType = null;

    // The subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
