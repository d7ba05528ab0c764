/*
 * Connects the four views of HighResActivity to its fields by resource id and releases them on
 * unbind. Each lookup fails at once if a view is missing or has the wrong type.
 */
package com.solteria.valyou.ui.highRes;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class HighResActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private HighResActivity target;

  @UiThread
  public HighResActivity_ViewBinding(HighResActivity target) {
    // Without an explicit source view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighResActivity_ViewBinding(HighResActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgHighRes = Utils.findRequiredViewAsType(source, R.id.img_high_res, "field 'imgHighRes'", ImageView.class);
    target.frmImg = Utils.findRequiredViewAsType(source, R.id.frm_img, "field 'frmImg'", FrameLayout.class);
    target.btnCapture = Utils.findRequiredViewAsType(source, R.id.btn_capture, "field 'btnCapture'", Button.class);
    target.btnNextImg = Utils.findRequiredViewAsType(source, R.id.btn_next_img, "field 'btnNextImg'", Button.class);
  }

  @Override
  public void unbind() {
    HighResActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHighRes = null;
    target.frmImg = null;
    target.btnCapture = null;
    target.btnNextImg = null;

    // The base class releases its own bindings after this class's fields are nulled.
    super.unbind();
  }
}
