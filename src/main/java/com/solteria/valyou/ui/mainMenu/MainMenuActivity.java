/*
 * Main menu screen with two entry buttons, a settings menu item and a version label. Each button
 * first runs isPermissionGranted with its own request code. If camera and storage access are
 * already granted, it sets an App mode and opens the next screen; otherwise it requests the
 * permissions and stops. EasyPermissions routes the system result to the @AfterPermissionGranted
 * method with the matching code, which re-runs the check, while a permanent denial opens an
 * app-settings dialog.
 */
package com.solteria.valyou.ui.mainMenu;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.benefitAuth.BenefitAuthActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.setting.SettingActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainMenuActivity extends BaseActivity<MainMenuMvp.View, MainMenuPresenter> implements MainMenuMvp.View, EasyPermissions.PermissionCallbacks {

    /**
     * Separate request codes let EasyPermissions re-invoke the right flow after a grant: the
     * register step for one, the beneficiary process for the other.
     */
    private static final int RC_PERMISSION_REGISTER = 165;
    private static final int RC_PERMISSION_BENEFIT = 175;
    private static final int RC_SETTING = 145;

    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_beneficiary)
    Button btnBeneficiary;
    @BindView(R.id.txt_version)
    TextView txtVersion;


    @Override
    protected int layout() {
        return R.layout.activity_main_menu;
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @NonNull
    @Override
    public MainMenuPresenter providePresenter() {
        return new MainMenuPresenter(LocalService.instance(), SchedulerManager.instance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("");

        btnRegister.setOnClickListener(view -> startRegisterStep());
        btnBeneficiary.setOnClickListener(view -> startBeneficiaryProcess());
        Spanned html = Html.fromHtml("Version : 1.1.10");
        txtVersion.setText(html);
    }


    @Override
    @AfterPermissionGranted(RC_PERMISSION_REGISTER)
    public void startRegisterStep() {
        // When permissions are missing, this returns without navigating. Once the user grants all
        // three, the annotation makes EasyPermissions call this method again, and the second check
        // passes.
        if (isPermissionGranted(RC_PERMISSION_REGISTER)) {
            App.setMode(1);
            startActivity(new Intent(this, CountrySelectionActivity.class));
        }
    }

    @AfterPermissionGranted(RC_PERMISSION_BENEFIT)
    private void startBeneficiaryProcess() {
        // Follows the same pattern as the register step, but with mode 2 and the beneficiary
        // authentication screen.
        if (isPermissionGranted(RC_PERMISSION_BENEFIT)) {
            App.setMode(2);
            startActivity(new Intent(this, BenefitAuthActivity.class));
        }
    }

    private void startSetting() {
        startActivity(new Intent(this, SettingActivity.class));
        // finish() closes the menu so it is not left beneath the settings screen.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_setting) {
            startSetting();
        }

        return super.onOptionsItemSelected(item);
    }

    private boolean isPermissionGranted(int requestCode) {
        // All three permissions must be granted together. For example, if camera is granted but
        // storage is not, this returns false and requests the whole set.
        String[] perms = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean isGranted = EasyPermissions.hasPermissions(this, perms);

        if (!isGranted) {
            // requestCode is passed through so the eventual result reaches the
            // @AfterPermissionGranted method tagged with the same code.
            EasyPermissions.requestPermissions(this, getString(R.string.msg_permission2), requestCode, perms);

        }
        return isGranted;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The dialog is shown only for permanently denied permissions, where the system no longer
        // prompts. An ordinary denial does nothing, and tapping the button again asks once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The dialog reuses the permission request code as its own request code.
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.msg_permission1)
                    .setTitle(getString(R.string.app_name))
                    .setPositiveButton(getString(R.string.settings))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what fires the granted and denied callbacks
        // and the annotated retry methods. Without it, a first-time grant would never continue to
        // the next screen.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
