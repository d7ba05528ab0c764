/*
 * Contract for the scan screen: the view forwards capture, next and confirm events to Presenter,
 * which pushes OCR data, the face image, button state, the confirmation dialog and navigation back
 * through View.
 */
package com.solteria.valyou.ui.scan.regulaScan;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.OcrModel;
import com.solteria.valyou.domain.models.PersonalInfoEntity;

public interface RegulaScanMvp extends BaseMvp {

  interface Presenter extends FAPresenter {

    void init();
    void onNextClicked(PersonalInfoEntity entity);
    void onHighResCaptured();
    void onSavePersonalInfo();
  }

  interface View extends FAView {
    void showOcrInfo(OcrModel ocrInfo);
    void enableNextBtn(boolean value);
    void goToNextScreen();
    void showCaptureFace(String filePath);
    void showConfirmationDialog();
  }
}
