/*
 * Runs the face-verification logic for two flows chosen by mode. In mode 1 it loads the stored
 * ID-card face, starts a liveness capture, sends both to the remote comparison, and on Next saves
 * the returned live face and its confidence locally. In other modes it sends the liveness package
 * with the mobile number for authentication, then stores the country code and moves to the benefit
 * list on success. Each call subscribes on the io scheduler, delivers on the main thread, and
 * registers through manageDisposable. The view is reached only through sendToView.
 */
package com.solteria.valyou.ui.faceVerification;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.FaceAuthRequest;
import com.solteria.valyou.domain.models.td.TDConfidenceLiveFace;
import com.solteria.valyou.domain.models.td.TDResponse;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceVerificationPresenter extends BasePresenter<FaceVerificationMvp.View>
        implements FaceVerificationMvp.Presenter {

    /**
     * Passed as the first argument of every verifyFaces call.
     */
    private static final String TOKEN = "YOUR_API_TOKEN";

    private final ISchedulerManager mSchedulerManager;
    private final ILocalService mLocalService;
    private final IRemoteService mRemoteService;
    private String mIcFacePath;
    /**
     * Set from a comparison result; saved on Next and shown as the detected face.
     */
    private String mLiveFacePath;
    private int mMode;
    private String mMobileNo;
    /**
     * Stays null until the first comparison succeeds; it is stored with the live face path when
     * Next is clicked.
     */
    private Double mConfidence;
    /**
     * Match cut-off; a score must be strictly above it to pass.
     */
    private double mThreshold = 75d;

    public FaceVerificationPresenter(ILocalService localService,
                                     IRemoteService remoteService,
                                     ISchedulerManager schedulerManager) {
        super(schedulerManager);
        this.mSchedulerManager = schedulerManager;
        this.mLocalService = localService;
        this.mRemoteService = remoteService;
    }

    @Override
    public void init(int mode, String mobileNo) {
        mMode = mode;
        mMobileNo = mobileNo;
        // Mode 1 needs the ID-card image path before any capture, so detection starts only after
        // the database load. Other modes start detection at once.
        if (mMode == 1) {
            loadIcImageFromDb();
        } else {
            sendToView(FaceVerificationMvp.View::startLiveDetection);
        }
    }

    @Override
    public void onFaceDetectionCompleted(String data) {
        // Routes on the mode stored by init, so init must run before any capture completes.
        if (mMode == 1) {
            onFaceCompared(data);
        } else {
            onFaceAuth(data);
        }
    }

    private void loadIcImageFromDb() {
        // Reads personal info on the io scheduler and handles it on the main thread. A loading
        // progress is shown as soon as the read is subscribed.
        manageDisposable(mLocalService.getPersonalInfo()
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.loading)))
                .subscribe(result -> sendToView(view -> {
                            view.hideProgress();
                            // A missing record or an empty face path cannot be compared, so the
                            // error dialog carries the exit tag and the screen closes.
                            if (result != null && !InputHelper.isEmpty(result.getFacePath())) {
                                mIcFacePath = result.getFacePath();
                                view.showIcFace(mIcFacePath);
                                // Detection starts only after mIcFacePath is set, because
                                // onFaceCompared builds its upload from it.
                                view.startLiveDetection();
                            } else {
                                view.showMessage(R.string.error, R.string.err_unexpected,
                                        R.drawable.ic_error, FaceVerificationActivity.DIALOG_EXIT);
                            }
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                view.showMessage(R.string.error, R.string.err_unexpected,
                                        R.drawable.ic_error, FaceVerificationActivity.DIALOG_EXIT);
                            });
                        }));
    }

    private void onFaceCompared(String data) {
        // Uploads the stored ID image as the imageIdCard part; the full local path is also sent as
        // the part's filename.
        File file = new File(mIcFacePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("imageIdCard", mIcFacePath,
                RequestBody.create(MediaType.parse("image/*"), file));

        // The liveness package is sent as a plain-text part next to the image.
        RequestBody livenessImage = RequestBody.create(MediaType.parse("text/plain"), data);

        // Because subscribeOn applies upstream, the base64 decoding and file saving in
        // onFaceCompareResult also run on the io scheduler.
        manageDisposable(mRemoteService.verifyFaces(TOKEN, image, livenessImage)
                .flatMapSingle(this::onFaceCompareResult)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> {
                    sendToView(view -> {
                        view.enableVerifyBtn(false);
                        view.showVerifyingProgress(true);
                    });
                })
                .subscribe(result -> sendToView(view -> {
                            mConfidence = result.getConfidence();
                            mLiveFacePath = result.getPath();
                            // For example, a confidence of 75.0 fails and 75.1 passes, since the
                            // test is strictly greater than 75.
                            if (mConfidence > mThreshold) {
                                onFaceVerificationPassed(view);
                            } else {
                                onFaceVerificationFailed(view);
                            }
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> onFaceVerificationError(view, throwable));
                        }));
    }

    /**
     * Turns the response into a confidence and a saved local image. A missing result or confidence
     * emits an error, which ends in onFaceVerificationError with the generic message. Otherwise
     * the base64 liveness image is decoded, written to a new file, and that path is returned with
     * the score.
     */
    private Single<TDConfidenceLiveFace> onFaceCompareResult(TDResponse response) {
        return Single.create(emitter -> {
            if (response == null || response.getResultIdcard() == null ||
                    response.getResultIdcard().getConfidence() == null) {
                emitter.onError(new Throwable());
            } else {
                Double confidence = response.getResultIdcard().getConfidence();
                File file = FileHelper.generateFile();
                Bitmap bitmap = BitmapHelper.fromBase64(response.getResultIdcard().getLivenessImageBase64());
                String path = BitmapHelper.saveBitmap(bitmap, file);
                TDConfidenceLiveFace result = new TDConfidenceLiveFace();
                result.setConfidence(confidence);
                result.setPath(path);
                emitter.onSuccess(result);
            }
        });
    }

    /**
     * Re-enables Verify so the user can retry, and keeps Next disabled.
     */
    private void onFaceVerificationFailed(FaceVerificationMvp.View view) {
        view.enableVerifyBtn(true);
        view.showVerifyingProgress(false);
        view.hideResult(false);
        view.showResult(false);
        view.enableNextBtn(false);
        view.showDetectedFace(mLiveFacePath);
    }

    /**
     * Identical to the failure path except for the result flag and the enabled Next button.
     */
    private void onFaceVerificationPassed(FaceVerificationMvp.View view) {
        view.enableVerifyBtn(true);
        view.showVerifyingProgress(false);
        view.hideResult(false);
        view.showResult(true);
        view.enableNextBtn(true);
        view.showDetectedFace(mLiveFacePath);
    }

    private void onFaceVerificationError(FaceVerificationMvp.View view, Throwable throwable) {
        // Network-host failures get the no-network message; everything else, including the empty
        // Throwable from onFaceCompareResult, gets the generic one.
        int msgRes = isHostError(throwable) ? R.string.err_no_network : R.string.err_unexpected;
        view.enableVerifyBtn(true);
        view.showVerifyingProgress(false);
        // Hides the result panel so an earlier match cannot stay on screen after a failed attempt.
        view.hideResult(true);
        // DIALOG_OK keeps the screen open so Verify can be pressed again.
        view.showMessage(R.string.error, msgRes, R.drawable.ic_error, FaceVerificationActivity.DIALOG_OK);
        view.enableNextBtn(false);
    }

    @Override
    public void onNextClicked() {
        // Mode 1 must persist the live face before leaving; other modes navigate directly.
        if (mMode == 1) {
            saveDetectedImage();
        } else {
            sendToView(FaceVerificationMvp.View::gotoNextScreen);
        }
    }

    private void saveDetectedImage() {
        // Saves the path and confidence from the last passing comparison; only after the save
        // completes does gotoNextScreen open personal info.
        manageDisposable(mLocalService.saveLiveFaceInfo(mLiveFacePath, mConfidence)
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.saving)))
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(() -> sendToView(FaceVerificationMvp.View::gotoNextScreen),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> view.showMessage(R.string.error, R.string.err_unexpected,
                                    R.drawable.ic_error, FaceVerificationActivity.DIALOG_OK));
                        }));
    }


    private void onFaceAuth(String data) {
        // The authentication request carries only the liveness package and the mobile number from
        // init, which may be null.
        FaceAuthRequest request = new FaceAuthRequest();
        request.setLiveness(data);
        request.setMobile(mMobileNo);

        manageDisposable(mRemoteService.faceAuth(request)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.authenticating)))
                .subscribe(result -> sendToView(view -> {
                            view.hideProgress();
                            // Only the exact status "success" passes; a null or different status
                            // is handled as a failed match.
                            if (TextUtils.equals(result.getStatus(), "success")) {
                                // The country code is stored before navigation, so the next screen
                                // can read it.
                                mLocalService.setPersonCountryCode(result.getCountryCode());
                                onFaceVerificationPassed(view);
                                // The pass UI is updated first, then gotoBenefitList opens the
                                // list and finishes this screen without waiting for Next.
                                view.gotoBenefitList();
                            } else {
                                onFaceVerificationFailed(view);
                            }
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                // The progress is hidden first, then the shared error path shows
                                // the dialog and resets the buttons.
                                onFaceVerificationError(view, throwable);
                            });
                        }));
    }
}
