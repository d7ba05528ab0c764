/*
 * Binds the main menu's register and beneficiary buttons and its version label into the activity
 * by view id, and clears them on unbind, layered on top of the base activity's bindings.
 */
package com.solteria.valyou.ui.mainMenu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class MainMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainMenuActivity target;

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target) {
    // Uses the window's decor view as the root for the id lookups, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.btnBeneficiary = Utils.findRequiredViewAsType(source, R.id.btn_beneficiary, "field 'btnBeneficiary'", Button.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuActivity target = this.target;
    // Nulls target first so a repeated unbind throws. The three fields are cleared before the base
    // bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.btnBeneficiary = null;
    target.txtVersion = null;

    super.unbind();
  }
}
