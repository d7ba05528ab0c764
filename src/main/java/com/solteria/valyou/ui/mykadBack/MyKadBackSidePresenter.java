/*
 * Drives the back-side screen. It forwards Next to navigation only for a non-null IC. On a
 * completed capture it builds an OCR request from two locally stored image paths, passes it to
 * mRemoteService.regulaOcr and keeps the parsed field list. Because the request is built lazily
 * inside a Single, subscribeOn(io) moves the path lookups onto the io scheduler together with the
 * remote call, and results are observed on the main thread. The subscription goes to
 * manageDisposable, and every view update passes through sendToView.
 */
package com.solteria.valyou.ui.mykadBack;

import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.regula.PFieldMap;
import com.solteria.valyou.domain.models.regula.PFieldMapEntity;
import com.solteria.valyou.domain.models.regula.RegulaRequest;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Single;

import java.util.List;

public class MyKadBackSidePresenter extends BasePresenter<MyKadBackSideMvp.View> implements MyKadBackSideMvp.Presenter {

    private final ILocalService mLocalService;
    private final IRemoteService mRemoteService;
    private final ISchedulerManager mSchedulerManager;

    /**
     * Field list parsed from the most recent successful OCR response; it stays null until one
     * succeeds.
     */
    private List<PFieldMapEntity> pField;

    public MyKadBackSidePresenter(ILocalService localService,
                                  IRemoteService remoteService,
                                  ISchedulerManager scheduler) {
        super(scheduler);
        this.mSchedulerManager = scheduler;
        this.mLocalService = localService;
        this.mRemoteService = remoteService;
    }

    @Override
    public void onNext(String ic) {
        // A null IC failed the screen's check, which already shows the field's error.
        if (ic != null) {
            sendToView(MyKadBackSideMvp.View::gotoNextScreen);
        }
    }

    @Override
    public void onImageCapture() {

        Single<RegulaRequest> single = prepareRegulaRequest();
        single.subscribe(request -> { }, Throwable::printStackTrace);

        manageDisposable(prepareRegulaRequest()
                .flatMapObservable(request -> mRemoteService.regulaOcr(request))
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> {
                    // Runs at subscription time, so progress appears before the paths are read or
                    // the request is sent.
                    view.showProgress(R.string.loading);
                }))
                .subscribe(model -> {
                    sendToView(view -> {
                        // TextUtils.equals is null-safe, so a response with no status goes to the
                        // message dialog instead of throwing; any status other than exactly
                        // "success" shows the server's message.
                        if (TextUtils.equals("success", model.getStatus())) {

                            // success
                            view.hideProgress();
                            onOcrCompleted(model, view);
                        } else {
                            view.showMessage(R.string.error, model.getMessage(), R.drawable.ic_error, "DIALOG_OK");
                        }
                    });

                }, e -> {
                    e.printStackTrace();
                    sendToView(view -> {
                        view.hideProgress();
                        // The generic unexpected-error dialog appears only when handleCommonError
                        // returns false for this throwable.
                        if (!handleCommonError(e)) {
                            view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK");
                        }
                    });
                }));
    }

    private void onOcrCompleted(ResponseModel model, MyKadBackSideMvp.View view) {
        Logger.d("back side ocr =>" + model);

        // Overwrites the list from any earlier capture, so only the latest scan's fields are kept.
        pField = PFieldMap.getOcrResultFromResponse(model);
    }

    /**
     * The two synchronous local lookups run when the Single is subscribed, not when this method is
     * called; a failure in either lookup or in building the request reaches the subscriber's error
     * path.
     */
    private Single<RegulaRequest> prepareRegulaRequest() {
        return Single.create(emitter -> {
            try {
                String path = mLocalService.getBackSideDocWithoutFlashSync();
                RegulaRequest request = RegulaRequest.prepareOcrRequest(mLocalService.getFullPathWithoutFlashSync(), path);

                emitter.onSuccess(request);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }
}
