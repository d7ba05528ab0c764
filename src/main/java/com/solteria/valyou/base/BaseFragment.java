package com.solteria.valyou.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.helper.AppHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.widgets.dialog.MessageDialogView;

import icepick.Icepick;

import net.grandcentrix.thirtyinch.TiFragment;

/**
 * Fragment base for MVP views. The plain title/message overloads build a MessageDialogView here.
 * Icon-based messages, progress, toasts and session events go to the host through callback.
 */
public abstract class BaseFragment<V extends BaseMvp.FAView,P extends BasePresenter<V>>
        extends TiFragment<P,V>
        implements BaseMvp.FAView {

    private MessageDialogView dialogView;
    /**
     * Null before attach, after detach, and when the host does not implement FAView. Every
     * delegating method below needs it set.
     */
    protected BaseMvp.FAView  callback;

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof BaseMvp.FAView) {
            callback = (BaseMvp.FAView) activity;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        // Lets subclasses add menu items through onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void showProgress(final @StringRes int messageRes) {
        callback.showProgress(messageRes);
    }

    @Override
    public void hideProgress() {
        callback.hideProgress();
    }

    @Override
    public void showProgress(String message) {
        callback.showProgress(message);
    }

    @Override
    public void showToast(String message) {
        callback.showToast(message);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @StringRes int messageRes, String tag) {
        // getString needs the fragment attached to a context. Defaults: "OK" positive button, no
        // negative button, not cancelable.
        showMessage(getString(titleRes), getString(messageRes), "OK", null, false, tag);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String message, String tag) {
        Logger.d("show msg1 =>");
        showMessage(title, message, "OK", null, false, tag);
    }

    @Override
    public void showMessage(@NonNull String title, String message, String positive, String negative, boolean cancelable, String tag) {
        Logger.d("show msg =>");
        // Any progress indicator is closed first so it does not stay over the dialog.
        hideProgress();
        // only one message dialog at a time
        if (AppHelper.getFragmentByTag(getFragmentManager(), "MESSAGE_DIALOG") == null) {
            dialogView = MessageDialogView.newInstance(title, message, positive, negative, cancelable, tag);
            // While a dialog with this tag exists, later calls are dropped rather than queued, so
            // their text and tag never reach the user.
            dialogView.show(getFragmentManager(), "MESSAGE_DIALOG");
        }
    }

    @Override
    public void showMessage(@StringRes int titleRes, @NonNull String message, String tag) {
        showMessage(getString(titleRes), message, "OK", null, false, tag);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @NonNull String message) {
        // Always uses the tag "TAG", so onMessageDialogActionClicked cannot tell these dialogs
        // from others sent with that same tag.
        showMessage(getString(titleRes), message, "OK", null, false, "TAG");
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, String tag) {
        callback.showMessage(titleRes, messageRes, iconRes, tag);
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        callback.showMessage(titleRes, messageRes, iconRes, positiveRes, negativeRes, cancelable, tag);
    }

    @Override
    public void showUpdateAppView(ResponseModel updateApiModel) {
        callback.showUpdateAppView(updateApiModel);
    }

    @Override
    public void showImgProgress(int resourceId) {
        callback.showImgProgress(resourceId);
    }

    @Override
    public void showImgProgress(String message) {
        callback.showImgProgress(message);
    }

    @Override
    public void showMessage(int titleRes, String message, int iconRes, String tag) {
        callback.showMessage(titleRes, message, iconRes, tag);
    }

    @Override
    public void showMessage(int titleRes, String message, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        callback.showMessage(titleRes, message, iconRes, positiveRes, negativeRes, cancelable, tag);
    }

    @Override
    public boolean isLoggedIn() {
        return callback.isLoggedIn();
    }

    @Override
    public void onForceUserLogout() {
        callback.onForceUserLogout();
    }

    @Override
    public void onMessageDialogActionClicked(boolean isPositive, String tag) {

    }
}
