/*
 * Shows the page from getDriverRegisterLink() in a web view that is created in code and fills the
 * whole screen.
 */
package ua.com.renritra.screen.registerdriver

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ua.com.renritra.util.getDriverRegisterLink

/**
 * The driver sign-up screen (Launcher.registerDriver): the partner registration page in a web view.
 */
class RegisterDriverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // JavaScript is switched on so the page's scripts can run.
        webView.settings.javaScriptEnabled = true
        // With a plain WebViewClient set, links the page opens load inside this view instead of
        // being handed to a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(getDriverRegisterLink())
    }
}
