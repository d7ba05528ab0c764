/*
 * Stand-in for the Fotoapparat camera library (a device): a result that arrives later, handed to
 * its callback on the main thread.
 */
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult<T> {

    public interface Callback<T> {
        void onDone(T result);
    }

    private final T result;

    PendingResult(T result) {
        this.result = result;
    }

    public void whenDone(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onDone(result));
    }
}
