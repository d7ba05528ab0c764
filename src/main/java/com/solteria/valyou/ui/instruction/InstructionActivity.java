/*
 * Shows one instruction panel picked by an integer type from the launching intent, and reports OK
 * when its button is pressed. The TYPE_ constants double as indices into mLayouts, so their values
 * must follow the list's order. The static start helpers launch it for a result from an activity
 * or a fragment. Back finishes without a result, so the caller sees a cancellation.
 */
package com.solteria.valyou.ui.instruction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.provider.scheduler.SchedulerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstructionActivity extends BaseActivity<InstructionMvp.View, InstructionPresenter>
        implements InstructionMvp.View {

    /**
     * These values are positions in mLayouts: 0 is the OCR panel, 1 the back panel, 2 high-res, 3
     * face, 4 benefit.
     */
    public static final int TYPE_MYKAD = 0;
    public static final int TYPE_MYKAD_BACK = 1;
    public static final int TYPE_HIGH_RES = 2;
    public static final int TYPE_FACE = 3;
    public static final int TYPE_BENEFIT = 4;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.root_mykad_back)
    LinearLayout llRootMykadBack;
    @BindView(R.id.root_mykad_ocr)
    LinearLayout llRootMykadOcr;
    @BindView(R.id.root_face)
    LinearLayout llRootFace;
    @BindView(R.id.root_benefit)
    LinearLayout llRootBenefit;
    @BindView(R.id.root_highres)
    LinearLayout llRootHighRes;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * The five instruction panels, ordered to match the TYPE_ constants.
     */
    private List<LinearLayout> mLayouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Reordering this list changes which panel each TYPE_ shows. For example, TYPE_HIGH_RES
        // (2) selects llRootHighRes.
        mLayouts = new ArrayList<>(Arrays.asList(llRootMykadOcr, llRootMykadBack, llRootHighRes, llRootFace, llRootBenefit));

        // A missing extra defaults to TYPE_MYKAD (the OCR panel); with no intent at all, no panel
        // is made visible.
        if (getIntent() != null)
            showLayout(getIntent().getIntExtra(EXTRA_TYPE, TYPE_MYKAD));

        btnOk.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Only makes the chosen panel visible and leaves the others untouched. A type outside 0 to 4
     * throws IndexOutOfBoundsException.
     */
    private void showLayout(int position) {
        mLayouts.get(position).setVisibility(View.VISIBLE);
    }

    /**
     * The result is delivered to the fragment's onActivityResult, not to its host activity's.
     */
    public static void start(Fragment fragment, int type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), InstructionActivity.class);
        intent.putExtra(InstructionActivity.EXTRA_TYPE, type);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, InstructionActivity.class);
        intent.putExtra(InstructionActivity.EXTRA_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public InstructionPresenter providePresenter() {
        return new InstructionPresenter(
                SchedulerManager.instance()
        );
    }

    /**
     * No result is set, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    @Override
    protected int layout() {
        return R.layout.activity_instruction_ocr;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }
}
