/*
 * Entry screen that refuses to run on a rooted device and otherwise starts the presenter's startup
 * sequence. The presenter reports back through gotoNext, which opens either language selection or
 * the main menu and finishes this screen. On failure it shows a message dialog tagged
 * DIALOG_MASTER_FAILED, whose buttons return to onMessageDialogActionClicked to retry init or
 * close. The screen has no navigation drawer and no back navigation, and it does not require the
 * secured mode.
 */
package com.solteria.valyou.ui.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.CsvHelper;
import com.solteria.valyou.helper.RootHelper;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.languageSelection.LanguageSelectionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;

public class SplashActivity extends BaseActivity<SplashMvp.View, SplashPresenter> implements SplashMvp.View {

    public static final String EXTRA_COUNTRY_LIST = "EXTRA_COUNTRY_LIST";
    /**
     * Tag the presenter puts on its load-failure dialog; onMessageDialogActionClicked matches on
     * it to tell that dialog's buttons apart from others.
     */
    public static final String DIALOG_MASTER_FAILED = "DIALOG_MASTER_FAILED";

    private static final int RC_LANGUAGE = 0x000A5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either root check is enough to block the app, and the presenter is never started in that
        // case. The process is killed both on Exit and on any dismissal, so pressing back or
        // tapping outside the dialog also ends it.
        if (RootHelper.isDeviceRooted() || RootHelper.isRootedDevice(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("Your device was detected as rooted. For security reasons, you cannot use Valyou with a rooted device.")
                    .setPositiveButton("Exit", (dialog, which) -> {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    })
                    .setOnDismissListener(dialog -> android.os.Process.killProcess(android.os.Process.myPid()))
                    .create()
                    .show();
        } else {
            getPresenter().init();
        }
    }

    @NonNull
    @Override
    public SplashPresenter providePresenter() {
        return new SplashPresenter(
                CsvHelper.instance(this),
                RemoteService.instance(),
                LocalService.instance(),
                SchedulerManager.instance());
    }

    @Override
    protected int layout() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    @Override
    protected boolean canBack() {
        return false;
    }


    /**
     * Both navigation helpers finish this screen after starting the next one, so going back from
     * the next screen does not return here.
     */
    private void gotoMainMenu() {
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
    }

    private void gotoLangSelection() {
        startActivity(new Intent(this, LanguageSelectionActivity.class));
        finish();
    }


    @Override
    public void onMessageDialogActionClicked(boolean positive, String tag) {
        super.onMessageDialogActionClicked(positive, tag);
        // Other tags get only the base handling above. Reload reruns the whole startup sequence
        // from the local master data onward; Exit just finishes this screen.
        if (TextUtils.equals(tag, DIALOG_MASTER_FAILED)) {
            if (positive) {
                getPresenter().init();
            } else {
                finish();
            }
        }
    }

    @Override
    public void gotoNext(boolean needsToSelectLang) {
        if (needsToSelectLang) {
            gotoLangSelection();
        } else {
            gotoMainMenu();
        }
    }
}
