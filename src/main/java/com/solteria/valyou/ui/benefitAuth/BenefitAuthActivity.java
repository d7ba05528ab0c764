/*
 * Collects a mobile number and PIN, checks that neither is empty, and passes both to the presenter
 * to authenticate. On success the presenter calls gotoNext with the number in international form,
 * and that number is forwarded to face verification. The country code spinner is filled and
 * disabled, so it is display only.
 */
package com.solteria.valyou.ui.benefitAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.CountryCodeUtil;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.List;

public class BenefitAuthActivity extends BaseActivity<BenefitAuthMvp.View, BenefitAuthPresenter> implements BenefitAuthMvp.View {

    /**
     * Key for the normalized mobile number, for example "60123456789" for input "0123456789",
     * handed to face verification.
     */
    public static final String EXTRA_MOBILE = "EXTRA_MOBILE";
    /**
     * Must match the literal tag the presenter uses for error dialogs.
     */
    public static final String DIALOG_OK = "DIALOG_OK";

    @BindView(R.id.tinp_mobile_no)
    TextInputLayout tinpMobile;
    @BindView(R.id.tinp_pin)
    TextInputLayout tinpPin;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobile;
    @BindView(R.id.edt_pin)
    EditText edtPin;
    @BindView(R.id.btn_auth)
    Button btnAuth;
    @BindView(R.id.spn_code)
    UnderlinedSpinner spnCode;

    @Override
    protected int layout() {
        return R.layout.activity_benefit_auth;
    }

    @NonNull
    @Override
    public BenefitAuthPresenter providePresenter() {
        return new BenefitAuthPresenter(RemoteService.instance(), SchedulerManager.instance());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.toolbar_benefit_auth));

        // Both fields are read on each tap; authentication starts only when validate accepts both.
        btnAuth.setOnClickListener(v -> {
            String mobile = edtMobile.getText().toString();
            String pin = edtPin.getText().toString();

            if (validate(mobile, pin))
                getPresenter().onAuth(mobile, pin);
        });

        setupCountryCodeSpinner();
    }

    private void setupCountryCodeSpinner(){
        List<DisplayableInterface> items = CountryCodeUtil.getCountryCodeList();
        spnCode.setItems(items);
        // Disabled so the code cannot be changed; its selection is never read, because the
        // presenter adds the country code itself.
        spnCode.setEnabled(false);

    }

    @Override
    public void gotoNext(String mobileNo) {
        Intent intent = new Intent(this, FaceVerificationActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobileNo);

        startActivity(intent);
        // Finishing drops this screen, so Back from face verification does not return to it.
        finish();
    }

    /**
     * Checks both fields even when the first fails, so both errors show at once; setError(null)
     * clears an error left from an earlier tap.
     */
    private boolean validate(String mobile, String pin){
        boolean validity = true;

        if(InputHelper.isEmpty(mobile)){
            validity = false;
            tinpMobile.setError(getString(R.string.error_empty_field));
        }

        else
            tinpMobile.setError(null);

        if(InputHelper.isEmpty(pin)){
            validity = false;
            tinpPin.setError(getString(R.string.error_empty_field));
        }

        else
            tinpPin.setError(null);

        return validity;
    }
}
