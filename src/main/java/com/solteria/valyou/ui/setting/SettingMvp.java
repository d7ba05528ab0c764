/*
 * Settings screen contracts that add nothing to the base view and presenter.
 */
package com.solteria.valyou.ui.setting;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface SettingMvp extends BaseMvp {
    interface View extends BaseMvp.FAView {

    }

    interface Presenter extends BaseMvp.FAPresenter {

    }
}
