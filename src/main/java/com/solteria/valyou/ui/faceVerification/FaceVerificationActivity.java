/*
 * Runs the face-verification screen as the MVP view: it reads the app mode and an optional mobile
 * number, wires the buttons, then hands both values to the presenter, which drives everything
 * else. The liveness SDK captures a face and returns a verification package; the activity forwards
 * it to the presenter, which calls back to show progress, the comparison result and the captured
 * images. Navigation depends on the mode: mode 1 continues to personal info, any other mode to the
 * benefit list, and both finish this screen.
 */
package com.solteria.valyou.ui.faceVerification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fraudmetrix.octopus.livenesssdk.OctopusLivenessManager;

import com.airbnb.lottie.LottieAnimationView;
import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceVerificationActivity extends BaseActivity<FaceVerificationMvp.View, FaceVerificationPresenter>
        implements FaceVerificationMvp.View {

    /**
     * Dialog tags: only DIALOG_EXIT closes the screen when its dialog action is clicked, while
     * DIALOG_OK gets no extra handling here.
     */
    public static final String DIALOG_EXIT = "DIALOG_EXIT";
    public static final String DIALOG_OK = "DIALOG_OK";

    private static final int RC_INSTRUCTION = 23;

    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lot_compare)
    LottieAnimationView lotCompare;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.lot_status)
    LottieAnimationView lotStatus;
    @BindView(R.id.ll_compare)
    LinearLayout llCompare;
    @BindView(R.id.img_ic)
    CircleImageView cirIcFace;
    @BindView(R.id.img_detected)
    CircleImageView cirDetectedFace;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    private int mMode;
    private String mMobileNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.toolbar_face));

        // Read once here and also passed to the presenter, so both sides branch on the same value
        // for this screen's lifetime.
        mMode = App.mode();

        // The mobile number is optional; it stays null when there is no intent or no extra, and
        // the null is passed on to the presenter and to the benefit list.
        if (getIntent() != null) {
            mMobileNo = getIntent().getStringExtra("EXTRA_MOBILE");
        }

        // Only mode 2 hides the ID-card face; other non-1 modes keep the view even though no ID
        // image is loaded for them.
        if (mMode == 2) {
            cirIcFace.setVisibility(View.GONE);
        }

        btnNext.setOnClickListener(view -> getPresenter().onNextClicked());

        btnVerify.setOnClickListener(view -> startLiveDetection());

        // Plays the comparison animation at 2.5 times normal speed.
        lotCompare.setSpeed(2.5f);

        // Called last because the presenter may call startLiveDetection at once, and that must
        // happen after the views and listeners are ready.
        getPresenter().init(mMode, mMobileNo);
    }

    @Override
    public void gotoNextScreen() {
        // Mode 1 is the ID-comparison flow; every other mode is the authentication flow.
        if (mMode == 1) {
            gotoPersonalInfo();
        } else {
            gotoBenefitList();
        }
    }

    public void gotoPersonalInfo() {
        startActivity(new Intent(this, PersonalInfoActivity.class));
        // finish removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void gotoBenefitList() {
        Intent intent = new Intent(this, BenefitListActivity.class);
        // Forwards the same mobile number the screen was started with, which may be null.
        intent.putExtra("EXTRA_MOBILE", mMobileNo);
        startActivity(intent);
        finish();
    }

    @Override
    protected int layout() {
        return R.layout.frag_face_verification;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    @NonNull
    public FaceVerificationPresenter providePresenter() {
        return new FaceVerificationPresenter(LocalService.instance(),
                RemoteService.instance(), SchedulerManager.instance());
    }


    private void showFaceInstruction() {
        InstructionActivity.start(this, InstructionActivity.TYPE_FACE, RC_INSTRUCTION);
    }

    @Override
    public void showVerifyingProgress(boolean visible) {
        llCompare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResult(boolean success) {
        // Makes the status panel visible first, so a result shows even after an error has hidden
        // it.
        hideResult(false);

        if (success) {
            txtStatus.setText(R.string.msg_face_match);
            lotStatus.setAnimation(R.raw.qr_success);
        } else {
            txtStatus.setText(R.string.msg_face_not_match);
            lotStatus.setAnimation(R.raw.qr_error);
        }
        // Next is enabled only on a match, so a failed comparison cannot move on.
        btnNext.setEnabled(success);
        lotStatus.playAnimation();
    }

    @Override
    public void hideResult(boolean hide) {
        llStatus.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startLiveDetection() {
        // Code 0 is the only success case; its verification package goes to the presenter, and any
        // other code just shows a toast and leaves the buttons as they are.
        OctopusLivenessManager.getInstance().detectLiveness(this,
                (code, info) -> {
                    if (code == 0) {
                        getPresenter().onFaceDetectionCompleted(info.verificationPackage);
                    } else {
                        showToast(getString(R.string.err_live_detection));
                    }
                });
    }

    @Override
    public void showIcFace(String path) {
        // A null path is ignored, so any image already shown stays in place.
        if (path != null) {
            cirIcFace.setImageBitmap(BitmapHelper.getBitmap(path));
        }
    }

    @Override
    public void showDetectedFace(String path) {
        if (path != null) {
            cirDetectedFace.setImageBitmap(BitmapHelper.getBitmap(path));
        }
    }

    @Override
    public void onMessageDialogActionClicked(boolean positive, String tag) {
        // The base handling runs first; this screen only adds closing itself for the exit tag.
        super.onMessageDialogActionClicked(positive, tag);

        if (TextUtils.equals(tag, DIALOG_EXIT)) {
            finish();
        }
    }

    @Override
    public void enableNextBtn(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @Override
    public void enableVerifyBtn(boolean enabled) {
        btnVerify.setEnabled(enabled);
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
