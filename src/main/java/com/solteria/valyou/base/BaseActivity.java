/*
 * Gives every MVP screen the same start-up and the same way to show progress and messages for its
 * presenter. onCreate runs in a fixed order: the window is secured if asked, the layout is set,
 * the views are bound, and only then is the toolbar made the action bar. The progress and message
 * methods find their dialogs by a fixed fragment tag. A second progress call therefore updates the
 * shown dialog, and a second message is dropped while one is open. The login state is read from,
 * and cleared in, the "token" preference.
 */
package com.solteria.valyou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.helper.AppHelper;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.LocaleHelper;
import com.solteria.valyou.helper.PrefHelper;
import com.solteria.valyou.ui.splash.SplashActivity;
import com.solteria.valyou.widgets.dialog.ImageDialogFragment;
import com.solteria.valyou.widgets.dialog.ImageProgressDialog;
import com.solteria.valyou.widgets.dialog.MessageDialogView;
import com.solteria.valyou.widgets.dialog.ProgressDialogView;

import net.grandcentrix.thirtyinch.TiActivity;

/**
 * Activity base for MVP screens: sets the layout, binds the views, sets the toolbar as the action
 * bar and shows the progress and message dialogs for the presenter. One message dialog is shown at
 * a time; its buttons come back through onMessageDialogActionClicked with the dialog's tag.
 */
public abstract class BaseActivity<V extends BaseMvp.FAView, P extends BasePresenter<V>>
        extends TiActivity<P, V>
        implements BaseMvp.FAView {

    /**
     * Fragment tag shared by MessageDialogView and ImageDialogFragment, so while a dialog of
     * either kind is shown, no other message dialog opens; the per-call tag is a separate value
     * handed to the dialog itself.
     */
    private static final String MESSAGE_DIALOG = "MESSAGE_DIALOG";
    private static final String PROGRESS_DIALOG = "PROGRESS_DIALOG";

    /**
     * Filled by BaseActivity_ViewBinding through a required lookup, so every layout() must contain
     * R.id.toolbar or binding throws.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int layout();

    /**
     * A secured screen cannot be captured in screenshots or shown in recent apps.
     */
    protected abstract boolean isSecured();

    /**
     * Whether the toolbar shows the up arrow, which acts as back.
     */
    protected abstract boolean canBack();

    protected abstract boolean navDrawerSupported();

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is first passed through LocaleHelper, so getString and the other
        // resource lookups of this activity use the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is shown so the first frame is already protected.
        if (isSecured()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(layout());
        // Must follow setContentView, because binding looks the views up in the decor view; before
        // it the toolbar is not found and binding throws.
        mUnbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before;
        // setToolbarTitle depends on this too.
        getSupportActionBar().setDisplayHomeAsUpEnabled(canBack());
    }

    @Override
    protected void onDestroy() {
        // Progress dialogs are closed before the views are released so none stays open once the
        // screen is gone.
        hideProgress();
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When canBack is false the home item is not consumed and goes to the default handling.
        if (item.getItemId() == android.R.id.home && canBack()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showProgress(@StringRes int messageRes) {
        showProgress(getString(messageRes));
    }

    @Override
    public void showProgress(String message) {
        // Reusing the dialog by tag turns repeated calls into updates: showProgress("Loading")
        // then showProgress("Saving") leaves one dialog reading "Saving".
        ProgressDialogView progress = (ProgressDialogView) AppHelper.getFragmentByTag(getSupportFragmentManager(), PROGRESS_DIALOG);
        if (progress != null) {
            progress.setMessage(message);
        } else {
            ProgressDialogView.newInstance(message, false).show(getSupportFragmentManager(), PROGRESS_DIALOG);
            // show commits its transaction later, so it is run now; otherwise a second call
            // straight after would not find the dialog by tag and would add a second one.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void hideProgress() {
        ProgressDialogView progress = (ProgressDialogView) AppHelper.getFragmentByTag(getSupportFragmentManager(), PROGRESS_DIALOG);
        if (progress != null) {
            // Allowing state loss lets hideProgress run after the state is saved, as onDestroy
            // does, without an exception.
            progress.dismissAllowingStateLoss();
        }
        // The image progress is closed as well, so one call ends both kinds of progress.
        ImageProgressDialog.newInstance().hideProgress();
    }

    @Override
    public void showImgProgress(@StringRes int resourceId) {
        showImgProgress(getString(resourceId));
    }

    @Override
    public void showImgProgress(String message) {
        ImageProgressDialog.newInstance().hideProgress();
        ImageProgressDialog.newInstance().showProgress(this, message, false);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @StringRes int messageRes, String tag) {
        showMessage(getString(titleRes), getString(messageRes), tag);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String message, String tag) {
        // Defaults to a single OK button, no negative button, not cancelable.
        showMessage(title, message, getString(R.string.ok), null, false, tag);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @NonNull String message, String tag) {
        showMessage(getString(titleRes), message, tag);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @NonNull String message) {
        // Button clicks from this overload reach onMessageDialogActionClicked with the tag "TAG".
        showMessage(getString(titleRes), message, "TAG");
    }

    @Override
    public void showMessage(@NonNull String title, String message, String positive, String negative, boolean cancelable, String tag) {
        // Any progress is closed first so the message is not shown beside a spinner.
        hideProgress();
        // If a message dialog is already open the new one is dropped, not queued: two errors in a
        // row show only the first.
        if (AppHelper.getFragmentByTag(getSupportFragmentManager(), MESSAGE_DIALOG) == null) {
            MessageDialogView.newInstance(title, message, positive, negative, cancelable, tag)
                    .show(getSupportFragmentManager(), MESSAGE_DIALOG);
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, String tag) {
        showMessage(titleRes, getString(messageRes), iconRes, tag);
    }

    @Override
    public void showMessage(int titleRes, String message, int iconRes, String tag) {
        // Passes 0 as the negative text, so this dialog has only an OK button.
        showMessage(titleRes, message, iconRes, R.string.ok, 0, false, tag);
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        showMessage(titleRes, getString(messageRes), iconRes, positiveRes, negativeRes, cancelable, tag);
    }

    /**
     * A button whose text resource is 0 is left out.
     */
    @Override
    public void showMessage(int titleRes, String message, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        hideProgress();
        if (AppHelper.getFragmentByTag(getSupportFragmentManager(), MESSAGE_DIALOG) == null) {
            ImageDialogFragment.newInstance(getString(titleRes), message, iconRes,
                    positiveRes == 0 ? null : getString(positiveRes),
                    negativeRes == 0 ? null : getString(negativeRes),
                    cancelable, tag)
                    .show(getSupportFragmentManager(), MESSAGE_DIALOG);
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateAppView(ResponseModel updateApiModel) {
        // String.valueOf turns a null status message into the text "null" instead of failing; the
        // "DIALOG_UPDATE" tag lets a screen recognise this dialog in onMessageDialogActionClicked.
        showMessage(getString(R.string.error), String.valueOf(updateApiModel.getStatusMessage()), "DIALOG_UPDATE");
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means the stored "token" is non-empty; onForceUserLogout clears exactly this
        // key.
        return !InputHelper.isEmpty(PrefHelper.getString("token"));
    }

    /**
     * Drops the session token and starts the app again from the splash screen.
     */
    @Override
    public void onForceUserLogout() {
        PrefHelper.clearKey("token");
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return to a
        // signed-in screen.
        startActivity(new Intent(this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Dialog buttons are ignored by default; screens override this to react per tag.
     */
    @Override
    public void onMessageDialogActionClicked(boolean isPositive, String tag) {

    }
}
