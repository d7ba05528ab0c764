/*
 * ButterKnife binding that fills the web view, swipe layout and address field of
 * PaymentInitActivity from its layout and nulls them on unbind. The single-argument form binds
 * against the window's decor view, and each lookup throws if its id is absent or belongs to
 * another view type.
 */
package com.solteria.valyou.ui.paymentInit;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;

public class PaymentInitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentInitActivity target;

  @UiThread
  public PaymentInitActivity_ViewBinding(PaymentInitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInitActivity_ViewBinding(PaymentInitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swp_layout, "field 'swpLayout'", SwipeRefreshLayout.class);
    target.edtBrowser = Utils.findRequiredViewAsType(source, R.id.edt_browser, "field 'edtBrowser'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentInitActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.swpLayout = null;
    target.edtBrowser = null;

    super.unbind();
  }
}
