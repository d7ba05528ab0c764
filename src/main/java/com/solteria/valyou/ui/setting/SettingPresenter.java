/*
 * Settings presenter with no behaviour of its own; it only passes the scheduler manager to
 * BasePresenter.
 */
package com.solteria.valyou.ui.setting;

import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

public class SettingPresenter
        extends BasePresenter<SettingMvp.View>
        implements SettingMvp.Presenter
{
    public SettingPresenter(ISchedulerManager schedulerManager) {
        super(schedulerManager);
    }
}
