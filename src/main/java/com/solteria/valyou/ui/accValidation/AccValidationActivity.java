/*
 * Screen where the user enters a mobile number to validate their account. A button click checks
 * the number locally and then passes it to the presenter. The presenter either calls gotoNext,
 * which moves on to face verification, or shows a message dialog. The country-code spinner is
 * filled but disabled. Dialog tags tell which message the user acknowledged, and acknowledging the
 * account-exists dialog closes the screen.
 */
package com.solteria.valyou.ui.accValidation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.CountryCodeUtil;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.List;

public class AccValidationActivity extends BaseActivity<AccValidationMvp.View, AccValidationPresenter> implements AccValidationMvp.View {

  /**
   * Tags passed with message dialogs so that onMessageDialogActionClicked can tell which one was
   * confirmed. DIALOG_ACC_EXIST finishes the activity, while DIALOG_OK only runs the base
   * handling.
   */
  public static final String DIALOG_OK = "DIALOG_OK";
  public static final String DIALOG_ACC_EXIST = "DIALOG_ACC_EXIST";

  @BindView(R.id.spn_code)
  UnderlinedSpinner spnCode;
  @BindView(R.id.edt_mobile_no)
  EditText edtMobile;
  @BindView(R.id.tinp_mobile_no)
  TextInputLayout tinpMobile;

  @BindView(R.id.btn_validate)
  Button btnValidate;

  @Override
  protected int layout() {
    return R.layout.activity_account_validation;
  }

  @Override
  protected boolean isSecured() {
    return true;
  }

  @Override
  protected boolean canBack() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(getString(R.string.toolbar_acc_validation));

    btnValidate.setOnClickListener(v -> {
      String mobileNo = edtMobile.getText().toString();

      // Only a number that passes Validator reaches the presenter. A failing number shows the
      // field error instead.
      if (validate(mobileNo)) {
        getPresenter().onValidate(mobileNo);
      }
    });

    List<DisplayableInterface> countryCodeList = CountryCodeUtil.getCountryCodeList();
    spnCode.setItems(countryCodeList);
    // The user cannot change the code here, and the presenter prefixes 60 whatever this spinner
    // shows.
    spnCode.setEnabled(false);
  }

  @Override
  @NonNull
  public AccValidationPresenter providePresenter() {
    return new AccValidationPresenter(LocalService.instance(), RemoteService.instance(), SchedulerManager.instance());
  }

  @Override
  public void onMessageDialogActionClicked(boolean isSuccess, String source) {
    super.onMessageDialogActionClicked(isSuccess, source);

    if (TextUtils.equals(source, DIALOG_ACC_EXIST)) {
      finish();
    }
  }

  @Override
  protected boolean navDrawerSupported() {
    return false;
  }

  private boolean validate(String mobile) {
    boolean isValid = Validator.isValidMobileNo(mobile);
    // Passing null clears an error left by an earlier failed attempt.
    tinpMobile.setError(isValid ? null : getString(R.string.err_invalid_mobile));

    return isValid;
  }

  @Override
  public void gotoNext() {
    Intent intent = new Intent(this, FaceVerificationActivity.class);
    startActivity(intent);

    // finish removes this screen, so pressing back from face verification does not return here.
    finish();
  }


}
