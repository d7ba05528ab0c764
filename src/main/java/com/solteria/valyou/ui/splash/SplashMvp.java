/*
 * Splash contract: the presenter's init starts loading, and the view's gotoNext receives where to
 * go next.
 */
package com.solteria.valyou.ui.splash;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface SplashMvp extends BaseMvp {

    interface View extends FAView {
        void gotoNext(boolean needsToSelectLang);
    }

    interface Presenter extends FAPresenter {
        void init();
    }
}
