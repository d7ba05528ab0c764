/*
 * Empty view and presenter contracts for the payment screen; all their behaviour comes from
 * BaseMvp.
 */
package com.solteria.valyou.ui.paymentInit;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface PaymentInitMvp extends BaseMvp {

    interface View extends FAView {

    }

    interface Presenter extends FAPresenter {

    }

}
