/*
 * Stand-in for ThirtyInch's RxJava 2 module (net.grandcentrix.thirtyinch.rx2), which no registry
 * here serves: ties subscriptions to a presenter's lifecycle.
 */
package net.grandcentrix.thirtyinch.rx2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.grandcentrix.thirtyinch.TiPresenter;

/**
 * manageDisposable: disposed when the presenter is destroyed. manageViewDisposable: disposed when
 * the view detaches.
 */
public class RxTiPresenterDisposableHandler {

    private final CompositeDisposable mPresenterDisposables = new CompositeDisposable();
    private CompositeDisposable mViewDisposables = new CompositeDisposable();

    public RxTiPresenterDisposableHandler(TiPresenter<?> presenter) {
        presenter.addLifecycleObserver(new TiPresenter.LifecycleObserver() {
            @Override
            public void onViewDetached() {
                mViewDisposables.dispose();
                mViewDisposables = new CompositeDisposable();
            }

            @Override
            public void onDestroyed() {
                mPresenterDisposables.dispose();
            }
        });
    }

    public Disposable manageDisposable(Disposable disposable) {
        mPresenterDisposables.add(disposable);
        return disposable;
    }

    public Disposable manageViewDisposable(Disposable disposable) {
        mViewDisposables.add(disposable);
        return disposable;
    }
}
