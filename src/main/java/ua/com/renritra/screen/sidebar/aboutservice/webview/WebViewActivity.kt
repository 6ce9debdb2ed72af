/*
 * Shows the page whose URL arrives in the KEY_URL intent extra, inside a full-screen web view with
 * its own back button and a progress bar. onCreate wires the back button, ties the toolbar to the
 * scroll view, then sets up the web view. setupWebView installs settings and both clients before
 * loadUrl, so the first page already reports progress. The chrome client feeds percentages to the
 * bar, and the view client shows the bar when a page starts and hides it when it finishes. The
 * hardware back key steps through page history before leaving the activity.
 */
package ua.com.renritra.screen.sidebar.aboutservice.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import ua.evrivel.base.BaseActivity
import app.di.ViewIds
import ua.com.renritra.R
import ua.com.renritra.view.TouchyWebView
import ua.com.renritra.util.WebViewUtil
import ua.com.renritra.util.setScrollElevationDependency
import app.ui.ext.hide
import app.ui.ext.show

class WebViewActivity : BaseActivity(R.layout.activity_web_view) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        setupBackButton()
        bindScrollToToolbar()
        setupWebView(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key walks the web view history first
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Only when there is history to go back to is the event consumed. Returning
                    // true keeps the activity open; otherwise the key falls through to super and
                    // the screen closes.
                    if (findViewById<TouchyWebView>(ViewIds.webView).canGoBack()) {
                        findViewById<TouchyWebView>(ViewIds.webView).goBack()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupWebView(url: String) {
        WebViewUtil.initServiceWebViewSettings(findViewById<TouchyWebView>(ViewIds.webView))
        findViewById<TouchyWebView>(ViewIds.webView).webChromeClient = object : WebChromeClient() {
            // newProgress runs 0 to 100 and is written straight into the bar, so the bar's maximum
            // is expected to be 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                showProgress(newProgress)
            }
        }
        findViewById<TouchyWebView>(ViewIds.webView).webViewClient = object : WebViewClient() {
            // Returning false lets the web view load every followed link itself, keeping
            // navigation inside this screen and its history.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }
        findViewById<TouchyWebView>(ViewIds.webView).loadUrl(url)
    }

    /**
     * Read from the intent on every access; when the extra is absent, it falls back to an empty
     * string.
     */
    private val url: String
        get() = intent?.getStringExtra("KEY_URL") ?: ""

    private fun bindScrollToToolbar() {
        val svWfp = findViewById<ScrollView>(ViewIds.svWfp)
        val clToolbarRoot = findViewById<ConstraintLayout>(ViewIds.clToolbarRoot)
        svWfp.setScrollElevationDependency(clToolbarRoot)
    }

    private fun setupBackButton() {
        findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            onBackClicked()
        }
    }

    /**
     * This calls onBackPressed directly, so unlike the hardware key it does not step back through
     * the page history first.
     */
    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * This overload only sets the value. The parameterless overrides toggle visibility, so the bar
     * appears on page start, fills as loading goes on, and disappears on finish.
     */
    private fun showProgress(progress: Int) {
        findViewById<ProgressBar>(ViewIds.pbMarker).progress = progress
    }

    override fun showProgress() {
        findViewById<ProgressBar>(ViewIds.pbMarker).show()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(ViewIds.pbMarker).hide()
    }
}
