/*
 * Contract for the back-side screen: the view offers navigation, and the presenter receives Next
 * and capture events.
 */
package com.solteria.valyou.ui.mykadBack;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface MyKadBackSideMvp {

    interface View extends BaseMvp.FAView {

        void gotoNextScreen();
    }

    interface Presenter extends BaseMvp.FAPresenter {

        void onNext(String ic);

        void onImageCapture();
    }

}
