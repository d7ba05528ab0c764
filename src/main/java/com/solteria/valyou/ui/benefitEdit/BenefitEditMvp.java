/*
 * Contract for the beneficiary edit screen: the view calls init once with the launch data and
 * onSave with a validated model. The presenter replies by filling both spinners and, for an
 * existing item, prepopulating the fields.
 */
package com.solteria.valyou.ui.benefitEdit;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.domain.models.DisplayableInterface;

import java.util.List;

public interface BenefitEditMvp extends BaseMvp {
    interface Presenter extends BaseMvp.FAPresenter {
        void init(BeneficiaryParcelable model, boolean isExistingItem, int mode, String mobile);

        void onSave(BeneficiaryParcelable model);

    }

    interface View extends BaseMvp.FAView {
        void setupCountrySpinner(List<DisplayableInterface> countries, String defaultId, boolean didEnableSpinner);

        void setupRelationSpinner(List<DisplayableInterface> relations);

        void prepopulateFields(BeneficiaryParcelable model);
    }

}
