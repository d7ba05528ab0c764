/*
 * Main menu contract: the view exposes startRegisterStep, which runs a permission check before
 * navigating, and the presenter adds nothing to the base contract.
 */
package com.solteria.valyou.ui.mainMenu;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface MainMenuMvp extends BaseMvp {
    interface View extends BaseMvp.FAView {

        void startRegisterStep();
    }

    interface Presenter extends BaseMvp.FAPresenter {

    }
}
