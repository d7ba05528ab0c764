/*
 * Turns the entered number into international form, sends it with the PIN to the remote service on
 * the io scheduler, and handles the answer on the main thread. A response with status "success"
 * moves the view on; any other response shows an authentication failure. A failed call is first
 * offered to handleCommonError and otherwise shown with the exception's message. Progress is shown
 * on subscribe and hidden in every outcome.
 */
package com.solteria.valyou.ui.benefitAuth;

import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.models.BenefitAuthRequest;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.disposables.Disposable;

public class BenefitAuthPresenter extends BasePresenter<BenefitAuthMvp.View> implements BenefitAuthMvp.Presenter {

    private final IRemoteService mRemoteService;
    private final ISchedulerManager mSchedulerManager;

    public BenefitAuthPresenter(IRemoteService remoteService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        mSchedulerManager = schedulerManager;
        mRemoteService = remoteService;
    }


    @Override
    public void onAuth(String mobileNo, String pinNo) {

        // Local number with a leading 0 becomes the international form with country code 60
        String mobile = "60" + (mobileNo.startsWith("0") ? mobileNo.substring(1) : mobileNo);

        // Both "0123456789" and "123456789" become "60123456789"; mobileNo must not be null, and
        // the activity has already rejected empty input.
        BenefitAuthRequest request = new BenefitAuthRequest();
        request.setMobileNo(mobile);
        request.setPinNo(pinNo);

        Disposable disposable = mRemoteService.authenticate(request)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(subscribe -> {
                    // Runs on the thread calling onAuth, because doOnSubscribe sits below
                    // subscribeOn.
                    sendToView(vw -> vw.showProgress(R.string.authenticating));
                })
                .subscribe(responseModel -> {
                    sendToView(vw -> {
                        vw.hideProgress();

                        // Exact, case-sensitive match; a null or any other status counts as a
                        // failed login.
                        if (TextUtils.equals(responseModel.getStatus(), "success"))
                            vw.gotoNext(mobile);

                        else
                            vw.showMessage(R.string.error, R.string.err_auth_fail, R.drawable.ic_error, "DIALOG_OK");

                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    sendToView(vw -> {
                        vw.hideProgress();

                        // Only when handleCommonError returns false is the raw exception message
                        // shown in a dialog tagged DIALOG_OK.
                        if(!handleCommonError(throwable))
                            vw.showMessage(R.string.error, throwable.getMessage(), R.drawable.ic_error, "DIALOG_OK");
                    });
                });

        manageDisposable(disposable);
    }
}
