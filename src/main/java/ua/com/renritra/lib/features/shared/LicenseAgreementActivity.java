/*
 * Shows the license agreement page inside a WebView with a progress bar. Injection supplies
 * credentialsStorage, and view binding fills webview, progressBar and url. onCreate then enables
 * JavaScript and window handling and ties progress and page callbacks to the bar. It stores a
 * culture cookie for the page's URL, taken from the saved locale, and finally loads the page.
 */
package ua.com.renritra.lib.features.shared;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindString;
import butterknife.BindView;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;

public class LicenseAgreementActivity extends BaseActivity {

    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.pb_marker) ProgressBar progressBar;
    @BindString(R.string.license_agreement_url) String url;

    /**
     * Filled by LicenseAgreementActivity_MembersInjector through a direct field write, hence
     * package access; onCreate reads it, so injection must have happened before that point.
     */
    CredentialsStorage credentialsStorage;

    @Override
    protected void initializeInjector() {
        getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // webview and progressBar are dereferenced right after this call, so they must already be
        // bound when it returns.
        super.onCreate(savedInstanceState);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The saved locale id is turned into a locale string and lowercased, and the result
        // becomes the cookie value.
        String culture =
                LocaleAppUtil.getLocaleByID(credentialsStorage.getLocaleId()).toLowerCase();

        // The cookie is set before loading, so the first request already carries the culture, for
        // example "CultureEvrivel=uk".
        CookieManager.getInstance().setCookie(url, "CultureEvrivel=" + culture);

        webview.loadUrl(url);
    }
}
