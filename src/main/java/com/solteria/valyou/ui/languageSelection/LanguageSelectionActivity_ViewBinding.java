/*
 * Binds the language screen's spinner and select button into the activity's fields by view id, and
 * clears them again on unbind, layered on top of the base activity's bindings.
 */
package com.solteria.valyou.ui.languageSelection;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity_ViewBinding;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

public class LanguageSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // With no explicit root, the id lookups search the window's decor view, which is the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spnLang = Utils.findRequiredViewAsType(source, R.id.spn_lang, "field 'spnLang'", UnderlinedSpinner.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
  }

  @Override
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice. The
    // subclass fields are nulled first, and the base bindings are released last through
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnLang = null;
    target.btnSelect = null;

    super.unbind();
  }
}
