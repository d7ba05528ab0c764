/*
 * Drives the document scan screen. init caches the selected country from local storage.
 * onHighResCaptured starts two independent tasks: one sends the stored front image to remote OCR,
 * plus the back side when App.isMykad(); the other loads the stored image paths. The OCR result is
 * saved locally and shown, and Next is enabled only when the OCR nationality code matches the
 * selected country code. onNextClicked must run before onSavePersonalInfo, because it supplies
 * mPersonEntity. Saving then replaces the stored personal info and runs a sanction check by full
 * name. Every subscription goes through manageDisposable, and results are handled on the main
 * thread.
 */
package com.solteria.valyou.ui.scan.regulaScan;

import android.text.TextUtils;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.domain.models.MasterNationalityEntity;
import com.solteria.valyou.domain.models.OcrModel;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.regula.PFieldMap;
import com.solteria.valyou.domain.models.regula.PFieldMapEntity;
import com.solteria.valyou.domain.models.regula.RegulaImage;
import com.solteria.valyou.domain.models.regula.RegulaRequest;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

public class RegulaScanPresenter
        extends BasePresenter<RegulaScanMvp.View>
        implements RegulaScanMvp.Presenter
{
    /**
     * Injected collaborators: local storage, remote API, and the scheduler manager that supplies
     * the io and main-thread schedulers used by every chain here.
     */
    private final ISchedulerManager mSchedulerManager;
    private final ILocalService     mLocalService;
    private final IRemoteService    mRemoteService;

    /**
     * Set only by onNextClicked; onSavePersonalInfo writes into it, so it must be called after
     * onNextClicked.
     */
    private PersonalInfoEntity mPersonEntity;

    /**
     * Filled asynchronously by init and stays null until that load finishes; onOcrCompleted shows
     * an exit dialog if OCR returns first.
     */
    private CountryListResponseEntity mCountryResponse;
    private List<MasterNationalityEntity> mNationalityList;
    /**
     * Set only by saveRegulaImage from the image in the OCR response; the other paths are copied
     * from stored personal info in loadImages.
     */
    private String mFullPath;
    private String mFacePath;
    private String mFullPathWithoutFlash;
    private String mFullPathWithFlash;
    private String mHighResPath;
    private String mBackSideWithoutFlash;
    private String mBackSideWithFlash;

    public RegulaScanPresenter(ILocalService localService,
                               IRemoteService remoteService,
                               ISchedulerManager schedulerManager)
    {
        super(schedulerManager);
        mSchedulerManager = schedulerManager;
        mLocalService = localService;
        mRemoteService = remoteService;
    }

    @Override
    public void init() {
        // The two loads run independently on io. A failure is only printed, which leaves the field
        // null.
        manageDisposable(
                mLocalService.getMasterNationalities()
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(nationalityList -> mNationalityList = nationalityList, Throwable::printStackTrace));

        manageDisposable(
                mLocalService.getSelectedCountry()
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(countryResponse -> mCountryResponse = countryResponse, Throwable::printStackTrace));
    }

    @Override
    public void onHighResCaptured() {
        // These two tasks are not chained, so OCR may complete before or after the image paths are
        // loaded.
        ocrDocument();
        loadImages();
    }

    private void loadImages() {
        manageDisposable(
                mLocalService.getPersonalInfo()
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(entity -> sendToView(view -> {
                            // Caches the stored paths so onSavePersonalInfo can write them back
                            // and allTheImagesPresent can check them.
                            mFacePath = entity.getFacePath();
                            mFullPathWithoutFlash = entity.getFullPathWithoutFlash();
                            mFullPathWithFlash = entity.getFullPathFlash();
                            mHighResPath = entity.getHighResPath();
                            mBackSideWithoutFlash = entity.getBackSideWithoutFlash();
                            mBackSideWithFlash = entity.getBackSideWithFlash();

                            view.showCaptureFace(mFacePath);
                        }), Throwable::printStackTrace));
    }

    private void ocrDocument() {
        manageDisposable(
                prepareRegulaRequest()
                        .flatMapObservable(mRemoteService::regulaOcr)
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.loading)))
                        .subscribe(responseModel -> sendToView(view -> {
                            view.hideProgress();
                            onOcrCompleted(responseModel, view);
                        }), throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                // Errors that handleCommonError does not claim fall back to a
                                // generic error dialog.
                                if (!handleCommonError(throwable))
                                    view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK");
                            });
                        })
        );
    }

    private void onOcrCompleted(ResponseModel model, RegulaScanMvp.View view) {
        // The returned image is saved only when the response status is "success" and at least one
        // image came back.
        RegulaImage regulaImage = getOcrImageFromResponse(model);
        if (regulaImage != null) saveRegulaImage(regulaImage);

        List<PFieldMapEntity> ocrResult = PFieldMap.getOcrResultFromResponse(model);
        // A null field list is treated as failed OCR: Next is disabled and the server's own
        // message is shown.
        if (ocrResult != null) {
            saveRegulaResult(ocrResult);

            OcrModel ocrModel = PFieldMap.getOcrModel(ocrResult, model.getDocumentType());

            view.showOcrInfo(ocrModel);

            if (mCountryResponse == null) {
                view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_EXIT" );
            } else {
                String selectCode = mCountryResponse.getCountryCode();
                String ocrCode = (ocrModel == null)? null : ocrModel.getNatCode();
                Logger.d("selectedCode => " + selectCode);
                Logger.d("ocr code => " + ocrCode);
                // TextUtils.equals treats two nulls as equal, so a null OCR model gives a null
                // code that matches only a null selected code. For example, selected "X" and OCR
                // "X" enables Next, while "X" against "Y" disables it and warns.
                if (!TextUtils.equals(selectCode, ocrCode)) {
                    view.showMessage(R.string.error, R.string.err_wrong_passport, R.drawable.ic_error, "DIALOG_OK");
                    view.enableNextBtn(false);
                } else {
                    view.enableNextBtn(true);
                }
            }
        } else  {
            view.enableNextBtn(false);
            view.showMessage(R.string.error, model.getMessage(), R.drawable.ic_error, "DIALOG_OK");
        }
    }

    private void saveRegulaResult(List<PFieldMapEntity> entityList) {
        // Fire-and-forget save; a failure is only printed and does not change the screen.
        manageDisposable(
                mLocalService.saveRegulaOcrInfo(entityList)
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(() -> {}, Throwable::printStackTrace));
    }

    private void saveRegulaImage(RegulaImage regulaImage) {
        manageDisposable(
                Single.create((SingleEmitter<String> emitter) -> {
                    try {
                        // Decodes the base64 image, writes it to a newly generated file, and
                        // stores the path synchronously on io. Any exception goes to onError,
                        // which is only printed, so mFullPath stays unset and allTheImagesPresent
                        // will fail.
                        String path = BitmapHelper.saveBitmap(BitmapHelper.fromBase64(regulaImage.getBase64ImageString()),
                                FileHelper.generateFile());
                        mLocalService.setFullImgPathSync(path);
                        emitter.onSuccess(path);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(fullPath -> mFullPath = fullPath, Throwable::printStackTrace));
    }

    private RegulaImage getOcrImageFromResponse(ResponseModel model) {
        if (TextUtils.equals("success", model.getStatus())) {
            List<RegulaImage> regulaImage = model.getImages();
            if (regulaImage != null && regulaImage.size() > 0) {
                // Only the first image is used; the comparison with "success" is case-sensitive.
                return regulaImage.get(0);
            }
        }

        return null;
    }

    @Override
    public void onSavePersonalInfo() {
        mPersonEntity.setFullPath(mFullPath);
        mPersonEntity.setFacePath(mFacePath);
        mPersonEntity.setHighResPath(mHighResPath);
        mPersonEntity.setFullPathWithoutFlash(mFullPathWithoutFlash);
        mPersonEntity.setFullPathFlash(mFullPathWithFlash);
        mPersonEntity.setBackSideWithoutFlash(mBackSideWithoutFlash);
        mPersonEntity.setBackSideWithFlash(mBackSideWithFlash);

        // The country number, not the country code, is stored on the person.
        mPersonEntity.setCountryCode(mCountryResponse.getCountryNo());
        manageDisposable(
                mLocalService.clearAndStorePersonalInfo(mPersonEntity)
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.saving)))
                        .subscribe(() -> sendToView(view -> {
                            checkSanction(mPersonEntity.getFullName());
                        }), throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK"));
                        })
        );
    }

    @Override
    public void onNextClicked(PersonalInfoEntity entity) {
        // Kept for onSavePersonalInfo, which runs after the user confirms the dialog shown below.
        mPersonEntity = entity;
        sendToView(view -> {
            if (!allTheImagesPresent()) {
                view.showMessage(R.string.error, R.string.err_mssing_img, R.drawable.ic_error, "DIALOG_OK");
            } else view.showConfirmationDialog();
        });
    }

    private void checkSanction(String personName) {
        manageDisposable(
                mRemoteService.checkSanction(personName)
                        .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.progress_sanction)))
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(response -> sendToView(view -> {
                            view.hideProgress();

                            // Only status "1" lets the flow continue; any other status shows the
                            // server's message in an exit dialog. Progress is hidden on both the
                            // success and error paths.
                            if (TextUtils.equals(response.getStatus(), "1")) {
                                view.goToNextScreen();
                            } else {
                                view.showMessage(R.string.error, response.getStatusMessage(), R.drawable.ic_error, "DIALOG_EXIT");
                            }

                        }), throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                if (!handleCommonError(throwable)) {
                                    view.showMessage(R.string.error, throwable.getMessage(), "DIALOG_OK");
                                }
                            });
                        })
        );
    }

    private boolean allTheImagesPresent() {
        // Both back-side paths are left out; the five front and face paths must each be non-null
        // and non-empty.
        return !TextUtils.isEmpty(mFacePath)
                && !TextUtils.isEmpty(mFullPath)
                && !TextUtils.isEmpty(mHighResPath)
                && !TextUtils.isEmpty(mFullPathWithFlash)
                && !TextUtils.isEmpty(mFullPathWithoutFlash);
    }

    private Single<RegulaRequest> prepareRegulaRequest() {
        return Single.create((SingleEmitter<RegulaRequest> emitter) -> {
            try {
                String frontPath = mLocalService.getFullPathWithoutFlashSync();
                String backPath = null;
                // Outside MyKad mode the back path stays null, and null is passed on to the
                // request builder.
                if (App.isMykad()) {
                    backPath = mLocalService.getBackSideDocWithoutFlashSync();
                }
                Logger.d("front side for ocr => " + frontPath);
                Logger.d("back side for ocr => " + backPath);
                emitter.onSuccess(RegulaRequest.prepareOcrRequest(frontPath, backPath));
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }
}
