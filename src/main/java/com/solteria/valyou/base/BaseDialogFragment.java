package com.solteria.valyou.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.models.ResponseModel;

import icepick.Icepick;

import net.grandcentrix.thirtyinch.TiDialogFragment;

/**
 * Dialog base for MVP views. Almost every view method forwards to the hosting activity, so the
 * host decides how progress, messages and logout are shown.
 */
public abstract class BaseDialogFragment<V extends BaseMvp.FAView,P extends BasePresenter<V>>
        extends TiDialogFragment<P,V>
        implements BaseMvp.FAView{

    /**
     * Set in onAttach only when the host implements FAView, and reset to null in onDetach. The
     * forwarding methods dereference it, so they may only run while attached to such a host.
     */
    protected BaseMvp.FAView  callback;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof BaseMvp.FAView) {
            callback = (BaseMvp.FAView) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Icepick restore is skipped on first creation and when the saved bundle holds no entries.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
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
    public void showImgProgress(int resourceId) {
        callback.showImgProgress(resourceId);
    }

    @Override
    public void showImgProgress(String message) {
        callback.showImgProgress(message);
    }

    @Override
    public void showMessage(@StringRes int titleRes, @StringRes int messageRes, String tag) {
        callback.showMessage(titleRes, messageRes, tag);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String message, String tag) {
        callback.showMessage(title, message, tag);
    }

    @Override
    public void showMessage(int titleRes, @NonNull String message, String tag) {
        callback.showMessage(titleRes, message, tag);
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, String tag) {
        callback.showMessage(titleRes, messageRes, iconRes, tag);
    }

    @Override
    public void showMessage(int titleRes, String message, int iconRes, String tag) {
        callback.showMessage(titleRes, message, iconRes, tag);
    }

    @Override
    public void showMessage(int titleRes, int messageRes, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        callback.showMessage(titleRes, messageRes, iconRes, positiveRes, negativeRes, cancelable, tag);
    }

    @Override
    public void showMessage(int titleRes, String message, int iconRes, int positiveRes, int negativeRes, boolean cancelable, String tag) {
        callback.showMessage(titleRes, message, iconRes, positiveRes, negativeRes, cancelable, tag);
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
    public void showMessage(@StringRes int titleRes, @NonNull String message) {
        callback.showMessage(titleRes, message);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String message, String positive, String negative, boolean cancelable, String tag) {
        callback.showMessage(title, message, positive, negative, cancelable, tag);
    }

    @Override
    public void showUpdateAppView(ResponseModel updateApiModel) {
        callback.showUpdateAppView(updateApiModel);
    }

    @Override
    public boolean isLoggedIn() {
        return callback.isLoggedIn();
    }

    @Override
    public void onForceUserLogout() {
        callback.onForceUserLogout();
    }

    /**
     * Dialog button clicks are ignored by default; subclasses override this to react per tag.
     */
    @Override
    public void onMessageDialogActionClicked(boolean isPositive, String tag) {

    }

}
