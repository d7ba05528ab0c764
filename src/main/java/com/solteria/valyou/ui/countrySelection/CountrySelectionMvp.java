/*
 * Contract for the country selection screen: the presenter loads the list and handles a pick, and
 * the view shows the list and moves on.
 */
package com.solteria.valyou.ui.countrySelection;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.CountryListResponseEntity;

import java.util.List;

public interface CountrySelectionMvp extends BaseMvp {
    interface Presenter extends FAPresenter {
        void init();

        void onCountrySelected(CountryListResponseEntity entity);
    }

    interface View extends FAView {
        void gotoNextScreen();

        void setupCountryList(List<CountryListResponseEntity> list);

    }
}
