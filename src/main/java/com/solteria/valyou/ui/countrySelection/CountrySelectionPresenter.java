/*
 * Loads the country list from local storage behind a progress dialog and hands it to the view. On
 * failure it shows an error dialog tagged DIALOG_EXIT, which the activity turns into reload or
 * exit. A selection is saved to local storage and then triggers navigation. Both operations work
 * on the io scheduler, deliver on the main thread and register their disposables with the base
 * presenter.
 */
package com.solteria.valyou.ui.countrySelection;

import android.text.TextUtils;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.disposables.Disposable;

public class CountrySelectionPresenter extends BasePresenter<CountrySelectionMvp.View> implements CountrySelectionMvp.Presenter {

    private final ILocalService mLocalService;
    private final ISchedulerManager mSchedulerManager;

    public CountrySelectionPresenter(ILocalService localService, ISchedulerManager schedulerManager) {
        super(schedulerManager);

        this.mLocalService = localService;
        this.mSchedulerManager = schedulerManager;
    }

    @Override
    public void onCountrySelected(CountryListResponseEntity entity) {
        // country number "1" marks a MyKad document
        App.setIsMykad(TextUtils.equals(entity.getCountryNo(), "1"));
        // The App flag is set before the selection is saved, so it changes even if saving fails.
        // Navigation waits for the save to complete; an error only shows a toast.
        Disposable disposable = mLocalService.setSelectedCountry(entity.getId())
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(() -> sendToView(CountrySelectionMvp.View::gotoNextScreen), throwable -> sendToView(view -> view.showToast(throwable.getMessage())));

        manageDisposable(disposable);
    }

    @Override
    public void init() {
        // Can run more than once, since the activity calls it again on Reload; each call starts a
        // fresh subscription and a fresh progress dialog.
        Disposable disposable = mLocalService.getCountryList()
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable1 -> sendToView(view -> view.showProgress(R.string.loading)))
                .subscribe(list -> sendToView(view -> {
                            view.hideProgress();
                            view.setupCountryList(list);
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                // Uses the DIALOG_EXIT tag so the activity maps the positive
                                // button to another init call and the negative one to finish.
                                view.showMessage(R.string.error,
                                        R.string.err_no_country,
                                        R.drawable.ic_error,
                                        R.string.reload,
                                        R.string.exit,
                                        false,
                                        CountrySelectionActivity.DIALOG_EXIT);
                            });
                        });

        manageDisposable(disposable);
    }
}
