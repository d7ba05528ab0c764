/*
 * Butter Knife view binding for the beneficiary list screen. The constructor finds each view by id
 * inside the given root and assigns it to the activity's bound fields. unbind clears those fields
 * and the target, and a second call throws. The base binding is set up first and torn down last.
 */
package com.solteria.valyou.ui.benefitList;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class BenefitListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BenefitListActivity target;

  @UiThread
  public BenefitListActivity_ViewBinding(BenefitListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitListActivity_ViewBinding(BenefitListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.fabBenefit = Utils.findRequiredViewAsType(source, R.id.fab_benefit, "field 'fabBenefit'", FloatingActionButton.class);
    target.recyBenefit = Utils.findRequiredViewAsType(source, R.id.recy_benfit, "field 'recyBenefit'", RecyclerView.class);
    target.txtNoItem = Utils.findRequiredViewAsType(source, R.id.txt_no_item, "field 'txtNoItem'", TextView.class);
    target.llRegistrationHeader = Utils.findRequiredViewAsType(source, R.id.ll_registration_header, "field 'llRegistrationHeader'", LinearLayout.class);
    target.imgAddBenefit = Utils.findRequiredViewAsType(source, R.id.img_add_benefit, "field 'imgAddBenefit'", ImageView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", Button.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BenefitListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabBenefit = null;
    target.recyBenefit = null;
    target.txtNoItem = null;
    target.llRegistrationHeader = null;
    target.imgAddBenefit = null;
    target.btnCreate = null;
    target.swpLayout = null;

    // The base class is unbound only after this class clears its own fields.
    super.unbind();
  }
}
