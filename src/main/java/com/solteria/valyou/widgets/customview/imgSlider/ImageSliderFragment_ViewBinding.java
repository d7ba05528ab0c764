/*
 * Wires the views of an ImageSliderFragment layout into that fragment's fields, and clears them
 * again. ButterKnife creates it with the fragment and the layout's root view, and unbind runs once
 * when those views go away.
 */
package com.solteria.valyou.widgets.customview.imgSlider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

public class ImageSliderFragment_ViewBinding implements Unbinder {
  private ImageSliderFragment target;

  @UiThread
  public ImageSliderFragment_ViewBinding(ImageSliderFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id. It throws an exception naming the field when the view is
    // absent or has another type, so the layout must hold all five ids.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add_attach, "field 'imgAdd'", ImageView.class);
    target.pagerAttach = Utils.findRequiredViewAsType(source, R.id.pager_attach, "field 'pagerAttach'", ViewPager.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_attach, "field 'txtTitle'", TextView.class);
    target.txtNoItem = Utils.findRequiredViewAsType(source, R.id.txt_no_item, "field 'txtNoItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a second unbind call hit the exception
    // above instead of running twice.
    this.target = null;

    target.imgAdd = null;
    target.pagerAttach = null;
    target.txtCount = null;
    target.txtTitle = null;
    target.txtNoItem = null;
  }
}
