/*
 * Binds the activity's RecyclerView and empty-state TextView by id after the base class binds its
 * own views, and clears them again on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type, so layout changes to these ids fail at bind time.
 */
package com.solteria.valyou.ui.countrySelection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class CountrySelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountrySelectionActivity target;

  @UiThread
  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target) {
    // With only the activity given, its window's decor view serves as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyCountry = Utils.findRequiredViewAsType(source, R.id.recy_country, "field 'recyCountry'", RecyclerView.class);
    target.txtNoItem = Utils.findRequiredViewAsType(source, R.id.txt_no_item, "field 'txtNoItem'", TextView.class);
  }

  @Override
  public void unbind() {
    CountrySelectionActivity target = this.target;
    // A second unbind throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCountry = null;
    target.txtNoItem = null;

    super.unbind();
  }
}
