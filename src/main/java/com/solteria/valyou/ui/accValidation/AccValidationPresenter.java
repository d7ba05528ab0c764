/*
 * Normalises the entered mobile number to a 60-prefixed form and reads the stored personal info to
 * get the IC. It then asks the remote service to validate that pair. On a success status it saves
 * the number locally when no account exists yet, and the view either shows an account-exists
 * dialog or moves on. A non-success status or any failure goes through the common error handler
 * and falls back to a generic dialog.
 */
package com.solteria.valyou.ui.accValidation;

import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Observable;

public class AccValidationPresenter extends BasePresenter<AccValidationMvp.View> implements AccValidationMvp.Presenter {

  private final ILocalService mLocalService;
  private final IRemoteService mRemoteService;
  private final ISchedulerManager mSchedulerManager;

  public AccValidationPresenter(ILocalService localService, IRemoteService remoteService, ISchedulerManager schedulerManager) {
    super(schedulerManager);
    mSchedulerManager = schedulerManager;
    mLocalService = localService;
    mRemoteService = remoteService;
  }

  @Override
  public void onValidate(String mobileNo) {
    // Strips one leading 0 or one leading 60, then adds 60. For example, 0123456789 becomes
    // 60123456789, 60123456789 stays 60123456789, and 123456789 becomes 60123456789.
    String processedMobile = mobileNo;
    if (mobileNo.startsWith("0")) {
      processedMobile = mobileNo.substring(1);
    } else if (mobileNo.startsWith("60")) {
      processedMobile = mobileNo.substring(2);
    }

    processedMobile = "60" + processedMobile;
    Logger.d("processedMobile => " + processedMobile);

    // The lambdas below need an effectively final copy of the reassigned variable.
    String finalProcessedMobile = processedMobile;
    manageDisposable(mLocalService.getPersonalInfo()
      .flatMapObservable(personalInfo -> mRemoteService.validateAccount(personalInfo.getIc(), finalProcessedMobile))
      .flatMap(responseModel -> onResponse(finalProcessedMobile, responseModel))
      .subscribeOn(mSchedulerManager.io())
      .observeOn(mSchedulerManager.mainThread())
      .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.validating)))
      .subscribe(responseModel -> {
        sendToView(view -> {
          view.hideProgress();

          if (responseModel.isExist()) {
            view.showMessage(R.string.error, R.string.err_acc_exist, R.drawable.ic_error, AccValidationActivity.DIALOG_ACC_EXIST);
          } else {
            view.gotoNext();
          }
        });
      }, error -> {
        error.printStackTrace();
        sendToView(view -> {
          view.hideProgress();

          // Only errors that the base handler does not recognise fall back to the unexpected-error
          // dialog.
          if (!handleCommonError(error)) {
            view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, AccValidationActivity.DIALOG_OK);
          }
        });
      }));
  }

  /**
   * Turns a response into a stream. A status of exactly "success" emits the response once and
   * completes. Any other status errors with the server's status message, which reaches the error
   * branch in onValidate.
   */
  private Observable<ResponseModel> onResponse(String finalProcessedMobile, ResponseModel responseModel) {
    return Observable.create(emitter -> {
      if (TextUtils.equals(responseModel.getStatus(), "success")) {
        //Make sure data saved first before going to next screen
        if (!responseModel.isExist()) {
          mLocalService.saveMobileNo(finalProcessedMobile);
        }

        emitter.onNext(responseModel);
        emitter.onComplete();
      } else {
        emitter.onError(new Throwable(responseModel.getStatusMessage()));
      }
    });
  }


}
