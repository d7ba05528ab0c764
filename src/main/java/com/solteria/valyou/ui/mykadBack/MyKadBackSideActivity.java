/*
 * Handles the back side of the MyKad card. The scan button opens HighResActivity with the
 * back-side flag, and a successful capture result asks the presenter to run OCR on that image. The
 * Next button checks that the IC field is not empty, shows an error on the field if it is, and
 * hands the text or null to the presenter, which navigates only for a non-null value. The click
 * listeners depend on the bound view fields being set by the time super.onCreate returns. The
 * presenter is built from the shared local, remote and scheduler singletons.
 */
package com.solteria.valyou.ui.mykadBack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.Validator;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;

public class MyKadBackSideActivity extends BaseActivity<MyKadBackSideMvp.View, MyKadBackSidePresenter> implements MyKadBackSideMvp.View {

    /**
     * Request code that ties the result in onActivityResult back to the HighResActivity launch.
     */
    private static final int RC_HIGH_RES = 145;

    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_ic)
    EditText edtIc;
    @BindView(R.id.tinp_ic)
    TextInputLayout tinpIc;

    @Override
    protected int layout() {
        return R.layout.activity_my_kad_back_side;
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

        setToolbarTitle("MyKad BACK SIDE");

        btnScan.setOnClickListener(v -> {
            startHighResCapture();
        });

        // The click always reaches the presenter, even with an empty field; the null returned by
        // validateAndPrepare is what stops navigation.
        btnNext.setOnClickListener(v -> {
            String ic = validateAndPrepare();
            getPresenter().onNext(ic);
        });
    }

    /**
     * Returns the IC text, or null when Validator.isEmpty reports it empty; in that case the
     * layout shows the empty-field error, and a later non-empty entry clears it through
     * setError(null).
     */
    private String validateAndPrepare() {
        boolean valid = true;
        String ic = edtIc.getText().toString();
        if (Validator.isEmpty(ic)) {
            tinpIc.setError(getString(R.string.error_empty_field));
            valid = false;
        } else {
            tinpIc.setError(null);
        }

        return valid? ic : null;
    }

    private void startHighResCapture() {
        Intent intent = new Intent(this, HighResActivity.class);
        // Sends EXTRA_IS_BACK_SIDE as true so the capture screen receives the back-side flag.
        intent.putExtra(HighResActivity.EXTRA_IS_BACK_SIDE, true);
        startActivityForResult(intent, RC_HIGH_RES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled captures and results for other request codes are ignored, so OCR starts only
        // after HighResActivity returns RESULT_OK.
        if (requestCode == RC_HIGH_RES && resultCode == RESULT_OK) {
            getPresenter().onImageCapture();
        }
    }

    @Override
    public void gotoNextScreen() {
        startActivity(new Intent(this, AccValidationActivity.class));
        // Finishing removes this screen from the back stack, so Back from the validation screen
        // does not return here.
        finish();

    }


    @Override
    public @NonNull MyKadBackSidePresenter providePresenter() {
        return new MyKadBackSidePresenter(
                LocalService.instance(),
                RemoteService.instance(),
                SchedulerManager.instance()
        );
    }
}
