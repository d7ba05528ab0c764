/*
 * Drives an identity-document capture screen: it launches HighResActivity for the front side, and
 * for the back side too when App.isMykad() is true, then tells RegulaScanPresenter, which fills
 * the editable form through showOcrInfo and showCaptureFace. On Next, validateAndPrepare checks
 * the fields, marks each failing one, and either shows an error dialog or passes a
 * PersonalInfoEntity to the presenter. When showConfirmationDialog is called, a positive answer
 * triggers onSavePersonalInfo, and goToNextScreen moves on to AccValidationActivity. App.isMykad()
 * is read in layout setup, capture chaining and validation, so changing its handling in one place
 * means checking the other two.
 */
package com.solteria.valyou.ui.scan.regulaScan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.NameValueModel;
import com.solteria.valyou.domain.models.OcrModel;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.helper.NameHelper;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RegulaScanActivity extends BaseActivity<RegulaScanMvp.View, RegulaScanPresenter> implements RegulaScanMvp.View {

    /**
     * Dialog tag for which either button press finishes the activity in
     * onMessageDialogActionClicked.
     */
    public static final String DIALOG_EXIT = "DIALOG_EXIT";
    /**
     * Tag of the validation error dialog; onMessageDialogActionClicked adds nothing beyond the
     * base handling for it.
     */
    public static final String DIALOG_OK = "DIALOG_OK";
    /**
     * Tag that routes the confirmation dialog's positive answer to onSavePersonalInfo.
     */
    private static final String DIALOG_OCR_CONFIRM = "DIALOG_OCR_CONFIRM";
    /**
     * Request codes that tell the front-side capture result (145) apart from the back-side one
     * (146) in onActivityResult.
     */
    private static final int RC_HIGH_RES = 145;
    private static final int RC_HIGH_RES_BACK = 146;

    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_fname)
    EditText edtFname;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.edt_ic)
    EditText edtIc;
    @BindView(R.id.edt_dob)
    EditText edtDob;
    @BindView(R.id.edt_doe)
    EditText edtDoe;
    @BindView(R.id.tinp_fname)
    TextInputLayout tinpFname;
    @BindView(R.id.tinp_ic)
    TextInputLayout tinpIc;
    @BindView(R.id.tinp_dob)
    TextInputLayout tinpDob;
    @BindView(R.id.tinp_doe)
    TextInputLayout tinpDoe;
    @BindView(R.id.tinp_lname)
    TextInputLayout tinpLname;
    @BindView(R.id.edt_lname)
    EditText edtLname;
    @BindView(R.id.tinp_country_code)
    TextInputLayout tinpCountryCode;
    @BindView(R.id.edt_country_code)
    EditText edtCountryCode;
    @BindView(R.id.tinp_doi)
    TextInputLayout tinpDoi;
    @BindView(R.id.edt_doi)
    EditText edtDoi;
    @BindView(R.id.tinp_mname)
    TextInputLayout tinpMname;
    @BindView(R.id.edt_mname)
    EditText edtMname;
    @BindView(R.id.spn_gender)
    UnderlinedSpinner spnGender;
    @BindView(R.id.tinp_back_doc_no)
    TextInputLayout tinpBackNo;
    @BindView(R.id.edt_back_doc_no)
    EditText edtBackNo;
    @BindView(R.id.txt_instr)
    TextView txtInstr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter().init();
        // Capture starts as soon as the screen first opens, always with the front side. The form is
        // only filled once the presenter receives the capture result.
        if (savedInstanceState == null) startHighResCaptured(false);

        imgBackArrow.setOnClickListener(view -> onBackPressed());
        btnScan.setOnClickListener(view -> startHighResCaptured(false));
        // validateAndPrepare returns null after showing its own errors, so the presenter only ever
        // receives an entity that passed every check.
        btnNext.setOnClickListener(view -> {
            PersonalInfoEntity entity = validateAndPrepare();

            if (entity != null) {
                getPresenter().onNextClicked(entity);
            }
        });

        setupAccordingToIdType();
        setupGenderSpn();
        setupDateWatchers();
    }

    /**
     * With App.isMykad() true, the issue and expiry date fields are hidden and the back-side
     * number field is shown; otherwise the inflated layout is left as it is.
     */
    private void setupAccordingToIdType() {
        if (App.isMykad()) {
            tinpIc.setHint(getString(R.string.ic_no));
            tinpDoi.setVisibility(View.GONE);
            tinpDoe.setVisibility(View.GONE);
            tinpBackNo.setVisibility(View.VISIBLE);
            txtInstr.setText(getString(R.string.txt_ocr_mykad_instr));
        }
    }

    @Override
    public void showConfirmationDialog() {
        showMessage(R.string.confirmation,
                R.string.confirm_ocr_info,
                R.drawable.ic_warning,
                R.string.ok, R.string.cancel,
                false,
                DIALOG_OCR_CONFIRM);
    }

    /**
     * Each field gets its own watcher because DateTextWatcher keeps the previous length as
     * per-instance state.
     */
    private void setupDateWatchers() {
        edtDob.addTextChangedListener(new DateTextWatcher());
        edtDoe.addTextChangedListener(new DateTextWatcher());
        edtDoi.addTextChangedListener(new DateTextWatcher());
    }

    /**
     * The values "M" and "F" are what showOcrInfo matches the OCR gender against through
     * setSelectedItemByValue.
     */
    private void setupGenderSpn() {
        List<NameValueModel> data = new ArrayList<>();
        data.add(new NameValueModel("MALE", "M"));
        data.add(new NameValueModel("FEMALE", "F"));

        spnGender.setItems(new ArrayList<>(data));
    }

    /**
     * The side flag is both passed to HighResActivity as an extra and used to pick the request
     * code, so each result can be matched to the side it came from.
     */
    private void startHighResCaptured(boolean backSide) {
        Intent intent = new Intent(this, HighResActivity.class);
        intent.putExtra(HighResActivity.EXTRA_IS_BACK_SIDE, backSide);
        startActivityForResult(intent, backSide ? RC_HIGH_RES_BACK : RC_HIGH_RES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results count, so a cancelled capture leaves the form unchanged. With
        // App.isMykad() true the flow is front (145), then back (146), then the presenter;
        // otherwise the presenter is told right after the front.
        if (requestCode == RC_HIGH_RES && resultCode == RESULT_OK) {
            if (App.isMykad()) {
                startHighResCaptured(true);
            } else {
                getPresenter().onHighResCaptured();
            }
        } else if (requestCode == RC_HIGH_RES_BACK && resultCode == RESULT_OK) {
            getPresenter().onHighResCaptured();
        }
    }

    @Override
    public void showOcrInfo(OcrModel ocrInfo) {
        Logger.d("showing ocr info => " + ocrInfo);
        // The first-name field is built from the full name with the OCR last name removed through
        // NameHelper, not from a separate first-name value.
        edtFname.setText(NameHelper.blank(NameHelper.removeLastName(ocrInfo.getFullName(), ocrInfo.getLname())));
        edtLname.setText(ocrInfo.getLname());

        // The passport number fills the same field that is labelled as the IC number when
        // App.isMykad() is true.
        edtIc.setText(ocrInfo.getPassportNo());
        edtCountryCode.setText(ocrInfo.getNatCode());

        // The issue and expiry dates are filled even when their fields are hidden, and
        // validateAndPrepare still copies them into the entity.
        edtDob.setText(ocrInfo.getDob());
        edtDoe.setText(ocrInfo.getDoe());
        edtDoi.setText(ocrInfo.getDoi());

        edtBackNo.setText(ocrInfo.getBackSideDocNo());

        spnGender.setSelectedItemByValue(ocrInfo.getGender());
    }

    @Override
    public void enableNextBtn(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @Override
    public void onMessageDialogActionClicked(boolean isPositive, String tag) {
        super.onMessageDialogActionClicked(isPositive, tag);
        // DIALOG_EXIT finishes on either button, DIALOG_OCR_CONFIRM saves only on the positive
        // one, and any other tag gets only the base handling.
        if (TextUtils.equals(tag, DIALOG_EXIT)) {
            finish();
        } else if (TextUtils.equals(tag, DIALOG_OCR_CONFIRM)) {
            if (isPositive) {
                getPresenter().onSavePersonalInfo();
            }
        }
    }

    @Override
    protected int layout() {
        return R.layout.activity_regula_ocr;
    }

    @NonNull
    @Override
    public RegulaScanPresenter providePresenter() {
        return new RegulaScanPresenter(LocalService.instance(), RemoteService.instance(), SchedulerManager.instance());
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    /**
     * Every check runs even after an earlier one fails, so all bad fields are marked at once, and
     * each passing field has its error cleared so marks from an earlier attempt disappear.
     */
    private PersonalInfoEntity validateAndPrepare() {
        boolean isValid = true;
        String fname = edtFname.getText().toString();
        String lname = edtLname.getText().toString();
        String mname = edtMname.getText().toString();
        // The middle name is optional: "Ali", "", "Tan" gives "Ali Tan".
        String fullname = mname.isEmpty() ? fname + " " + lname : fname + " " + mname + " " + lname;
        String ic = edtIc.getText().toString();
        String backICNo = edtBackNo.getText().toString();
        String natCode = edtCountryCode.getText().toString();
        String gender = spnGender.getCurrentIdCode();
        String dob = edtDob.getText().toString();
        String doe = edtDoe.getText().toString();
        String doi = edtDoi.getText().toString();


        // Middle name and country code have no checks and may be submitted empty.
        if (Validator.isEmpty(fname)) {
            tinpFname.setError(getString(R.string.error_empty_field));
            isValid = false;
        } else {
            tinpFname.setError(null);
        }

        if (Validator.isEmpty(lname)) {
            tinpLname.setError(getString(R.string.error_empty_field));
            isValid = false;
        } else {
            tinpLname.setError(null);
        }

        if (Validator.isEmpty(ic)) {
            tinpIc.setError(getString(R.string.error_empty_field));
            isValid = false;
        } else {
            tinpIc.setError(null);
        }

        // The front IC number must match the back-side number only when App.isMykad() is true;
        // otherwise the back-number error is always cleared.
        if (App.isMykad() && !Validator.frontAnBackICEqual(ic, backICNo)) {
            tinpBackNo.setError(getString(R.string.err_ic_mismatched));
            isValid = false;
        } else {
            tinpBackNo.setError(null);
        }

        // The age check runs only on a well-formed date, so the field never shows both errors.
        if (!Validator.isValidDateFormat(dob)) {
            tinpDob.setError(getString(R.string.err_invalid_date));
            isValid = false;
        } else {
            tinpDob.setError(null);
            if (Validator.isBelow18(dob)) {
                tinpDob.setError(getString(R.string.err_below_18));
                isValid = false;
            } else {
                tinpDob.setError(null);
            }
        }

        // Expiry and issue dates are skipped under App.isMykad(), where their fields are hidden.
        if (!App.isMykad() && !Validator.isValidDateFormat(doe)) {
            tinpDoe.setError(getString(R.string.err_invalid_date));
            isValid = false;
        } else {
            tinpDoe.setError(null);
        }

        if (!App.isMykad() && !Validator.isValidDateFormat(doi)) {
            tinpDoi.setError(getString(R.string.err_invalid_date));
            isValid = false;
        } else {
            tinpDoi.setError(null);
        }

        if (!isValid) {
            showMessage(R.string.error, R.string.msg_fill_mandatory, R.drawable.ic_error, DIALOG_OK);
            return null;
        }

        PersonalInfoEntity entity = new PersonalInfoEntity();
        entity.setFname(fname);
        entity.setLname(lname);
        // The middle name is stored through setName.
        entity.setName(mname);
        entity.setFullName(fullname);
        entity.setIc(ic);
        entity.setBackSideDocNo(backICNo);
        entity.setCountryCode(natCode);
        entity.setGender(gender);
        entity.setDob(dob);
        entity.setDoe(doe);
        entity.setIdIssueDate(doi);

        return entity;
    }

    @Override
    public void goToNextScreen() {
        // finish() takes this screen off the back stack, so Back from the next screen does not
        // return to the scan form.
        Intent intent = new Intent(this, AccValidationActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showCaptureFace(String path) {
        imgProfile.setImageBitmap(BitmapHelper.getBitmap(path));
    }

    /** Inserts and removes the "/" separators of a dd/MM/yyyy date while typing. */
    private static class DateTextWatcher implements TextWatcher {
        /**
         * Length before the current edit, recorded in beforeTextChanged; afterTextChanged compares
         * against it to tell typing from deleting.
         */
        int prevLength = 0;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            prevLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing 1 then 2 reaches length 2 and appends "/" to give "12/"; typing 0 then 5
            // gives "12/05/". Each append re-enters this watcher, for example with prevLength 5
            // and length 6, which matches neither case, so it stops. Deleting the "/" from
            // "12/05/" leaves length 5, so the last character is removed too, giving "12/0". Only
            // the total length is checked, not the cursor position.
            int length = s.length();
            if (prevLength < length) { // length increased as text added
                if (length == 2 || length == 5)
                    s.append("/");
            } else if (prevLength > length) { // length decreased as text removed
                if (length == 5 || length == 2) {
                    s.delete(length - 1, length);
                }
            }
        }
    }
}
