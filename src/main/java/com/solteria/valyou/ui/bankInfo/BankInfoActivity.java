/*
 * Shows the bank list loaded by the presenter in a spinner and, when Next is tapped, checks that a
 * bank is selected before handing it to the presenter. The presenter then saves it and calls back
 * gotoNext, which opens the personal info screen and closes this one. Presenter init runs in
 * onCreate, and the list arrives later through setupBankSpn. If loading fails, the presenter shows
 * a dialog tagged DIALOG_NO_MASTERDATA, and any action on it closes the screen.
 */
package com.solteria.valyou.ui.bankInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.MasterBankEntity;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.List;

public class BankInfoActivity extends BaseActivity<BankInfoMvp.View, BankInfoPresenter> implements BankInfoMvp.View {

    public static final String DIALOG_OK = "DIALOG_OK";
    /**
     * The presenter passes this tag as a literal string, so the two values must stay equal for the
     * screen to close on a failed load.
     */
    public static final String DIALOG_NO_MASTERDATA = "DIALOG_NO_MASTERDATA";

    @BindView(R.id.spn_bank_name)
    UnderlinedSpinner spnBankName;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int layout() {
        return R.layout.activity_bank_info;
    }

    @NonNull
    @Override
    public BankInfoPresenter providePresenter() {
        return new BankInfoPresenter(LocalService.instance(), SchedulerManager.instance());
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the asynchronous bank load; the spinner stays empty until setupBankSpn is called
        // with the result.
        getPresenter().init();

        setToolbarTitle(getString(R.string.toolbar_bank_info));

        btnNext.setOnClickListener(view -> {
            // The cast relies on the spinner holding only MasterBankEntity items, as the presenter
            // supplies them; null means nothing is selected.
            MasterBankEntity bankEntity = (MasterBankEntity) spnBankName.getCurrentItem();

            if (isValid(bankEntity))
                getPresenter().onNextClicked(bankEntity);
        });
    }

    @Override
    public void setupBankSpn(List<DisplayableInterface> items) {
        spnBankName.setItems(items);
    }

    /**
     * Null means no selection: an error dialog tagged DIALOG_OK is shown and false keeps the
     * presenter from being called.
     */
    private boolean isValid(MasterBankEntity bankEntity){
        if(bankEntity == null){
            showMessage(R.string.error ,
                    R.string.select_bank,
                    R.drawable.ic_error,
                    DIALOG_OK);

            return false;
        }

        return true;
    }

    @Override
    public void gotoNext() {
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so Back from personal info does not return here.
        finish();
    }

    @Override
    public void onMessageDialogActionClicked(boolean isPositive, @Nullable String tag) {
        // With no bank data there is nothing to choose, so either dialog button closes the screen;
        // the base handling still runs afterwards.
        if(TextUtils.equals(tag,DIALOG_NO_MASTERDATA)){
            finish();
        }
        super.onMessageDialogActionClicked(isPositive, tag);
    }

}
