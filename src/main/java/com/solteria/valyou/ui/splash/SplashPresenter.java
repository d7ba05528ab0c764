/*
 * Runs the splash screen's startup load in two chained stages on the io scheduler, delivering
 * results on the main thread. init first reads seven bundled CSV resources and saves each list
 * locally. Only if that succeeds does loadCountryList fetch the bank list and then the country
 * list from the remote service, store them, delete the root folder and clear the user database.
 * When the chain completes, the presenter sends gotoNext, asking for language selection when no
 * preferred language is stored. An error at any step shows the same Reload/Exit dialog tagged
 * DIALOG_MASTER_FAILED. All subscriptions go through manageDisposable.
 */
package com.solteria.valyou.ui.splash;

import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.MasterCityEntity;
import com.solteria.valyou.domain.models.MasterIdTypeEntity;
import com.solteria.valyou.domain.models.MasterNationalityEntity;
import com.solteria.valyou.domain.models.MasterOccupationEntity;
import com.solteria.valyou.domain.models.MasterProvinceEntity;
import com.solteria.valyou.domain.models.MasterReceivingCountryEntity;
import com.solteria.valyou.domain.models.MasterRelationEntity;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.CsvHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Completable;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashMvp.View> implements SplashMvp.Presenter {

    private final CsvHelper mCsvHelper;
    private ISchedulerManager mSchedulerManager;
    private ILocalService mLocalService;
    private IRemoteService mRemoteService;

    public SplashPresenter(CsvHelper csvHelper, IRemoteService remoteService, ILocalService localService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        this.mSchedulerManager = schedulerManager;
        this.mLocalService = localService;
        this.mRemoteService = remoteService;
        this.mCsvHelper = csvHelper;
    }

    @Override
    public void init() {
        // The second stage is started from this success callback, so the remote calls run only
        // after the local stage completes.
        manageDisposable(
                loadInitialMasterData()
                        .subscribeOn(mSchedulerManager.io())
                        .observeOn(mSchedulerManager.mainThread())
                        .subscribe(
                                this::loadCountryList,
                                throwable -> {
                                    throwable.printStackTrace();
                                    // The same Reload/Exit dialog as a failed list download.
                                    sendToView(v -> v.showMessage(R.string.error, R.string.master_data_failed,
                                            R.drawable.ic_error, R.string.reload, R.string.exit, false, SplashActivity.DIALOG_MASTER_FAILED));
                                }
                        )
        );
    }

    private void loadCountryList() {
        // Each andThen waits for the previous Completable to finish, so the steps run strictly in
        // order. A failure at any point skips the remaining steps, including the folder deletion
        // and database clearing, and goes straight to the error handler.
        manageDisposable(mRemoteService.getBankList()
                .flatMapCompletable(this::saveBankListToDb)
                .andThen(mRemoteService.getCountryList())
                .flatMapCompletable(this::saveCountryListToDb)
                .andThen(FileHelper.deleteRootFolder())
                .andThen(mLocalService.clearUserDb())
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(v -> {
                }))
                .subscribe(
                        () -> sendToView(v -> v.gotoNext(needToSelectLang())),
                        throwable -> {
                            // Reload goes back through the activity to init, so a retry also
                            // repeats the local CSV stage.
                            throwable.printStackTrace();
                            sendToView(v -> v.showMessage(R.string.error, R.string.master_data_failed,
                                    R.drawable.ic_error, R.string.reload, R.string.exit, false, SplashActivity.DIALOG_MASTER_FAILED));
                        }
                ));
    }

    /**
     * Only a status exactly equal to "success" leads to saving the bank list. Anything else,
     * including a null status, becomes an error carrying the server's status message, which stops
     * the chain.
     */
    private Completable saveBankListToDb(ResponseModel responseModel) {
        if (TextUtils.equals(responseModel.getStatus(), "success")) {
            Logger.d("bank entities list =>" + responseModel.getBankEntityList());
            return mLocalService.saveMasterBanks(responseModel.getBankEntityList());
        }
        return Completable.error(new Throwable(responseModel.getStatusMessage()));
    }

    /**
     * Applies the same status rule as the bank list, here to the country list.
     */
    private Completable saveCountryListToDb(ResponseModel response) {
        if (TextUtils.equals(response.getStatus(), "success")) {
            return mLocalService.saveCountryList(response.getCountryList());
        }
        return Completable.error(new Throwable(response.getStatusMessage()));
    }

    /**
     * True when the stored preferred language is null or empty, for example before one has ever
     * been chosen.
     */
    private boolean needToSelectLang() {
        return TextUtils.isEmpty(mLocalService.getPreferredLang());
    }


    /**
     * Wraps the synchronous CSV loads and local save calls in a Completable so they run on the
     * scheduler chosen in init. All seven files are parsed before the first save call, so an
     * exception while parsing reaches no save. Any exception is passed to onError instead of
     * escaping the emitter.
     */
    private Completable loadInitialMasterData() {
        return Completable.create(emitter -> {
            try {
                List<MasterProvinceEntity> provinceEntityList = mCsvHelper.load(R.raw.province, MasterProvinceEntity.class);
                List<MasterCityEntity> cityEntityList = mCsvHelper.load(R.raw.city, MasterCityEntity.class);
                List<MasterIdTypeEntity> idTypeEntityList = mCsvHelper.load(R.raw.id_type, MasterIdTypeEntity.class);
                List<MasterNationalityEntity> nationalityEntityList = mCsvHelper.load(R.raw.nationality, MasterNationalityEntity.class);
                List<MasterOccupationEntity> occupationEntityList = mCsvHelper.load(R.raw.occupations, MasterOccupationEntity.class);
                List<MasterReceivingCountryEntity> receivingCountryEntityList = mCsvHelper.load(R.raw.received_country, MasterReceivingCountryEntity.class);
                List<MasterRelationEntity> relationEntityList = mCsvHelper.load(R.raw.relations, MasterRelationEntity.class);
                mLocalService.saveMasterProvinces(provinceEntityList);
                mLocalService.saveMasterCities(cityEntityList);
                mLocalService.saveMasterIdTypes(idTypeEntityList);
                mLocalService.saveMasterNationalities(nationalityEntityList);
                mLocalService.saveMasterOccupations(occupationEntityList);
                mLocalService.saveMasterReceivedCountries(receivingCountryEntityList);
                mLocalService.saveMasterRelations(relationEntityList);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
