/*
 * Contract for authentication: the view sends number and PIN to onAuth, and the presenter answers
 * with gotoNext and the number to forward.
 */
package com.solteria.valyou.ui.benefitAuth;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface BenefitAuthMvp extends BaseMvp {

    interface Presenter extends BaseMvp.FAPresenter {

        void onAuth(String mobileNo, String pin);
    }

    interface View extends BaseMvp.FAView {

        void gotoNext(String mobileNo);
    }
}
