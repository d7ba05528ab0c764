/*
 * Presenter for the payment screen with no logic of its own; it only passes the scheduler manager
 * to BasePresenter.
 */
package com.solteria.valyou.ui.paymentInit;

import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

public class PaymentInitPresenter extends BasePresenter<PaymentInitMvp.View> implements PaymentInitMvp.Presenter {

    public PaymentInitPresenter(ISchedulerManager schedulerManager) {
        super(schedulerManager);
    }
}
