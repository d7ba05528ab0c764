/*
 * Saves a captured image pair off the main thread, then tells the view to finish. init stores the
 * side, and onNextClicked uses it to pick one of two Completables. The front-side one crops a
 * face, re-saves both images, resets personal info and records every path in the local service.
 * The back-side one only re-saves both images and records their paths. Both run on the io
 * scheduler and report on the main thread. The view gets a progress indicator at subscribe time,
 * then either returnResult or an error dialog.
 */
package com.solteria.valyou.ui.highRes;

import android.graphics.Bitmap;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.face.FaceNotFoundException;
import com.solteria.valyou.provider.face.FaceProvider;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Completable;

public class HighResPresenter extends BasePresenter<HighResMvp.View> implements HighResMvp.Presenter {

    private final ISchedulerManager mSchedulerManager;
    private final ILocalService mLocalService;
    /**
     * Set by init; if init is never called it stays false and Next takes the front-side path.
     */
    private boolean mIsBackSide;

    public HighResPresenter(ILocalService localService,
                            ISchedulerManager schedulerManager) {
        super(schedulerManager);
        this.mSchedulerManager = schedulerManager;
        this.mLocalService = localService;
    }

    @Override
    public void onNextClicked(String path, String flashPath) {
        if(this.mIsBackSide){
            saveForBackDoc(path, flashPath);
            return;
        }
        saveForFrontDoc(path, flashPath);
    }

    /**
     * Any failure in the back-side save shows the generic unexpected-error dialog, since there is
     * no face step to report.
     */
    private void saveForBackDoc(String path, String flashPath){
        manageDisposable(
            compressAndSaveBackSide(path, flashPath)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.saving)))
                .subscribe(() -> {
                    sendToView(HighResMvp.View::returnResult);
                },  throwable -> {
                        sendToView(view -> view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK"));
                })
        );
    }

    /**
     * FaceNotFoundException gets its own message; every other error falls back to the generic
     * dialog.
     */
    private void saveForFrontDoc(String path, String flashPath){
        manageDisposable(
            cropFaceAndSaveImages(path, flashPath)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress(R.string.saving)))
                .subscribe(() -> {
                    sendToView(HighResMvp.View::returnResult);
                },  throwable -> {
                        throwable.printStackTrace();
                        sendToView(view -> {
                            if (throwable instanceof FaceNotFoundException)
                                view.showMessage(R.string.error, R.string.err_face_not_found, R.drawable.ic_error, "DIALOG_OK");
                            else
                                view.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK");
                        });
                })
        );
    }

    @Override
    public void init(boolean isBackSide) {
        this.mIsBackSide = isBackSide;
    }

    /**
     * The face check comes first, so a missing face fails before any file is written. All files
     * are saved before the local service is touched, so an exception while saving leaves the
     * stored info unchanged. The stored high-res path is the original capture path; the face and
     * the two re-saved images get newly generated files.
     */
    private Completable cropFaceAndSaveImages(String highResImage, String flashPath){
        return Completable.create(emitter -> {
            try {
                Bitmap faceBitmap = FaceProvider.getFace(highResImage);
                if(faceBitmap == null){
                    emitter.onError(new FaceNotFoundException());
                    return;
                }
                String facePath = BitmapHelper.saveBitmap(faceBitmap, FileHelper.generateFile());
                // Only the plain image is written with an explicit quality of 90; the face and
                // flash images use the two-argument overload.
                String compressedPath = BitmapHelper.saveBitmap(BitmapHelper.getBitmap(highResImage), FileHelper.generateFile(), 90);
                String compressedFlashPath = BitmapHelper.saveBitmap(BitmapHelper.getBitmap(flashPath), FileHelper.generateFile());

                Logger.d("compressed path => "+compressedPath);
                Logger.d("compressed flash path => "+compressedFlashPath);

                // Personal info is replaced with an empty entity before the new paths are
                // recorded.
                mLocalService.clearAndStorePersonalInfoSync(new PersonalInfoEntity());
                mLocalService.setHighResPathSync(highResImage);
                mLocalService.setFacePathSync(facePath);
                mLocalService.setFullPathWithFlashSync(compressedFlashPath);
                mLocalService.setFullPathWithoutFlashSync(compressedPath);
                emitter.onComplete();
            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }

    /**
     * Unlike the front side, there is no face check and no personal-info reset, and both images
     * use the two-argument save.
     */
    private Completable compressAndSaveBackSide(String highResImage, String flashPath){
        return Completable.create(emitter -> {
            try {
                String compressedPath = BitmapHelper.saveBitmap(BitmapHelper.getBitmap(highResImage), FileHelper.generateFile());
                String compressedFlashPath = BitmapHelper.saveBitmap(BitmapHelper.getBitmap(flashPath), FileHelper.generateFile());

                Logger.d("backside compressed path => "+compressedPath);
                Logger.d("backside compressed flash path => "+compressedFlashPath);

                mLocalService.setBackSideWithFlashSync(compressedFlashPath);
                mLocalService.setBackSideWithoutFlashSync(compressedPath);
                emitter.onComplete();
            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }
}
