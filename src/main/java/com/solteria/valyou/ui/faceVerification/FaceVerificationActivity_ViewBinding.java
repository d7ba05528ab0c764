/*
 * Binds the activity's nine view fields from the layout by resource id and clears them again on
 * unbind. Lookups throw when a view is missing or has the wrong class, so a layout change that
 * drops an id fails when the screen is created.
 */
package com.solteria.valyou.ui.faceVerification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceVerificationActivity target;

  @UiThread
  public FaceVerificationActivity_ViewBinding(FaceVerificationActivity target) {
    // With no explicit root, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceVerificationActivity_ViewBinding(FaceVerificationActivity target, View source) {
    // The base class binds its own views before this class binds its fields.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // a Button.
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.lotCompare = Utils.findRequiredViewAsType(source, R.id.lot_compare, "field 'lotCompare'", LottieAnimationView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.lotStatus = Utils.findRequiredViewAsType(source, R.id.lot_status, "field 'lotStatus'", LottieAnimationView.class);
    target.llCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    target.cirIcFace = Utils.findRequiredViewAsType(source, R.id.img_ic, "field 'cirIcFace'", CircleImageView.class);
    target.cirDetectedFace = Utils.findRequiredViewAsType(source, R.id.img_detected, "field 'cirDetectedFace'", CircleImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceVerificationActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which makes any later call hit the
    // guard above.
    this.target = null;

    target.btnVerify = null;
    target.btnNext = null;
    target.lotCompare = null;
    target.txtStatus = null;
    target.lotStatus = null;
    target.llCompare = null;
    target.cirIcFace = null;
    target.cirDetectedFace = null;
    target.llStatus = null;

    // The subclass fields are cleared first, and the base bindings are released afterwards.
    super.unbind();
  }
}
