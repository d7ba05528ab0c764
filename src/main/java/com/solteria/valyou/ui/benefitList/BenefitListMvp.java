/*
 * Defines the contract between the beneficiary list screen and its presenter. The presenter calls
 * the View methods to update the list and navigate. The activity calls the Presenter methods on
 * user actions.
 */
package com.solteria.valyou.ui.benefitList;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.provider.location.LocationProvider;

import java.util.List;

public interface BenefitListMvp extends BaseMvp {
  interface View extends BaseMvp.FAView {
    void removeItemFromList(BeneficiaryParcelable item);

    void showRefreshing(boolean isShow);

    void resetItem(List<BeneficiaryParcelable> itemList);

    void gotoPaymentPage(String paymentLink);

    void gotoSuccessScreen();
  }

  interface Presenter extends BaseMvp.FAPresenter {
    void onItemDeleted(BeneficiaryParcelable item);

    void refreshList();

    /**
     * Receives the screen mode, the optional mobile number and the location provider.
     */
    void init(int mode, String mobile, LocationProvider provider);

    void onCreateAccount();
  }
}
