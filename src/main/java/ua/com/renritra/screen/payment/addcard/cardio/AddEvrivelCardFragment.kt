/*
 * Registers a payment card by reading the card number, expiry month and year, and CVV from the
 * form, and passing them with the payment system from the fragment arguments to the view model's
 * registerCard. The response status picks the next step: success refreshes payment methods and
 * closes with a result, failure shows a toast and closes with no result, and the 3-D Secure case
 * shows a WebView that posts a form to the response's acsUrl. The WebView callbacks watch for the
 * response's tempUrl, and once it is reached checkTempUrl returns a CardStatus that takes the same
 * success or failure paths. Each subscription is tied to the view through addToViewSubscriptions,
 * and the WebView is paused, resumed and destroyed along with the fragment.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_add_card_evrivel.*
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.models.payment.CardStatus
import ua.com.renritra.domain.models.payment.isSuccess
import ua.com.renritra.screen.payment.addcard.AddCardListener
import ua.com.renritra.uicomponents.util.cell.textInt
import ua.com.renritra.uicomponents.util.cell.textStr
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.getTitleByInvalidPaymentReason
import ua.com.renritra.util.bundle.getPaymentSystem
import ua.com.renritra.util.bundle.setPaymentSystem

class AddEvrivelCardFragment : CardIoFragment<AddEvrivelCardViewModel>(R.layout.fragment_add_card_evrivel) {

    @StringRes
    override fun provideDescriptionText(): Int {
        // Fails early when the payment system argument is missing
        bindCloseButton()
        return R.string.card_details_title_description
    }

    override fun provideViewModelClass(): Class<AddEvrivelCardViewModel> = AddEvrivelCardViewModel::class.java

    /**
     * Spaces are stripped from the card number, and month and year go through textInt; the
     * progress shown on subscribe is hidden in doFinally whether the call succeeds or fails.
     */
    override fun addCard() {
        val expireMonthNumber = etCardExpireDateMonth.textInt()
        val expireYearNumber = etCardExpireDateYear.textInt()
        val cvvFiled = etCardCVVCellView.textStr()
        viewModel.registerCard(etCardNumber.textStr().removeSpaces(), cvvFiled, expireYearNumber, expireMonthNumber, bindCloseButton())
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({ onCardRegistered(it) }, { showError(it) })
                .addToViewSubscriptions()
    }

    /**
     * Returns the payment system string that getInstance stores in the arguments; addCard sends it
     * to registerCard as the last argument.
     */
    private fun bindCloseButton(): String {
        return arguments!!.getPaymentSystem()!!
    }

    private fun onCardRegistered(addCardResponse: AddCardEvrivelResponse) {
        // Statuses are matched as exact lowercase strings, and any other value leaves the screen
        // unchanged with no message.
        when (addCardResponse.status) {
            "success" -> {
                analyticsTracker.trackAddPayment()
                isCardNumberValid()
            }
            "failure" -> updateCardIcon(addCardResponse.errorCode)
            "d3secure_processing" -> handle3dSecure(addCardResponse)
        }
    }

    /**
     * The WebView gets its clients before postUrl, so the callbacks for the first ACS page already
     * reach handlePageStarted and handlePageFinished.
     */
    private fun handle3dSecure(addCardResponse: AddCardEvrivelResponse) {
        prepareWebView(addCardResponse)
        submitAcsRequest(addCardResponse)
    }

    /**
     * Payment methods are refreshed before closing with a result; if the refresh fails, the error
     * is shown and the screen stays open.
     */
    private fun isCardNumberValid() {
        viewModel.updatePaymentMethods().doOnSubscribe {
            showProgress()
        }.doFinally {
            hideProgress()
        }.subscribe(Consumer {
            (activity as? AddCardListener)?.closeScreenWithResult()

        }, Consumer { throwable ->
            showError(throwable)
        }).addToViewSubscriptions()
    }

    private fun submitAcsRequest(addCardResponse: AddCardEvrivelResponse) {
        // The view model builds the POST body from the response, and errors here go to
        // defaultErrorHandle rather than showError.
        viewModel.createCardAddRequestQuery(addCardResponse).subscribe({
            webView.postUrl(addCardResponse.acsUrl, it)
        }) { defaultErrorHandle(it) }.addToViewSubscriptions()
    }

    private fun prepareWebView(addCardResponse: AddCardEvrivelResponse) {
        setupCardFields()
        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView.settings?.setSupportMultipleWindows(true)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // pbMarker follows the WebView load progress, reported as 0 to 100.
                setProgressValue(newProgress)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                handlePageFinished(url, addCardResponse)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                handlePageStarted(url, addCardResponse)
            }
        }
    }

    private fun handlePageStarted(url: String, addCardResponse: AddCardEvrivelResponse) {
        // Once navigation reaches tempUrl, the WebView is hidden and btNext shown under the
        // general progress, so that page is not displayed; any other URL shows pbMarker instead.
        if (isTempUrlMatch(url, addCardResponse)) {
            bindNextButton()
            showProgress()
        } else {
            pbMarker.visible()
        }
    }

    private fun bindNextButton() {
        webView.gone()
        btNext.visible()
    }

    private fun setProgressValue(newProgress: Int) {
        pbMarker.progress = newProgress
    }

    // Reaching the temp URL ends the 3-D Secure page flow, so the card status is checked
    private fun handlePageFinished(url: String, addCardResponse: AddCardEvrivelResponse) {
        pbMarker.gone()
        if (isTempUrlMatch(url, addCardResponse)) {
            // This clears the progress set in handlePageStarted, and the checkTempUrl subscription
            // shows it again until the status arrives.
            hideProgress()
            viewModel.checkTempUrl(url).doOnSubscribe {
                showProgress()
            }.doFinally { hideProgress() }.subscribe({
                handleCardStatus(it)
            }) { showError(it) }.addToViewSubscriptions()
        }
    }

    private fun isTempUrlMatch(url: String, addCardResponse: AddCardEvrivelResponse) =
        url.equals(addCardResponse.tempUrl, true)


    /**
     * This is the inverse of bindNextButton: the keyboard is hidden, the WebView is shown and
     * btNext is hidden.
     */
    private fun setupCardFields() {
        btNext.hideKeyboard()
        webView.visible()
        btNext.gone()
    }

    private fun handleCardStatus(status: CardStatus) {
        if (status.isSuccess) {
            analyticsTracker.trackAddPayment()
            isCardNumberValid()
        } else {
            updateCardIcon(status.errorCode)
        }
    }

    /**
     * The toast joins the generic error text with the reason text for errorCode on a second line,
     * then the screen closes with no result.
     */
    private fun updateCardIcon(errorCode: String) {
        showToast("${getStringL(R.string.error_card_adding)}\n${getTitleByInvalidPaymentReason(forceContext, errorCode)}")
        (activity as? AddCardListener)?.closeScreenNoResult()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while the view is still present.
        webView.destroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * The payment method is kept in the arguments Bundle, so it is still available if the
         * fragment is recreated.
         */
        fun getInstance(paymentMethod: String): AddEvrivelCardFragment = AddEvrivelCardFragment().apply {
            arguments = Bundle().apply {
                setPaymentSystem(paymentMethod)
            }
        }
    }
}
