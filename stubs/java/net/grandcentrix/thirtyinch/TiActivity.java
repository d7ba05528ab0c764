/*
 * Stand-in for ThirtyInch (net.grandcentrix.thirtyinch), which no registry here serves: the
 * activity side of the presenter lifecycle.
 */
package net.grandcentrix.thirtyinch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Creates its presenter through providePresenter in onCreate, attaches itself as the view from
 * onStart to onStop and destroys the presenter with the activity.
 */
public abstract class TiActivity<P extends TiPresenter<V>, V extends TiView> extends AppCompatActivity {

    private P mPresenter;

    @NonNull
    public abstract P providePresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = providePresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
