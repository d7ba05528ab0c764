/*
 * Looks up the six views of the benefit auth screen, the button, both input layouts, both text
 * fields and the code spinner, and stores them in the activity's fields after the base class binds
 * its own. The one-argument constructor searches the window's decor view, and the other searches a
 * given root. unbind sets each field back to null, then clears the base bindings. A second unbind
 * call throws.
 */
package com.solteria.valyou.ui.benefitAuth;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class BenefitAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BenefitAuthActivity target;

    @UiThread
    public BenefitAuthActivity_ViewBinding(BenefitAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BenefitAuthActivity_ViewBinding(BenefitAuthActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type, and the quoted field name appears in that error.
        target.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btnAuth'", Button.class);
        target.tinpMobile = Utils.findRequiredViewAsType(source, R.id.tinp_mobile_no, "field 'tinpMobile'", TextInputLayout.class);
        target.tinpPin = Utils.findRequiredViewAsType(source, R.id.tinp_pin, "field 'tinpPin'", TextInputLayout.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobile'", EditText.class);
        target.edtPin = Utils.findRequiredViewAsType(source, R.id.edt_pin, "field 'edtPin'", EditText.class);
        target.spnCode = Utils.findRequiredViewAsType(source, R.id.spn_code, "field 'spnCode'", UnderlinedSpinner.class);
    }

    @Override
    public void unbind() {
        BenefitAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call throw.
        this.target = null;

        target.btnAuth = null;
        target.tinpMobile = null;
        target.tinpPin = null;
        target.edtMobile = null;
        target.edtPin = null;
        target.spnCode = null;

        // Base bindings are cleared last, the reverse of the order in the constructor.
        super.unbind();
    }
}
