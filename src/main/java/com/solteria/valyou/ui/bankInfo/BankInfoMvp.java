package com.solteria.valyou.ui.bankInfo;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterBankEntity;

import java.util.List;

/**
 * Contract between the bank selection screen and its presenter.
 */
public interface BankInfoMvp extends BaseMvp {

    interface Presenter extends BaseMvp.FAPresenter {

        void init();
        void onNextClicked(MasterBankEntity bankEntity);
    }

    interface View extends BaseMvp.FAView {

        void gotoNext();
        /**
         * The items are master banks. The activity casts the selection back to MasterBankEntity.
         */
        void setupBankSpn(List<DisplayableInterface> items);
    }
}
