/*
 * Presenter for the instruction screen, with no behaviour of its own beyond what BasePresenter
 * gets from the scheduler manager.
 */
package com.solteria.valyou.ui.instruction;

import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

public class InstructionPresenter extends BasePresenter<InstructionMvp.View> implements InstructionMvp.Presenter {

    public InstructionPresenter(ISchedulerManager schedulerManager) {
        super(schedulerManager);
    }
}
