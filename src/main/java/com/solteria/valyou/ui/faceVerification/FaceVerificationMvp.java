/*
 * Defines the contract between the face-verification screen and its presenter: the view exposes UI
 * toggles, image display, the liveness capture and navigation, and the presenter takes the mode
 * and mobile number, the captured package and the Next click.
 */
package com.solteria.valyou.ui.faceVerification;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface FaceVerificationMvp extends BaseMvp {
    interface View extends BaseMvp.FAView {

        void gotoNextScreen();

        void enableVerifyBtn(boolean enable);

        void hideResult(boolean hide);

        void enableNextBtn(boolean enabled);

        void showVerifyingProgress(boolean show);

        void startLiveDetection();

        void showIcFace(String path);

        void showDetectedFace(String path);

        void showResult(boolean success);

        void gotoBenefitList();
    }

    interface Presenter extends BaseMvp.FAPresenter {

        void init(int mode, String mobileNo);

        void onNextClicked();

        /**
         * Receives the package produced by a successful liveness capture; how it is used depends
         * on the mode given to init.
         */
        void onFaceDetectionCompleted(String data);
    }
}
