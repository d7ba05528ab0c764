/*
 * Contract between the high-resolution capture screen and its presenter.
 */
package com.solteria.valyou.ui.highRes;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface HighResMvp extends BaseMvp {

    interface View extends BaseMvp.FAView {
        void returnResult();
    }
    interface Presenter extends BaseMvp.FAPresenter {
        void init(boolean isBackside);
        /**
         * Receives the plain and flash image paths once both are validated.
         */
        void onNextClicked(String imagePath, String imageFlash);
    }
}
