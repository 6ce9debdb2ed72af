/*
 * A screen that shows a WayForPay card-entry page in a WebView and acts on the reasonCode in the
 * page address. When the activity is created, it subscribes to the view model's request, and
 * loadPage posts the result into the WebView. Page loads and chrome progress drive the progress
 * bar. A finished page whose URL has a reasonCode either refreshes payment methods and closes the
 * screen with a result (code 1100), or fetches an error message for that code and shows it as a
 * toast. Every subscription is added to onStopDisposable, so none of them outlives onStop.
 */
package ua.com.renritra.screen.payment.addcard.wfp

import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.os.Bundle
import kotlinx.android.synthetic.main.fragment_wfp.*
import ua.com.renritra.R
import app.payment.methods.WayForPayRequestUseCase
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.payment.addcard.AddCardListener
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.WebViewUtil
import ua.com.renritra.util.rx.addTo

class WFPFragment : AbsMvvmTransitionFragment<WfpViewModel>(R.layout.fragment_wfp) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        initViews()
    }

    private fun setupCloseButton() {
        ibClose.setOnClickListener {
            (activity as? AddCardListener)?.closeScreenNoResult()
        }
    }

    private fun initViews() {}

    override fun provideViewModelClass(): Class<WfpViewModel> = WfpViewModel::class.java

    override fun provideViewsForTransitionHide() = emptyList<View>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Success goes to loadPage and failure to showError; if the fragment stops first, the
        // disposal means the page is never loaded.
        viewModel.getWfpUrl().subscribe(
            ::loadPage,
            ::showError
        ).addTo(onStopDisposable)
    }

    override fun showProgress() {
        pbMarker.visible()
    }

    override fun hideProgress() {
        pbMarker.gone()
    }

    /**
     * The clients are detached before super, so their callbacks, which touch this fragment's
     * views, stop arriving once the view is torn down.
     */
    override fun onDestroyView() {
        webView.webViewClient = null
        webView.webChromeClient = null
        super.onDestroyView()
    }

    /**
     * newProgress from WebChromeClient runs from 0 to 100 and is copied straight into the bar.
     */
    private fun updateProgress(progress: Int) {
        pbMarker.progress = progress
    }

    private fun loadPage(result: WayForPayRequestUseCase.WfpRequestEntity) {
        // Settings are applied before the clients and the POST, so the first load already uses
        // them.
        WebViewUtil.initWfpWebViewSettings(webView)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                updateProgress(newProgress)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
                // Every finished page is checked; a page without reasonCode only hides progress,
                // so a URL ending "?reasonCode=5" leads to handlePaymentError(5).
                val urlQuerySanitizer = UrlQuerySanitizer(url)
                if (urlQuerySanitizer.hasParameter("reasonCode")) {
                    val reasonCode = Integer.parseInt(urlQuerySanitizer.getValue("reasonCode"))
                    // 1100 marks a successfully added card
                    if (reasonCode == 1100) {
                        analyticsTracker.trackAddPayment()
                        refreshPaymentMethods()
                    } else {
                        handlePaymentError(reasonCode)
                    }
                }
            }
        }
        // The query string is sent as the POST body, encoded as UTF-8 bytes by toByteArray.
        webView.postUrl(result.url, result.query.toByteArray())
    }

    /**
     * The screen closes with a result only after the refresh succeeds; if it fails, showError runs
     * and the screen stays open.
     */
    private fun refreshPaymentMethods() {
        viewModel.getPaymentMethods()
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                { (activity as? AddCardListener)?.closeScreenWithResult() },
                ::showError
            ).addTo(onStopDisposable)
    }

    /**
     * The view model turns the numeric code into text, which is shown as a toast; this path never
     * closes the screen.
     */
    private fun handlePaymentError(reasonCode: Int) {
        viewModel.getReasonCodeMessage(reasonCode)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                ::showToast,
                ::showError
            ).addTo(onStopDisposable)
    }
}
