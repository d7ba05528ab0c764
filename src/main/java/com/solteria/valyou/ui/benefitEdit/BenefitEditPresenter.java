/*
 * Loads the receiving-country and relation lists from local storage and sends them to the view;
 * for an existing beneficiary it then fills the form and keeps the id. Saving goes to local
 * storage when the mode is 1 and to the remote service otherwise, adding or updating by the edit
 * flag, with a progress indicator and a result dialog whose tags the activity handles. Every
 * subscription does its work on the io scheduler, delivers on the main-thread scheduler, and is
 * handed to manageDisposable. The personal info read in the constructor decides whether the
 * country spinner is locked.
 */
package com.solteria.valyou.ui.benefitEdit;

import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.BeneficiaryEntity;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.domain.models.BenefitJson;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterCityEntity;
import com.solteria.valyou.domain.models.MasterIdTypeEntity;
import com.solteria.valyou.domain.models.MasterReceivingCountryEntity;
import com.solteria.valyou.domain.models.MasterRelationEntity;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BenefitEditPresenter extends BasePresenter<BenefitEditMvp.View> implements BenefitEditMvp.Presenter {


    private List<MasterRelationEntity> mMasterRelationList;
    private boolean mExisting;
    /**
     * Id of the edited beneficiary, set in init only for an existing item once the lists load, and
     * null for a new one. It is used as the remote beneficiary id and, parsed as an int, as the
     * local row id.
     */
    private String mId;
    private List<MasterReceivingCountryEntity> mMasterReceivingCountryList;
    private int mMode;
    private String mMobile;
    private List<MasterIdTypeEntity> mIdTypeList;
    /**
     * Read once, synchronously, in the constructor on the creating thread; it may be null.
     */
    private final PersonalInfoEntity mPersonalInfo;
    private List<MasterCityEntity> mMasterCityList;
    private final ILocalService mLocalService;
    private final IRemoteService mRemoteService;
    private final ISchedulerManager mSchedulerManager;

    public BenefitEditPresenter(ILocalService localService, IRemoteService remoteService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        mLocalService = localService;
        mRemoteService = remoteService;
        mSchedulerManager = schedulerManager;
        mPersonalInfo = mLocalService.getPersonalInfoSync();
        Logger.d("personal => " + mPersonalInfo);
    }

    @Override
    public void init(BeneficiaryParcelable model, boolean isExistingItem, int mode, String mobile) {
        mExisting = isExistingItem;
        mMode = mode;
        mMobile = mobile;

        // concat subscribes to the relation source only after the country source succeeds, and
        // this lambda runs once per emitted list. For an existing item, the last prepopulation
        // therefore happens when both spinners already hold their items. An error in either load
        // is only printed, and the form is left without those lists or values.
        Disposable d = Single.concat(
                getMasterCountry(),
                getMasterRelation())
                .subscribe(
                        list -> {
                            if (mExisting) {
                                mId = model.getId();
                                sendToView(view -> view.prepopulateFields(model));
                            }
                        },
                        Throwable::printStackTrace
                );
        manageDisposable(d);
    }

    private Single<List<MasterRelationEntity>> getMasterRelation() {
        return mLocalService.getMasterRelations()
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSuccess(list -> {
                    mMasterRelationList = list;
                    // A copy of the list is sent, widened to the display interface type the
                    // spinner takes.
                    sendToView(view -> view.setupRelationSpinner(new ArrayList<DisplayableInterface>(mMasterRelationList)));

                });

    }

    private Single<List<MasterReceivingCountryEntity>> getMasterCountry() {
        return mLocalService.getMasterReceivedCountries()
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSuccess(list -> {
                    mMasterReceivingCountryList = list;
                    // Spinner setup depends on the personal info, so it goes through
                    // showReceivingCountryList.
                    sendToView(this::showReceivingCountryList);
                });
    }

    /**
     * A non-null personal country code other than "1" preselects that code and disables the
     * spinner. Null info, a null code or "1" shows the list enabled with no preselection. For
     * example, code "1" gives setupCountrySpinner(list, null, true), while any other code c gives
     * setupCountrySpinner(list, c, false).
     */
    private void showReceivingCountryList(BenefitEditMvp.View view) {
        if (mPersonalInfo != null) {
            if (mPersonalInfo.getCountryCode() != null) {
                String cCode = mPersonalInfo.getCountryCode();
                if (!TextUtils.equals(cCode, "1")) {
                    view.setupCountrySpinner(new ArrayList<DisplayableInterface>(mMasterReceivingCountryList), cCode, false);
                    return;
                }
            }
        }
        view.setupCountrySpinner(new ArrayList<DisplayableInterface>(mMasterReceivingCountryList), null, true);
    }

    @Override
    public void onSave(BeneficiaryParcelable model) {
        // Mode 1 stores locally; any other value calls the remote service.
        if (mMode == 1) {
            saveToDb(model);
        } else {
            saveToApi(model);
        }
    }

    private void saveToApi(BeneficiaryParcelable model) {
        // The id comes from mId, not the model, since the validated model from the view carries
        // none; it stays null for a new item.
        BenefitJson benefitJson = BenefitJson.convert(mMobile, model);
        benefitJson.setBeneficiaryId(mId);

        // For an existing item the update call replaces the add observable, so only one of them is
        // subscribed.
        Observable<ResponseModel> o = mRemoteService.addBenefit(benefitJson);
        if (mExisting) {
            o = mRemoteService.updateBenefit(mMobile, benefitJson);
        }

        Disposable d = o.subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> {
                    sendToView(view -> view.showProgress(R.string.loading));
                })
                .subscribe(
                        responseModel -> {
                            sendToView(view -> {
                                view.hideProgress();
                                // TextUtils.equals accepts a null status, which falls into the
                                // error branch and shows the response's status message.
                                if (TextUtils.equals(responseModel.getStatus(), "success")) {
                                    view.showMessage(
                                            R.string.success,
                                            R.string.success_benefit_save,
                                            R.drawable.ic_happy,
                                            R.string.ok,
                                            0,
                                            false,
                                            BenefitEditActivity.DIALOG_SUCCESS_SAVE);
                                } else {
                                    view.showMessage(R.string.error,
                                            responseModel.getStatusMessage(),
                                            R.drawable.ic_error,
                                            BenefitEditActivity.DIALOG_OK);
                                }
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                // The base class gets the first chance to handle the error; only
                                // an unhandled one shows the exception's own message.
                                boolean handled = handleCommonError(throwable);
                                if (!handled) {
                                    view.showMessage(R.string.error,
                                            throwable.getMessage(),
                                            R.drawable.ic_error,
                                            BenefitEditActivity.DIALOG_OK
                                    );
                                }
                            });
                        }
                );
        manageDisposable(d);
    }

    private void saveToDb(BeneficiaryParcelable model) {
        // Starts as an insert; an edit swaps in an update below.
        BeneficiaryEntity benefit = BeneficiaryParcelable.convert(model);
        Completable completable = mLocalService.insertBeneficiary(benefit);

        if (mExisting) {
            if (mId != null) {
                // mId must hold a decimal integer here, so "12" becomes row id 12, while a
                // non-numeric id throws NumberFormatException out of onSave. With mId null, the
                // entity goes to the update with whatever id convert gave it.
                int existingId = Integer.parseInt(mId);
                benefit.setId(existingId);

            }
            completable = mLocalService.updateBeneficiary(benefit);
        }

        Disposable d = completable.subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable -> sendToView(view -> view.showProgress("Saving...")))
                .subscribe(
                        () -> {
                            sendToView(view -> {
                                view.hideProgress();
                                view.showMessage(
                                        R.string.success,
                                        R.string.success_benefit_save,
                                        R.drawable.ic_happy,
                                        R.string.ok,
                                        0,
                                        false,
                                        BenefitEditActivity.DIALOG_SUCCESS_SAVE);
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.hideProgress();
                                // Local failures show a fixed error text rather than the exception
                                // message.
                                view.showMessage(
                                        R.string.error, R.string.err_benefit_save,
                                        R.drawable.ic_error, BenefitEditActivity.DIALOG_OK
                                );
                            });
                        }
                );
        manageDisposable(d);

    }


}
