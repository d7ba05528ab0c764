/*
 * Stand-in for ThirtyInch (net.grandcentrix.thirtyinch), which no registry here serves: the
 * presenter lifecycle under the app's MVP base classes.
 */
package net.grandcentrix.thirtyinch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A view is attached while its screen is started. View actions run on the main thread: at once
 * while a view is attached, else in order as soon as one is.
 */
public abstract class TiPresenter<V extends TiView> {

    /**
     * Told when the view detaches and when the presenter is destroyed.
     */
    public interface LifecycleObserver {
        void onViewDetached();

        void onDestroyed();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<ViewAction<V>> mPostponed = new ArrayList<>();
    private final List<LifecycleObserver> mObservers = new ArrayList<>();
    private V mView;
    private boolean mDestroyed;

    public void addLifecycleObserver(LifecycleObserver observer) {
        mObservers.add(observer);
    }

    public void attachView(V view) {
        mView = view;
        List<ViewAction<V>> actions = new ArrayList<>(mPostponed);
        mPostponed.clear();
        for (ViewAction<V> action : actions) {
            sendToView(action);
        }
    }

    public void detachView() {
        mView = null;
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
            observer.onViewDetached();
        }
    }

    public void destroy() {
        if (mDestroyed) return;
        if (mView != null) detachView();
        mDestroyed = true;
        mPostponed.clear();
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
            observer.onDestroyed();
        }
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getViewOrThrow() {
        if (mView == null) throw new IllegalStateException("view not attached");
        return mView;
    }

    public void sendToView(ViewAction<V> action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> sendToView(action));
        } else if (mView != null) {
            action.call(mView);
        } else if (!mDestroyed) {
            mPostponed.add(action);
        }
    }
}
