/*
 * Result screen that shows either a success or a failure state, chosen by the EXTRA_SUCCESS
 * boolean in the launching intent, and closes when OK is tapped.
 */
package com.solteria.valyou.ui.success;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.solteria.valyou.R;

public class CompletionActivity extends AppCompatActivity {

    public static final String EXTRA_SUCCESS = "EXTRA_SUCCESS";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.lot_success)
    LottieAnimationView lotSuccess;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // A missing extra counts as success, so only an explicit false shows the error state.
            // With no intent at all, the field keeps its default of false.
            isSuccess = getIntent().getBooleanExtra(EXTRA_SUCCESS, true);
        }

        if (isSuccess) {
            imgStatus.setImageDrawable(getDrawable(R.drawable.ic_verified));
            txtTitle.setText(getString(R.string.thank_you));
            txtMsg.setText(getString(R.string.msg_creation_success));
            showSuccessAnimation();
        } else {
            imgStatus.setImageDrawable(getDrawable(R.drawable.ic_error));
            txtTitle.setText(getString(R.string.error));
            txtMsg.setText(getString(R.string.msg_creation_failed));
        }

        // OK only finishes this screen, returning to whatever started it.
        btnOk.setOnClickListener(view -> finish());
    }

    private void showSuccessAnimation() {
        // The balloons animation plays at three times its normal speed.
        lotSuccess.setAnimation(R.raw.balloons);
        lotSuccess.setSpeed(3);
        lotSuccess.playAnimation();
    }
}
