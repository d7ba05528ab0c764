/*
 * Contract for the instruction screen; it adds nothing beyond the base view and presenter.
 */
package com.solteria.valyou.ui.instruction;

import com.solteria.valyou.base.mvp.BaseMvp;

public interface InstructionMvp extends BaseMvp {
    interface View extends BaseMvp.FAView {
    }
    interface Presenter extends BaseMvp.FAPresenter {
    }
}
