/*
 * Presenter for the main menu that passes the scheduler manager to BasePresenter and keeps both
 * services in fields; it declares no behaviour of its own.
 */
package com.solteria.valyou.ui.mainMenu;

import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

public class MainMenuPresenter extends BasePresenter<MainMenuMvp.View> implements MainMenuMvp.Presenter {

    private final ISchedulerManager mSchedulerManager;
    private final ILocalService mLocalService;

    public MainMenuPresenter(ILocalService localService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        this.mSchedulerManager = schedulerManager;
        this.mLocalService = localService;
    }
}
