/*
 * Shows a web page for adding a payment card and closes once the card is saved. onCreate turns on
 * JavaScript and popups, asks cardCase for a request body and POSTs it to addCardUrl. Every page
 * start passes its URL to cardCase.updatePaymentTypeToAddedCard; a successful result finishes the
 * activity, and an error is shown as a toast. The progress bar follows the load progress and is
 * hidden when a page finishes.
 */
package ua.com.renritra.lib.features.order.payment_type;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.logs.Logr;

public class AddCardActivity extends BaseActivity {

    @BindString(R.string.add_card_url)
    String addCardUrl;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.pb_marker)
    ProgressBar progressBar;

    /**
     * Assigned by AddCardActivity_MembersInjector.injectMembers. It must be set before onCreate,
     * because both callbacks and the initial request use it.
     */
    CardCase cardCase;

    @Override
    protected void initializeInjector() {
        getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_web_view;
    }

    @Override
    protected int getScreenName() {
        return R.string.add_card_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings are applied before the POST at the end of onCreate, so the first page
        // already runs with JavaScript and popups allowed.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logr.d("onPageStarted() called with:  url =" + url);

                // This runs on every page start, including each redirect during the card flow, so
                // each URL is checked. The first success closes the screen, and a failure only
                // shows a toast and leaves the page open.
                addScreenAliveSubscription(cardCase.updatePaymentTypeToAddedCard(url)
                        .a(schedulersWithLoading())
                        .a(card -> finish(), throwable -> handleWithToast().call(throwable)));

                // The bar is shown again on each start because onPageFinished hides it.
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The body arrives untyped and is cast to byte[]. postUrl then sends it as the body of a
        // POST to the URL bound from R.string.add_card_url.
        addScreenAliveSubscription(cardCase.buildRequestQuery()
                .a(schedulers())
                .a(bytes -> webview.postUrl(addCardUrl, (byte[]) bytes), t -> handleWithToast().call(t)
                ));

    }
}
