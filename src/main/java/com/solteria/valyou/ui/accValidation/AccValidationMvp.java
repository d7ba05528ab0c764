/*
 * Contract pairing the account-validation view, which can advance, with a presenter that accepts a
 * mobile number.
 */
package com.solteria.valyou.ui.accValidation;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface AccValidationMvp extends BaseMvp {
  interface View extends BaseMvp.FAView {
    void gotoNext();
  }

  interface Presenter extends BaseMvp.FAPresenter {
    void onValidate(String mobile);
  }
}
