package com.solteria.valyou.base.mvp.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.remote.RestProvider;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.ViewAction;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

import retrofit2.HttpException;

public class BasePresenter<V extends BaseMvp.FAView>
        extends TiPresenter<V> implements BaseMvp.FAPresenter {

    private boolean apiCalled;
    /**
     * ThirtyInch handler: disposables passed to manageDisposable live until the presenter is
     * destroyed, and view disposables are disposed when the view detaches.
     */
    private RxTiPresenterDisposableHandler disposableHandler = new RxTiPresenterDisposableHandler(this);
    private ISchedulerManager mSchedulerManager;

    public BasePresenter(ISchedulerManager schedulerManager) {
        this.mSchedulerManager = schedulerManager;
    }

    @Override
    public void manageDisposable(@Nullable Disposable disposable) {
        // Null is ignored, so a subscribe result can be passed straight through.
        if (disposable != null) {
            disposableHandler.manageDisposable(disposable);
        }
    }

    @Override
    public void manageDisposableView(@Nullable Disposable disposable) {
        if (isViewAttached()) {
            disposableHandler.manageViewDisposable(disposable);
        } else {
            // retry once a view is attached
            sendToView(view -> manageDisposableView(disposable));
        }
    }

    private void onSubscribed(String message) {
        // The string given to makeRestCall is the progress text shown when the call subscribes.
        sendToView(view -> view.showProgress(message));
    }

    @Override
    public <T> void makeRestCall(@NonNull Observable<T> observable, Observer<T> observer, @StringRes int errorRes) {
        throw new IllegalArgumentException("this method does not have implementation");
    }

    @Override
    public <T> void makeRestCall(@NonNull Observable<T> observable, Observer<T> observer, String errorMessage) {
        // Work runs on the io scheduler and results arrive on the main thread. The subscription
        // lives as long as the presenter, and view updates go through sendToView so they wait for
        // an attached view. The progress is hidden when the call ends either way.
        manageDisposable(observable.doOnSubscribe(disposable -> onSubscribed(errorMessage))
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnTerminate(this::onTerminate)
                .subscribe(response -> {
                    // a ResponseModel without "success" status is shown as an error instead of being delivered
                    if (response instanceof ResponseModel) {
                        ResponseModel model = (ResponseModel) response;
                        // Status is compared case-insensitively, so "SUCCESS" also passes. A
                        // failed status reaches the observer through neither onNext nor onError.
                        if (!model.getStatus().equalsIgnoreCase("success")) {
                            sendToView(view -> view.showMessage("Error", model.getStatusMessage(), "ERROR"));
                        } else {
                            observer.onNext(response);
                        }
                    } else {
                        observer.onNext(response);
                    }
                }, e -> {
                    // HTTP 403 forces logout; in that case the observer's onError is not called.
                    if (getErrorCode(e) == 403) {
                        sendToView(view -> view.onForceUserLogout());
                    } else {
                        // Every other error is both shown and forwarded to the observer.
                        sendToView(view -> view.showMessage("Error", e.getMessage(), "ERROR"));
                        observer.onError(e);
                    }
                }, observer::onComplete));
    }

    private void onTerminate() {
        sendToView(view -> view.hideProgress());
    }

    @Override
    @NonNull
    public V getViewOrThrow() {
        // Throws instead of returning null, so callers need no null check.
        V view = getView();
        if (view == null) {
            throw new IllegalStateException("view not attached");
        }
        return view;
    }

    @Override
    public void sendToView(ViewAction<V> action) {
        super.sendToView(action);
    }

    /**
     * Returns 0 for errors that are not HTTP responses, such as connection failures, so they never
     * match a status code like 403.
     */
    public static int getErrorCode(@NonNull Throwable e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        return 0;
    }

    /**
     * Returns true only for an outdated app version. An invalid token triggers logout but still
     * returns false, leaving further handling to the caller.
     */
    public boolean handleInvalidError(@NonNull Throwable e) {

        ResponseModel error = RestProvider.getErrorResponse(e);

        if (isInvalidAppVersion(error)) {
            sendToView(view -> view.showUpdateAppView(error));
            return true;
        } else if (isInvalidToken(error)) {
            sendToView( BaseMvp.FAView::onForceUserLogout );
        }

        return false;
    }

    @Override
    public boolean handleCommonError(@NonNull Throwable e) {
        Log.e("error", String.valueOf(e.getMessage()) );

        // Only connection failures are handled here; any other error returns false.
        if (isHostError(e)) {
            sendToView(view -> view.showMessage( R.string.error, R.string.err_no_network, R.drawable.ic_error , "DIALOG_OK" ));

            return true;
        }

        return false;
    }

    /**
     * Detection relies on the exception message text. A null message counts as not a host error.
     */
    public boolean isHostError(Throwable e) {
        return (e.getMessage() != null && (e.getMessage().contains( "resolve host" ) || e.getMessage().contains( "Failed to connect" )));
    }

    public boolean isInvalidToken(Throwable e) {
        return isInvalidToken( RestProvider.getErrorResponse( e ) );
    }

    /**
     * Null-safe, and the status code is matched case-insensitively.
     */
    public boolean isInvalidToken(ResponseModel responseModel) {
        return responseModel != null && "api.agent.invalid".equalsIgnoreCase( responseModel.getStatusCode() );
    }

    public boolean isInvalidAppVersion(ResponseModel updateApiModel) {
        return updateApiModel != null && "api.appversion.invalid".equalsIgnoreCase( updateApiModel.getStatusCode() );
    }

    public boolean isInvalidAppVersion(Throwable e) {
        return isInvalidAppVersion( RestProvider.getErrorResponse( e ) );
    }

}
