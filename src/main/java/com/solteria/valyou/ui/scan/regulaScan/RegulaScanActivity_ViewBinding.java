/*
 * Assigns the activity's view fields by looking each id up under a root view, and clears them
 * again on unbind, following the Butter Knife binding pattern for the @BindView fields of
 * RegulaScanActivity. The base class binds first through super, and unbind clears this class's
 * fields before calling super.unbind(), so the two levels are torn down in reverse order of setup.
 * A binding is single-use: after unbind the target reference is null and a second unbind throws.
 */
package com.solteria.valyou.ui.scan.regulaScan;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegulaScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private RegulaScanActivity target;

  @UiThread
  public RegulaScanActivity_ViewBinding(RegulaScanActivity target) {
    // Without an explicit root, lookups run under the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegulaScanActivity_ViewBinding(RegulaScanActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when a view with the id is missing or of another type, and the
    // quoted field name goes into that failure's message. Each id here must match the one in the
    // corresponding @BindView annotation.
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edtFname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'edtFname'", EditText.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.edtIc = Utils.findRequiredViewAsType(source, R.id.edt_ic, "field 'edtIc'", EditText.class);
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edtDob'", EditText.class);
    target.edtDoe = Utils.findRequiredViewAsType(source, R.id.edt_doe, "field 'edtDoe'", EditText.class);
    target.tinpFname = Utils.findRequiredViewAsType(source, R.id.tinp_fname, "field 'tinpFname'", TextInputLayout.class);
    target.tinpIc = Utils.findRequiredViewAsType(source, R.id.tinp_ic, "field 'tinpIc'", TextInputLayout.class);
    target.tinpDob = Utils.findRequiredViewAsType(source, R.id.tinp_dob, "field 'tinpDob'", TextInputLayout.class);
    target.tinpDoe = Utils.findRequiredViewAsType(source, R.id.tinp_doe, "field 'tinpDoe'", TextInputLayout.class);
    target.tinpLname = Utils.findRequiredViewAsType(source, R.id.tinp_lname, "field 'tinpLname'", TextInputLayout.class);
    target.edtLname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'edtLname'", EditText.class);
    target.tinpCountryCode = Utils.findRequiredViewAsType(source, R.id.tinp_country_code, "field 'tinpCountryCode'", TextInputLayout.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edt_country_code, "field 'edtCountryCode'", EditText.class);
    target.tinpDoi = Utils.findRequiredViewAsType(source, R.id.tinp_doi, "field 'tinpDoi'", TextInputLayout.class);
    target.edtDoi = Utils.findRequiredViewAsType(source, R.id.edt_doi, "field 'edtDoi'", EditText.class);
    target.tinpMname = Utils.findRequiredViewAsType(source, R.id.tinp_mname, "field 'tinpMname'", TextInputLayout.class);
    target.edtMname = Utils.findRequiredViewAsType(source, R.id.edt_mname, "field 'edtMname'", EditText.class);
    target.spnGender = Utils.findRequiredViewAsType(source, R.id.spn_gender, "field 'spnGender'", UnderlinedSpinner.class);
    target.tinpBackNo = Utils.findRequiredViewAsType(source, R.id.tinp_back_doc_no, "field 'tinpBackNo'", TextInputLayout.class);
    target.edtBackNo = Utils.findRequiredViewAsType(source, R.id.edt_back_doc_no, "field 'edtBackNo'", EditText.class);
    target.txtInstr = Utils.findRequiredViewAsType(source, R.id.txt_instr, "field 'txtInstr'", TextView.class);
  }

  @Override
  public void unbind() {
    RegulaScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the check above rejects any later unbind.
    this.target = null;

    // After these assignments the activity holds no references to its views, and any later use of
    // them inside the activity throws a NullPointerException.
    target.imgBackArrow = null;
    target.btnScan = null;
    target.btnNext = null;
    target.edtFname = null;
    target.imgProfile = null;
    target.edtIc = null;
    target.edtDob = null;
    target.edtDoe = null;
    target.tinpFname = null;
    target.tinpIc = null;
    target.tinpDob = null;
    target.tinpDoe = null;
    target.tinpLname = null;
    target.edtLname = null;
    target.tinpCountryCode = null;
    target.edtCountryCode = null;
    target.tinpDoi = null;
    target.edtDoi = null;
    target.tinpMname = null;
    target.edtMname = null;
    target.spnGender = null;
    target.tinpBackNo = null;
    target.edtBackNo = null;
    target.txtInstr = null;

    super.unbind();
  }
}
