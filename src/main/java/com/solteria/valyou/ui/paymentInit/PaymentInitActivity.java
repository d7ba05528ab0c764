/*
 * Opens the provider's portal page for the registration id from EXTRA_ID inside a WebView with
 * JavaScript enabled and a bridge object named Valyou. Link navigation is held to the portal's
 * host. The swipe layout's spinner follows page loads, and the address field mirrors the last
 * finished URL, which pull-to-refresh reloads. When page script calls the bridge's
 * onPaymentCompleted, the activity opens CompletionActivity with the success flag and finishes.
 */
package com.solteria.valyou.ui.paymentInit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.remote.RestProvider;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.success.CompletionActivity;

public class PaymentInitActivity extends BaseActivity<PaymentInitMvp.View, PaymentInitPresenter> implements PaymentInitMvp.View, PaymentWebInterface.Callback {

    /**
     * Intent key for the registration id that is appended to the portal URL.
     */
    public static final String EXTRA_ID = "EXTRA_ID";

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.edt_browser)
    EditText edtBrowser;
    @BindView(R.id.swp_layout)
    SwipeRefreshLayout swpLayout;

    private String regId;
    /**
     * Starts as the built portal URL and is replaced by each finished page's URL, so refresh
     * reloads the page last shown rather than the start page.
     */
    private String mCurrentUrl;
    /**
     * Host of the initial URL, fixed for the activity's life; the WebView client compares link
     * navigations against it.
     */
    private String mPortalHost;

    @Override
    protected int layout() {
        return R.layout.activity_payment_init;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected boolean isSecured() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.payment));

        Intent data = getIntent();
        if (data != null) {
            regId = data.getStringExtra(EXTRA_ID);
        }

        // The host is read from the value RestProvider.url returns, so the allowed host matches
        // the page actually loaded.
        mCurrentUrl = RestProvider.url("https://ekyc.provider.example/portal/account/" + regId);
        mPortalHost = Uri.parse(mCurrentUrl).getHost();
        setupWebView();

        swpLayout.setOnRefreshListener(() -> {
            web.loadUrl(mCurrentUrl);
        });
    }

    private void setupWebView() {

        // Shows the spinner before the first load; onPageFinished turns it off.
        swpLayout.setRefreshing(true);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                swpLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d("loaded => " + url);

                mCurrentUrl = url;

                swpLayout.setRefreshing(false);
                edtBrowser.setText(mCurrentUrl);
            }

            // Returning true cancels the load, so links to another host do nothing in this
            // WebView. The host check is an exact match: a subdomain of the portal, or a URL with
            // no host, counts as another host.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only the portal's own pages load here, as they get the script bridge.
                return !TextUtils.equals(request.getUrl().getHost(), mPortalHost);
            }
        });

        // add javascript interface
        web.addJavascriptInterface(new PaymentWebInterface(this), "Valyou");

        // JavaScript must be on for the portal to reach the Valyou bridge, and DOM storage is
        // enabled for the portal's scripts, while form-data saving and extra windows are turned
        // off.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);

        // Loaded only after the client, bridge and settings are in place, so the first page
        // already has all of them.
        web.loadUrl(mCurrentUrl);
    }

    @Override
    public @NonNull PaymentInitPresenter providePresenter() {
        return new PaymentInitPresenter(
                SchedulerManager.instance()
        );
    }

    @Override
    public void onPaymentCompleted(boolean isSuccess) {
        Intent success = new Intent(this, CompletionActivity.class);
        success.putExtra("EXTRA_SUCCESS", isSuccess);
        startActivity(success);
        finish();
    }
}
