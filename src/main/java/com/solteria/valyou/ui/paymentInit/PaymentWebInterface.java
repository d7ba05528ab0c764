/*
 * Bridge object whose onPaymentCompleted can be called from page script; it logs the result and
 * relays it to the hosting context when that context implements Callback.
 */
package com.solteria.valyou.ui.paymentInit;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.solteria.valyou.helper.Logger;

public class PaymentWebInterface {

    private Context mContext;
    private Callback mCallback;

    public PaymentWebInterface(Context context) {
        mContext = context;

        // A context that does not implement Callback leaves mCallback null, so script calls are
        // then only logged.
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @JavascriptInterface
    public void onPaymentCompleted(boolean success) {
        Logger.d("payment completed => " + success);

        if (mCallback != null) {
            mCallback.onPaymentCompleted(success);
        }
    }
    public interface Callback {
        void onPaymentCompleted(boolean isSuccess);
    }
}
