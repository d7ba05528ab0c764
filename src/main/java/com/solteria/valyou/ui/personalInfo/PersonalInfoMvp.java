/*
 * The contract between the personal-info screen and its presenter. The View receives spinner data,
 * the selected country and the call to move on. The Presenter receives startup, province selection
 * and the form data to save.
 */
package com.solteria.valyou.ui.personalInfo;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterProvinceEntity;
import com.solteria.valyou.domain.models.PersonalInfoEntity;

import java.util.List;

public interface PersonalInfoMvp extends BaseMvp
{
  interface View extends BaseMvp.FAView
  {
    void setupCitySpinner(List<DisplayableInterface> displayables);
    void setupProvinceSpinner(List<DisplayableInterface> displayables);
    void setupOccupationSpinner(List<DisplayableInterface> displayables);
    void showSelectedCountry(CountryListResponseEntity country);
    /**
     * The presenter calls this only after the save completes without error.
     */
    void gotoNext();
  }

  interface Presenter extends BaseMvp.FAPresenter
  {
    void init();
    void onProvinceSelected(MasterProvinceEntity province);
    /**
     * The activity passes only an entity that has passed its own validation.
     */
    void onNextClicked(PersonalInfoEntity personalInfoEntity);
  }
}
