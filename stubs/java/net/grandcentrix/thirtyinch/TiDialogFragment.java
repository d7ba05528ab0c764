/*
 * Stand-in for ThirtyInch (net.grandcentrix.thirtyinch), which no registry here serves: the
 * dialog fragment side of the presenter lifecycle.
 */
package net.grandcentrix.thirtyinch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

/**
 * Creates its presenter in onCreate, attaches itself as the view from onStart to onStop and
 * destroys the presenter with the dialog.
 */
public abstract class TiDialogFragment<P extends TiPresenter<V>, V extends TiView> extends DialogFragment {

    private P mPresenter;

    @NonNull
    public abstract P providePresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = providePresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        mPresenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
