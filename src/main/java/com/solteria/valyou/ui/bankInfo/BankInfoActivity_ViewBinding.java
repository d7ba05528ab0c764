/*
 * Looks up the bank spinner and Next button in the layout and stores them in the activity's
 * fields, after the base class binds its own views. unbind clears them again and can run only
 * once.
 */
package com.solteria.valyou.ui.bankInfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class BankInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankInfoActivity target;

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target) {
        // Uses the window's decor view as the root searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Lookup fails at once if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.spnBankName = Utils.findRequiredViewAsType(source, R.id.spn_bank_name, "field 'spnBankName'", UnderlinedSpinner.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        BankInfoActivity target = this.target;
        // Nulling target makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spnBankName = null;
        target.btnNext = null;
        super.unbind();
    }
}
