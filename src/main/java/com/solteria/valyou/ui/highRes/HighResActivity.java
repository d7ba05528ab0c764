/*
 * Runs one capture step for an identity document: it shows an instruction screen, then a capture
 * screen, and keeps the plain and flash images it returns. In onCreate the back-side flag is read
 * from the intent and given to the presenter, then the instruction screen is started. An OK from
 * the instruction screen starts capture. A successful capture result is checked by decoding both
 * images, and the two paths are kept only if both decode. Next requires both kept paths and hands
 * them to the presenter, which calls returnResult to finish with RESULT_OK.
 */
package com.solteria.valyou.ui.highRes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.autoCapture.AutoCaptureActivity;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.instruction.InstructionActivity;

public class HighResActivity extends BaseActivity<HighResMvp.View, HighResPresenter> implements HighResMvp.View {

    /**
     * Intent key for a boolean that selects the back side; when the extra is absent, the activity
     * treats the document as the front side.
     */
    public static String EXTRA_IS_BACK_SIDE = "EXTRA_IS_BACK_SIDE";
    /**
     * Dialog tag passed to showMessage when Next is pressed before a usable image pair exists.
     */
    public static final String DIALOG_OK = "DIALOG_OK";

    /**
     * Request codes that let onActivityResult tell the instruction result (19) from the capture
     * result (21).
     */
    private static final int RC_INSTRUCTION = 19;
    private static final int RC_HIGH_RES = 21;

    @BindView(R.id.img_high_res)
    ImageView imgHighRes;
    @BindView(R.id.frm_img)
    FrameLayout frmImg;
    @BindView(R.id.btn_capture)
    Button btnCapture;
    @BindView(R.id.btn_next_img)
    Button btnNextImg;

    /**
     * mPath and mFlashPath are only ever set together or cleared together, so both are non-empty
     * only after a capture whose two images both decoded.
     */
    private String mPath;
    private String mFlashPath;
    private boolean mIsBackSide;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected int layout() {
        return R.layout.frag_high_res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent, mIsBackSide stays false and the front-side flow runs.
        if (getIntent() != null)
            mIsBackSide = getIntent().getBooleanExtra(EXTRA_IS_BACK_SIDE, false);

        // The presenter must receive the side before Next can be pressed, because onNextClicked
        // branches on it.
        getPresenter().init(mIsBackSide);
        setupView();
        setToolbarTitle(getString(R.string.toolbar_high_res));
        // This runs on every onCreate, so a recreated activity shows the instruction screen again.
        showHighResInstruction();
    }

    private void setupView() {
        frmImg.setOnClickListener(view -> {
            // Tapping the preview does nothing until a validated plain image path is stored.
            if (!InputHelper.isEmpty(mPath)) {
                BitmapHelper.openImageInDefaultImageViewer(this, mPath);
            }
        });

        btnNextImg.setOnClickListener(view -> {
            // Both paths are required; a missing flash image alone is enough to show the error
            // dialog instead of saving.
            if (isPathValid()) {
                getPresenter().onNextClicked(mPath, mFlashPath);
            } else {
                showMessage(R.string.error, R.string.err_missing_highres, DIALOG_OK);
            }
        });

        // Retaking goes straight to capture with RC_HIGH_RES and skips the instruction screen.
        btnCapture.setOnClickListener(view -> AutoCaptureActivity.start(this, RC_HIGH_RES));
    }

    private boolean isPathValid() {
        return !InputHelper.isEmpty(mPath) && !InputHelper.isEmpty(mFlashPath);
    }

    @NonNull
    @Override
    public HighResPresenter providePresenter() {
        return new HighResPresenter(
                LocalService.instance(),
                SchedulerManager.instance()
        );
    }

    /**
     * In MyKad mode the side picks the front or back panel; otherwise TYPE_HIGH_RES is used for
     * either side.
     */
    private void showHighResInstruction() {
        if (App.isMykad()) {
            if (mIsBackSide)
                InstructionActivity.start(this, InstructionActivity.TYPE_MYKAD_BACK, RC_INSTRUCTION);
             else
                InstructionActivity.start(this, InstructionActivity.TYPE_MYKAD, RC_INSTRUCTION);
        } else
            InstructionActivity.start(this, InstructionActivity.TYPE_HIGH_RES, RC_INSTRUCTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.d("High res => " + requestCode + " and result => " + resultCode);

        // A cancelled instruction screen starts nothing, so the user stays on this screen with no
        // image.
        if (requestCode == RC_INSTRUCTION && resultCode == RESULT_OK)
            AutoCaptureActivity.start(this, RC_HIGH_RES);
        else if (requestCode == RC_HIGH_RES) {
            if (resultCode == RESULT_OK) {
                // The extras are read by these literal keys, so they must match the keys the
                // capture screen puts in its result intent.
                String highResImagePath = data.getStringExtra("EXTRA_IMG_PATH");
                String highResImageFlash = data.getStringExtra("EXTRA_IMG_FLASH_PATH");
                Logger.d("hight res path => " + highResImagePath);
                validateAndSetHighresImg(highResImagePath, highResImageFlash);
            } else {
                showToast(getString(R.string.failed_high_res));
            }
        }
    }

    /**
     * The preview and both paths change only when both files decode. Example: the plain path
     * decodes but the flash one does not, so the preview is cleared and both paths become null.
     * When the plain path is empty, the paths are cleared but the preview keeps whatever it last
     * showed.
     */
    private void validateAndSetHighresImg(String highResImagePath, String flash) {
        if (!InputHelper.isEmpty(highResImagePath)) {
            Bitmap bitmap = BitmapHelper.getBitmap(highResImagePath);
            Bitmap bitmapHighResFlash = BitmapHelper.getBitmap(flash);

            if (bitmap != null && bitmapHighResFlash != null) {
                imgHighRes.setImageBitmap(bitmap);
                this.mPath = highResImagePath;
                this.mFlashPath = flash;
            } else {
                imgHighRes.setImageDrawable(null);
                this.mPath = null;
                this.mFlashPath = null;
            }
        } else {
            this.mPath = null;
            this.mFlashPath = null;
        }
    }

    /**
     * Called by the presenter after the images are saved, and reports RESULT_OK to the caller.
     */
    @Override
    public void returnResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The toolbar up arrow behaves like back. Returning true marks every menu item as handled,
     * including ids that are not matched.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
