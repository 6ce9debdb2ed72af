/*
 * Shows an add-card payment page in a WebView. When the activity is created, the view model
 * supplies a request entity, and loadPage configures the WebView and posts the request's query to
 * its URL. Load progress drives a progress bar, and each finished page URL is checked for a
 * reasonCode query parameter. Code 1100 records analytics and refreshes payment methods before
 * closing the screen with a result; any other code fetches a message to show as a toast. All
 * subscriptions are added to stopDisposables.
 */
package app.payment.wfp

import app.di.ViewIds
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import app.analytics3.AnalyticsManager
import ua.com.renritra.screen.payment.addcard.AddCardListener
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel
import ui.base2.SharedTransitionFragment
import ua.com.renritra.util.WebViewUtil
import app.util3.addToComposite
import app.payment.methods.WayForPayRequestUseCase

class WfpFragment : SharedTransitionFragment<WfpViewModel>(R.layout.fragment_wfp) {

    override fun provideViewModelClass() = WfpViewModel::class.java

    override fun provideSharedViews(): List<View> = listOf()

    private fun loadPage(request: WayForPayRequestUseCase.WfpRequestEntity) {
        // Settings are applied before the clients are attached and before anything loads.
        WebViewUtil.initWfpWebViewSettings(view!!.findViewById<WebView>(ViewIds.webView))
        view!!.findViewById<WebView>(ViewIds.webView).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The same ProgressBar is used for percentage progress and for show and hide.
                setProgressValue(newProgress)
            }
        }
        view!!.findViewById<WebView>(ViewIds.webView).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for every finished page, including intermediate ones, so the bar is hidden
                // after each load.
                hideProgress2()

                // Pages without a reasonCode parameter are ignored, so navigation inside the form
                // continues.
                val sanitizer = UrlQuerySanitizer(url)
                if (sanitizer.hasParameter("reasonCode")) {
                    when (val responseCode = sanitizer.getValue("reasonCode").toInt()) {

                        1100 -> {
                            (navigator as? AnalyticsManager)?.trackAddPaymentInfo()
                            updatePaymentMethods()
                        }

                        else -> handleReasonCodeError(responseCode)
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress2()
            }
        }
        // The body is the request's query string sent as bytes in a POST, not appended to the URL.
        view!!.findViewById<WebView>(ViewIds.webView).postUrl(request.url, request.query.toByteArray())
    }

    private fun handleReasonCodeError(reasonCodeVal: Int) {
        // Progress is shown on subscribe and hidden in doFinally, so it clears after both success
        // and error.
        viewModel.getReasonCodeMessage(reasonCodeVal)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(::showToast, ::showError)
            .addToComposite(stopDisposables)
    }

    private fun updatePaymentMethods() {
        // The screen closes with a result only after payment methods load; on error it stays open
        // and shows the error.
        viewModel.getPaymentMethods()
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe({ (activity as? AddCardListener)?.closeScreenWithResult() }, ::showError)
            .addToComposite(stopDisposables)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The payment request is fetched once each time the activity is created.
        viewModel.getWfpUrl()
            .subscribe(::loadPage, ::showError)
            .addToComposite(stopDisposables)
    }

    override fun onDestroyView() {
        // The chrome client is detached before destroy so no further progress callbacks reach
        // setProgressValue.
        view!!.findViewById<WebView>(ViewIds.webView).webChromeClient = null
        view!!.findViewById<WebView>(ViewIds.webView).destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupViews()
    }

    private fun setupViews() {
    }

    private fun setupCloseButton() {
        // Closing here leaves without a result, unlike the success path in updatePaymentMethods.
        view!!.findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener {
            (activity as? AddCardListener)?.closeScreenNoResult()
        }
    }

    private fun setProgressValue(progress: Int) {
        view!!.findViewById<ProgressBar>(ViewIds.pbMarker).progress = progress
    }

    override fun showProgress2() {
        view!!.findViewById<ProgressBar>(ViewIds.pbMarker).show()
    }

    override fun hideProgress2() {
        view!!.findViewById<ProgressBar>(ViewIds.pbMarker).hide()
    }
}
