/*
 * Hosts SettingFragment in the frm_setting container of activity_setting under a "settings"
 * toolbar title, with a SettingPresenter built on the shared scheduler manager. The fragment calls
 * back through onPrefChanged, and the remaining overrides set BaseActivity's flags: the screen
 * isn't secured, shows back navigation and has no navigation drawer.
 */
package com.solteria.valyou.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;

/**
 * Shows SettingFragment's preferences. A changed preference (the language) recreates the screen so
 * that it takes effect; back returns to the main menu, which finished when settings opened.
 */
public class SettingActivity extends BaseActivity<SettingMvp.View, SettingPresenter>
        implements SettingMvp.View, SettingFragment.Callback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.settings));

        // After a recreate the fragment manager restores SettingFragment from the saved state, so
        // it is added only on the first creation rather than swapped for a fresh copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.frm_setting, SettingFragment.newInstance())
                    .commit();
        }
    }

    @NonNull
    @Override
    public SettingPresenter providePresenter() {
        return new SettingPresenter(SchedulerManager.instance());
    }

    @Override
    public void onPrefChanged() {
        recreate();
    }

    @Override
    public void onBackPressed() {
        // The main menu is started again here because it finished when settings opened, and the
        // back stack would otherwise leave the app.
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
    }

    @Override
    protected int layout() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }
}
