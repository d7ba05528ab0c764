/*
 * Reads master data from the local service and saves the form through it. Each chain runs on the
 * io scheduler and delivers on the main thread. Every subscription is handed to manageDisposable,
 * and all view updates go through sendToView. init loads provinces, then occupations, then the
 * selected country as one sequence. onProvinceSelected reloads the city list, and onNextClicked
 * saves the entity and then calls gotoNext.
 */
package com.solteria.valyou.ui.personalInfo;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterCityEntity;
import com.solteria.valyou.domain.models.MasterOccupationEntity;
import com.solteria.valyou.domain.models.MasterProvinceEntity;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoMvp.View>
implements PersonalInfoMvp.Presenter
{
  private final ISchedulerManager mSchedulerManager;
  private final ILocalService mLocalService;

  public PersonalInfoPresenter(ILocalService localService,
                               ISchedulerManager schedulerManager)
  {
    super(schedulerManager);
    // Keeps its own scheduler reference, besides passing it to the base class, for the
    // subscribeOn/observeOn calls below.
    this.mSchedulerManager = schedulerManager;
    this.mLocalService = localService;
  }

  @Override
  public void onNextClicked(PersonalInfoEntity personalInfoEntity)
  {
    // Progress is shown when the save is subscribed. Both the success path and the error path hide
    // it before navigating or showing the error.
    manageDisposable(mLocalService.saveExtraPersonalInfo(personalInfoEntity)
                                  .subscribeOn(mSchedulerManager.io())
                                  .observeOn(mSchedulerManager.mainThread())
                                  .doOnSubscribe((d) -> sendToView((v) -> v.showProgress(R.string.saving)))
                                  .subscribe
                                  (
                                    () -> sendToView((v) -> {
                                      v.hideProgress();
                                      v.gotoNext();
                                    }),
                                    (e) -> sendToView((v) -> {
                                      v.hideProgress();
                                      // This tag is a literal with the same text as the activity's
                                      // private DIALOG_OK constant.
                                      v.showMessage(R.string.error, R.string.err_unexpected, R.drawable.ic_error, "DIALOG_OK");
                                    })
                                  )
                    );
  }

  @Override
  public void init()
  {
    // concat subscribes to the three Singles one after another, each only after the previous one
    // succeeds. Results reach the view through each Single's doOnSuccess. The first error stops
    // the rest; for example, if occupations fail, provinces are already shown but the country is
    // never loaded, and the exit-tagged dialog appears.
    manageDisposable(Single.concat(getMasterProvince(), getMasterOccupation(), getSelectedCountry())
                           .subscribeOn(mSchedulerManager.io())
                           .observeOn(mSchedulerManager.mainThread())
                           .subscribe
                           (
                             (o) -> {},
                             (e) -> sendToView
                                    (
                                      (v) -> v.showMessage(R.string.error,
                                                           R.string.err_unexpected,
                                                           R.drawable.ic_error,
                                                           PersonalInfoActivity.DIALOG_EXIT)
                                    )
                           )
                    );
  }

  @Override
  public void onProvinceSelected(MasterProvinceEntity masterProvinceEntity)
  {
    manageDisposable
    (
      mLocalService.getCityByProvinceName(masterProvinceEntity.getLocationName())
                   .map((c) -> {
                     // The list is copied before sorting, so the list emitted by the service is
                     // not reordered in place.
                     List<MasterCityEntity> cityEntityList = new ArrayList<MasterCityEntity>(c);
                     // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" because
                     // uppercase letters compare lower.
                     Collections.sort(cityEntityList, (o1, o2) -> o1.getLocationName().compareTo(o2.getLocationName()));
                     return cityEntityList;
                   })
                   .subscribeOn(mSchedulerManager.io())
                   .observeOn(mSchedulerManager.mainThread())
                   .subscribe
                   (
                     (c) -> sendToView((v) -> v.setupCitySpinner(new ArrayList<DisplayableInterface>(c))),
                     Throwable::printStackTrace
                   )
    );
  }

  /**
   * Provinces are sorted by location name with the same case-sensitive order as cities. doOnError
   * prints the error and still passes it on to init's error handler.
   */
  private Single<List<MasterProvinceEntity>> getMasterProvince()
  {
    return mLocalService.getMasterProvinces()
                        .map((p) -> {
                          List<MasterProvinceEntity> provinceEntityList = new ArrayList<>(p);
                          Collections.sort(provinceEntityList, (o1, o2) -> o1.getLocationName().compareTo(o2.getLocationName()));
                          return provinceEntityList;
                        })
                        .doOnSuccess((p) -> sendToView((v) -> v.setupProvinceSpinner(new ArrayList<DisplayableInterface>(p))))
                        .doOnError(Throwable::printStackTrace);
  }

  private Single<List<MasterOccupationEntity>> getMasterOccupation()
  {
    // Occupations are shown in the order the service returns them, without sorting.
    return mLocalService.getMasterOccupations()
                        .doOnSuccess((o) -> sendToView((v) -> v.setupOccupationSpinner(new ArrayList<DisplayableInterface>(o))))
                        .doOnError(Throwable::printStackTrace);
  }

  private Single<CountryListResponseEntity> getSelectedCountry()
  {
    // This runs last in init's sequence, so the nationality field fills only after provinces and
    // occupations have loaded.
    return mLocalService.getSelectedCountry()
                        .doOnSuccess((c) -> sendToView((v) -> v.showSelectedCountry(c)))
                        .doOnError(Throwable::printStackTrace);
  }
}
