package com.solteria.valyou.ui.instruction;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class InstructionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null marks the bindings as released.
   */
  private InstructionActivity target;

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionActivity_ViewBinding(InstructionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails immediately if its id is missing from the layout or the view is
    // not the expected type. The quoted field name appears in that error message.
    target.llRootMykadBack = Utils.findRequiredViewAsType(source, R.id.root_mykad_back, "field 'llRootMykadBack'", LinearLayout.class);
    target.llRootMykadOcr = Utils.findRequiredViewAsType(source, R.id.root_mykad_ocr, "field 'llRootMykadOcr'", LinearLayout.class);
    target.llRootFace = Utils.findRequiredViewAsType(source, R.id.root_face, "field 'llRootFace'", LinearLayout.class);
    target.llRootBenefit = Utils.findRequiredViewAsType(source, R.id.root_benefit, "field 'llRootBenefit'", LinearLayout.class);
    target.llRootHighRes = Utils.findRequiredViewAsType(source, R.id.root_highres, "field 'llRootHighRes'", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    InstructionActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootMykadBack = null;
    target.llRootMykadOcr = null;
    target.llRootFace = null;
    target.llRootBenefit = null;
    target.llRootHighRes = null;
    target.btnOk = null;

    // The subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
