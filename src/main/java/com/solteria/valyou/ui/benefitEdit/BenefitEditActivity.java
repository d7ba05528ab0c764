/*
 * Screen for creating or editing one beneficiary. It reads an optional beneficiary and a mobile
 * number from the launching intent, then passes them and the app mode to the presenter. It shows
 * the country and relation lists and the field values the presenter sends back. On save it checks
 * the required text fields locally and passes only a filled-in model to the presenter, which
 * stores it and answers with a dialog. The successful-save dialog closes the screen with
 * RESULT_OK, while the back arrow and back key close it with no result.
 */
package com.solteria.valyou.ui.benefitEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.NameHelper;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.List;

public class BenefitEditActivity extends BaseActivity<BenefitEditMvp.View, BenefitEditPresenter>
        implements BenefitEditMvp.View {

    /**
     * Dialog tags passed to showMessage and echoed back to onMessageDialogActionClicked; the
     * presenter uses these same constants for its dialogs.
     */
    public static final String DIALOG_OK = "DIALOG_OK";
    public static final String DIALOG_SUCCESS_SAVE = "DIALOG_SUCCESS_SAVE";

    /**
     * Intent key for the beneficiary to edit; when a parcelable is present under it the screen
     * works in edit mode.
     */
    public static final String EXTRA_BENEFIT = "EXTRA_BENEFIT";

    /**
     * Mode from App.mode(), forwarded to the presenter, which saves to local storage when it
     * equals 1 and to the remote service otherwise.
     */
    private int mMode;

    @BindView(R.id.tinp_fname)
    TextInputLayout tinpFname;
    @BindView(R.id.edt_fname)
    EditText edtFname;
    @BindView(R.id.tinp_mname)
    TextInputLayout tinpMname;
    @BindView(R.id.edt_mname)
    EditText edtMname;
    @BindView(R.id.tinp_lname)
    TextInputLayout tinpLname;
    @BindView(R.id.edt_lname)
    EditText edtLname;
    @BindView(R.id.spn_rec_country)
    UnderlinedSpinner spnCountry;
    @BindView(R.id.spn_rel)
    UnderlinedSpinner spnRelation;
    @BindView(R.id.tinp_contact)
    TextInputLayout tinpContact;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.tinp_address)
    TextInputLayout tinpAddress;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * True only when the intent carried a beneficiary under EXTRA_BENEFIT; it picks the toolbar
     * title and is forwarded to the presenter as the edit flag.
     */
    private boolean mExistingItem;
    /**
     * Mobile number read from the EXTRA_MOBILE string extra, possibly null; the presenter sends it
     * with remote add and update calls.
     */
    private String mMobileNo;
    private BeneficiaryParcelable mBeneficiary;


    @Override
    protected int layout() {
        return R.layout.activity_benefit_edit;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent extraIntent = getIntent();
        mMode = App.mode();
        if (extraIntent != null) {
            mBeneficiary = getIntent().getParcelableExtra(EXTRA_BENEFIT);
            mMobileNo = getIntent().getStringExtra("EXTRA_MOBILE");
            if (mBeneficiary != null) {
                mExistingItem = true;
            }
        }
        // getSupportActionBar is dereferenced without a null check, so the layout or base class
        // must provide an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (mExistingItem) {
            setToolbarTitle(getString(R.string.toolbar_edit_benefit));
        } else {
            setToolbarTitle(getString(R.string.toolbar_create_benefit));
        }

        // Runs after the extras are read, so the presenter sees the same edit flag as the title;
        // it loads both spinner lists and, for an existing item, fills the fields afterwards.
        getPresenter().init(mBeneficiary, mExistingItem, mMode, mMobileNo);

        btnSave.setOnClickListener(view -> {
            // A null result means validation failed and an error dialog is already showing, so
            // nothing is sent.
            BeneficiaryParcelable validatedModel = validateAndPrepare();
            if (validatedModel != null) {
                getPresenter().onSave(validatedModel);
            }
        });

    }

    /**
     * Reads every input, marks each empty required field, and returns a new model or null. All
     * four checks run before returning, so every empty field shows its error at once, and a filled
     * field has any earlier error cleared. Middle name and both spinner codes are taken as they
     * are. The returned model has no id; the presenter keeps the id of an edited item itself.
     */
    private BeneficiaryParcelable validateAndPrepare() {
        boolean isValid = true;

        String fname = edtFname.getText().toString();
        String mname = edtMname.getText().toString();
        String lname = edtLname.getText().toString();
        String contact = edtContact.getText().toString();
        String country = spnCountry.getCurrentIdCode();
        String relation = spnRelation.getCurrentIdCode();
        String address = edtAddress.getText().toString();

        if (Validator.isEmpty(fname)) {
            isValid = false;
            tinpFname.setError(getString(R.string.error_empty_field));
        } else {
            tinpFname.setError(null);
        }
        if (Validator.isEmpty(lname)) {
            isValid = false;
            tinpLname.setError(getString(R.string.error_empty_field));
        } else {
            tinpLname.setError(null);
        }

        if (Validator.isEmpty(contact)) {
            isValid = false;
            tinpContact.setError(getString(R.string.error_empty_field));
        } else {
            tinpContact.setError(null);
        }

        if (Validator.isEmpty(address)) {
            isValid = false;
            tinpAddress.setError(getString(R.string.error_empty_field));
        } else {
            tinpAddress.setError(null);
        }

        if (!isValid) {
            showMessage(R.string.error, R.string.msg_fill_mandatory, R.drawable.ic_error, DIALOG_OK);
            return null;
        }
        BeneficiaryParcelable beneficiaryParcelable = new BeneficiaryParcelable();
        beneficiaryParcelable.setFname(fname);
        beneficiaryParcelable.setMname(mname);
        beneficiaryParcelable.setLname(lname);
        beneficiaryParcelable.setCountryValue(country);
        beneficiaryParcelable.setRelationValue(relation);
        beneficiaryParcelable.setContactNo(contact);
        beneficiaryParcelable.setAddress(address);
        return beneficiaryParcelable;
    }

    @Override
    public void setupCountrySpinner(List<DisplayableInterface> list, String defaultId, boolean enableSpinner) {
        // Items are set before selecting by value, so the default is looked up in the new list;
        // with a null defaultId no selection call is made.
        spnCountry.setItems(list);
        if (defaultId != null) {
            spnCountry.setSelectedItemByValue(defaultId);
        }
        spnCountry.setEnabled(enableSpinner);
    }

    @Override
    public void setupRelationSpinner(List<DisplayableInterface> list) {
        spnRelation.setItems(list);
    }

    @NonNull
    @Override
    public BenefitEditPresenter providePresenter() {
        // The presenter is built from the singleton local, remote and scheduler services.
        return new BenefitEditPresenter(LocalService.instance(), RemoteService.instance(), SchedulerManager.instance());
    }

    @Override
    public void onMessageDialogActionClicked(boolean accepted, String tag) {
        // DIALOG_OK only acknowledges an error, so the screen stays open for corrections.
        if (TextUtils.equals(tag, DIALOG_OK)) {

        } else if (TextUtils.equals(tag, DIALOG_SUCCESS_SAVE)) {
            // RESULT_OK tells the launching activity that a beneficiary was saved.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void prepopulateFields(BeneficiaryParcelable model) {
        edtFname.setText(NameHelper.blank(model.getFname()));
        edtMname.setText(NameHelper.blank(model.getMname()));
        edtLname.setText(NameHelper.blank(model.getLname()));
        edtContact.setText(NameHelper.blank(model.getContactNo()));
        edtAddress.setText(NameHelper.blank(model.getAddress()));

        spnCountry.setSelectedItemByValue(model.getCountryValue());
        spnRelation.setSelectedItemByValue(model.getRelationValue());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the screen; the method returns true for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly with no result set, so unsaved input is dropped.
        finish();
    }

    @Override
    protected boolean isSecured() {
        return true;
    }
}
