/*
 * Binds the six child views of a beneficiary row into the holder's fields by id and nulls them on
 * unbind. It has no base binding to chain to.
 */
package com.solteria.valyou.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

public class BenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BenefitAdapter.ViewHolder target;

  @UiThread
  public BenefitAdapter$ViewHolder_ViewBinding(BenefitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so
    // item_benefit must keep all six ids with these types.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRelation = Utils.findRequiredViewAsType(source, R.id.txt_relation, "field 'txtRelation'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtRelation = null;
    target.txtCountry = null;
    target.llRoot = null;
    target.imgEdit = null;
    target.imgDelete = null;
  }
}
