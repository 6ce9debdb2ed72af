/*
 * Adds a payment card from a form and, when the backend asks for it, runs a 3-D Secure step in an
 * embedded WebView. submitCard sends the card fields to viewModel.addCard, and onCardRegistered
 * branches on the returned status. Success reloads the payment methods and closes the screen with
 * a result. Failure shows a toast and closes the screen without a result. "d3secure_processing"
 * sets up the WebView and POSTs the card parameters to the ACS URL. The WebView clients wait for a
 * page whose URL starts with the response's tempUrl, then ask the view model for the card status
 * from that URL, which ends in the same two outcomes.
 */
package app.payment2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar
import ua.com.renritra.screen.payment.addcard.AddCardListener
import app.analytics3.AnalyticsManager
import app.di.ViewIds
import app.localization.getScreenString
import ua.com.renritra.util.getTitleByInvalidPaymentReason
import app.payments.AddCardResult
import app.payments.CardStatus
import app.payments.isSuccessful
import app.ui.ext.getIntText
import app.ui.ext.getTextString
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addcard.cardio.AddEvrivelCardViewModel

class AddEvrivelCardFragment : AddCardFragment<AddEvrivelCardViewModel>(R.layout.fragment_add_card_evrivel) {

    override fun provideViewModelClass() = AddEvrivelCardViewModel::class.java

    /**
     * Sent unchanged as the payment system argument of every addCard call made from this screen.
     */
    private val paymentSystem = "uapay"

    companion object {
        fun newInstance() = AddEvrivelCardFragment()
    }

    override fun getTitleRes(): Int = R.string.card_details_title_description

    override fun submitCard() {
        val cardNumber = etCardNumber.getTextString().removeSpaces()
        val month = requireView().findViewById<EditText>(ViewIds.etCardExpireDateMonth).getIntText()
        val year = requireView().findViewById<EditText>(ViewIds.etCardExpireDateYear).getIntText()
        val cvv = requireView().findViewById<EditText>(ViewIds.etCardCVVCellView).getTextString()
        // Progress is shown on subscribe and hidden in doFinally, so it clears on success, on
        // error and on disposal.
        viewModel
            .addCard(cardNumber, cvv, month, year, paymentSystem)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(::onCardRegistered, ::showError)
            .addToViewDisposables()
    }

    private fun onCardRegistered(response: AddCardResult) {
        // Any other status string matches no branch and changes nothing on screen; doFinally has
        // already hidden the progress.
        when (response.status) {
            "success" -> {
                (navigator as? AnalyticsManager)?.trackAddPaymentInfo()
                updatePaymentMethodsAndClose()
            }
            "failure" -> showCardError(response.errorCode)
            "d3secure_processing" -> startThreeDSecure(response)
        }
    }

    /**
     * The clients are installed before the POST, so the pages it loads go through
     * handlePageStarted and handlePageFinished.
     */
    private fun startThreeDSecure(response: AddCardResult) {
        setupWebView(response)
        submitAcsRequest(response)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(response: AddCardResult) {
        showWebViewLoading()
        requireView().findViewById<WebView>(ViewIds.webView).settings.apply {
            // The 3-D Secure page may run scripts and open windows; new windows load in this same view.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
        }
        requireView().findViewById<WebView>(ViewIds.webView).webChromeClient = object : WebChromeClient() {

            // The WebView reports page load progress from 0 to 100, and it is copied straight into
            // pbMarker.
            override fun onProgressChanged(view: WebView, newProgress: Int) =
                setProgress(newProgress)
        }
        requireView().findViewById<WebView>(ViewIds.webView).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) =
                handlePageFinished(url, response)

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) =
                handlePageStarted(url, response)
        }
    }

    private fun setProgress(newProgress: Int) {
        requireView().findViewById<ProgressBar>(ViewIds.pbMarker).progress = newProgress
    }

    /**
     * The Next button is hidden while the WebView is shown, and is shown again only when the
     * redirect URL is reached.
     */
    private fun showWebViewLoading() {
        requireView().findViewById<View>(ViewIds.btNext).hideKeyboard()
        requireView().findViewById<View>(ViewIds.webView).show()
        requireView().findViewById<View>(ViewIds.btNext).hide()
    }

    /**
     * A URL starting with tempUrl ends the 3-D Secure pages: the WebView is hidden, Next is
     * restored and the blocking progress is shown. Any other page only shows the page progress
     * bar.
     */
    private fun handlePageStarted(url: String, response: AddCardResult) {
        if (url.isRedirectUrl(response)) {
            showCardFormButtons()
            showProgress2()
        } else {
            requireView().findViewById<View>(ViewIds.pbMarker).show()
        }
    }

    /**
     * For the redirect URL, the progress from handlePageStarted is cleared first, because the
     * status request shows and hides its own progress. The whole URL goes to getCardStatusFromUrl.
     */
    private fun handlePageFinished(url: String, response: AddCardResult) {
        requireView().findViewById<View>(ViewIds.pbMarker).hide()
        if (url.isRedirectUrl(response)) {
            hideProgress2()
            viewModel
                .getCardStatusFromUrl(url)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .subscribe(::handleCardStatus, ::showError)
                .addToViewDisposables()
        }
    }

    private fun handleCardStatus(cardStatus: CardStatus) {
        // This gives the same outcomes as a "success" or "failure" status from addCard.
        if (cardStatus.isSuccessful) {
            (navigator as? AnalyticsManager)?.trackAddPaymentInfo()
            updatePaymentMethodsAndClose()
        } else {
            showCardError(cardStatus.errorCode)
        }
    }

    private fun showCardFormButtons() {
        requireView().findViewById<View>(ViewIds.webView).hide()
        requireView().findViewById<View>(ViewIds.btNext).show()
    }

    /**
     * The prefix match ignores case. For example, a tempUrl of "abc" matches "ABCdef" but does not
     * match "xabc".
     */
    private fun String.isRedirectUrl(response: AddCardResult) =
        this.startsWith(response.tempUrl, true)

    /**
     * When acsUrl is null, nothing is posted. Errors here go to defaultErrorHandle rather than
     * showError.
     */
    private fun submitAcsRequest(response: AddCardResult) {
        viewModel.buildCardParams(response)
            .subscribe({ query ->
                response.acsUrl?.let { requireView().findViewById<WebView>(ViewIds.webView).postUrl(it, query) }
            }, ::defaultErrorHandle)
            .addToViewDisposables()
    }

    /**
     * errorMsg may be null and is passed on as is. The toast puts the generic error on one line
     * and the reason text on the next, then the screen closes without a result.
     */
    private fun showCardError(errorMsg: String?) {
        val errorExtra = getTitleByInvalidPaymentReason(requiredContext, errorMsg)
        showToast(getScreenString(R.string.error_card_adding) + "\n" + errorExtra)
        (activity as? AddCardListener)?.closeScreenNoResult()
    }

    /**
     * The WebView is destroyed before super.onDestroyView, while requireView still returns the
     * view.
     */
    override fun onDestroyView() {
        requireView().findViewById<WebView>(ViewIds.webView).destroy()
        super.onDestroyView()
    }

    /**
     * The WebView is paused before the fragment's own onPause and resumed after its onResume, so
     * the two mirror each other.
     */
    override fun onPause() {
        requireView().findViewById<WebView>(ViewIds.webView).onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(ViewIds.webView).onResume()
    }

    /**
     * Both success paths reach this. The screen closes with a result only after the reload
     * succeeds. If the reload fails, showError runs and the screen stays open.
     */
    private fun updatePaymentMethodsAndClose() =
        viewModel.getPaymentMethods()
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe({ (activity as? AddCardListener)?.closeScreenWithResult() }, ::showError)
            .addToViewDisposables()
}
