package com.solteria.valyou.base.mvp;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.widgets.dialog.MessageDialogView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Where mvp interfaces are defined.
 */

public interface BaseMvp {

    /**
     * Contract every screen fulfils. Extending MessageDialogCallback means each view also receives
     * message dialog button results.
     */
    interface FAView extends TiView, MessageDialogView.MessageDialogCallback {

        void showProgress(@StringRes int messageRes);

        void hideProgress();

        void showImgProgress(@StringRes int resourceId);

        void showImgProgress(String message);

        /**
         * Across these overloads, int arguments are resource ids and String arguments are literal
         * text. The tag identifies the dialog that is shown.
         */
        void showMessage(final @StringRes int titleRes, final @StringRes int messageRes, final String tag);

        void showMessage(final @NonNull String title, final @NonNull String message, final String tag);

        void showMessage(@NonNull String title, String message, String positive, String negative, boolean cancelable, String tag);

        void showMessage(final @StringRes int titleRes, final @NonNull String message, final String tag);

        void showMessage(final @StringRes int titleRes, final @NonNull String message);

        void showMessage(@StringRes int titleRes, @StringRes int messageRes, @DrawableRes int iconRes, String tag);

        void showMessage(@StringRes int titleRes, String message, @DrawableRes int iconRes, String tag);

        void showMessage(@StringRes int titleRes, @StringRes int messageRes, @DrawableRes int iconRes, @StringRes int positiveRes, @StringRes int negativeRes, boolean cancelable, String tag);

        void showMessage(@StringRes int titleRes, String message, @DrawableRes int iconRes, @StringRes int positiveRes, @StringRes int negativeRes, boolean cancelable, String tag);

        void showProgress(String message);

        void showToast(String message);

        void showUpdateAppView(ResponseModel updateApiModel);

        boolean isLoggedIn();

        void onForceUserLogout();
    }

    /**
     * Presenter-side contract for Rx subscription lifetimes, REST calls and shared error handling.
     */
    interface FAPresenter {

        void manageDisposable(@Nullable Disposable disposable);

        /**
         * Unlike manageDisposable, the subscription is tied to the attached view rather than to
         * the presenter.
         */
        void manageDisposableView(@Nullable Disposable disposable);

        <T>void makeRestCall(@NonNull Observable<T> observable, @NonNull Observer<T> observer, @StringRes int errorRes);

        <T>void makeRestCall(@NonNull Observable<T> observable, @NonNull Observer<T> observer, final String errorMessage);

        /**
         * Returns true when the error has already been reported to the view and needs no further
         * handling.
         */
        boolean handleCommonError(@NonNull Throwable e);
    }
}
