/*
 * Loads the stored bank list and saves the chosen bank through the local service, doing the work
 * on the io scheduler and reporting to the view on the main thread. Both flows show progress when
 * subscribed and hide it on success and on error. Each subscription is handed to manageDisposable.
 */
package com.solteria.valyou.ui.bankInfo;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.BankInfoEntity;
import com.solteria.valyou.domain.models.MasterBankEntity;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BankInfoPresenter extends BasePresenter<BankInfoMvp.View> implements BankInfoMvp.Presenter{

    private final ILocalService mLocalService;
    private final ISchedulerManager mSchedulerManager;

    public BankInfoPresenter(ILocalService localService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        mLocalService = localService;
        mSchedulerManager = schedulerManager;
    }

    @Override
    public void init() {

        // doOnSubscribe sits below subscribeOn, so the progress call runs on the thread that calls
        // init rather than on io.
        Disposable disposable = mLocalService
                .getMasterBanks()
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(subscribe -> {
                    sendToView(view -> view.showProgress(R.string.loading));
                })
                .subscribe(masterBankEntities -> {
                    sendToView(view -> {
                        view.hideProgress();
                        // Java generics are invariant, so the copy lets the bank entities be
                        // passed as the List of DisplayableInterface the view expects.
                        view.setupBankSpn(new ArrayList<>(masterBankEntities));
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    sendToView(view -> {
                        view.hideProgress();
                        // The tag must equal BankInfoActivity.DIALOG_NO_MASTERDATA; that match is
                        // what closes the screen. This overload takes no icon.
                        view.showMessage(R.string.dialog_error_title,
                                R.string.err_no_masterdata,
                                "DIALOG_NO_MASTERDATA");
                    });
                });

        manageDisposable(disposable);
    }

    @Override
    public void onNextClicked(MasterBankEntity bankEntity) {
        // Stores the bank code, not a display name, in the bankName field; bankEntity must not be
        // null, which the activity checks before calling.
        String bankName = bankEntity.getBankCode();
        BankInfoEntity infoEntity = new BankInfoEntity();
        infoEntity.setBankName(bankName);

        // saveBankInfo signals only completion, so success just moves on; a failure shows a
        // generic error and the user stays on this screen.
        Disposable disposable = mLocalService.saveBankInfo(infoEntity)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(subscribe -> sendToView(view -> {
                    view.showProgress(R.string.loading);
                }))
                .subscribe(() -> {
                    sendToView(view -> {
                        view.hideProgress();
                        view.gotoNext();
                    });

                }, throwable -> {
                    sendToView(view -> {
                        view.hideProgress();
                        view.showMessage(R.string.error,
                                R.string.err_unexpected,
                                R.drawable.ic_error,
                                "DIALOG_OK");
                    });

                });

        manageDisposable(disposable);
    }
}
