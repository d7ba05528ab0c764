/*
 * Fills a country row holder's flag, name and root views by id and releases them on unbind. A
 * second unbind throws.
 */
package com.solteria.valyou.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryListAdapter.ViewHolder target;

  @UiThread
  public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_country lacks the id or the view has a different type.
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.frmRoot = Utils.findRequiredViewAsType(source, R.id.frm_root, "field 'frmRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, which is what makes a repeat unbind throw.
    this.target = null;

    target.imgFlag = null;
    target.txtName = null;
    target.frmRoot = null;
  }
}
