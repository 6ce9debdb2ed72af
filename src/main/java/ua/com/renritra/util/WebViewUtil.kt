/*
 * Groups WebView setup routines. Both init methods enable JavaScript, automatic window opening and
 * multiple windows, and the service variant also turns on DOM storage and the database. setWebView
 * loads images automatically, sets a white background and inside-overlay scrollbars, consumes long
 * clicks, and clears the cache and form data.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import ua.com.renritra.R

object WebViewUtil {

    const val WFP_REASON_CODE = "reasonCode"
    const val WFP_SUCCESS_CODE = 1100

    @SuppressLint("SetJavaScriptEnabled")
    fun initServiceWebViewSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWfpWebViewSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebView(webView: WebView) {
        (webView).apply {
            settings.apply {
                loadsImagesAutomatically = true
                javaScriptEnabled = true
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // Every long press is reported as handled, so the WebView's own long-press handling
            // does not run.
            setOnLongClickListener(ConsumingLongClickListener)
            // Passing true also deletes the cache files on disk, not only the in-memory cache.
            clearCache(true)
            clearFormData()
        }
    }
}
