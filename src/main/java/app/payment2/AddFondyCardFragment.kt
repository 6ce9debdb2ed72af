/*
 * Adds a card through the Cloudipsp SDK. submitCard loads a bind-card order and hands it, with the
 * merchant id and the layout's webView, to Cloudipsp.pay. The SDK reports back through this
 * fragment's PayCallback methods. An approved receipt records analytics, reloads payment methods
 * and closes the screen with a result. Any other receipt, or an SDK failure, shows a toast and
 * closes the screen without a result.
 */
package app.payment2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ua.com.renritra.screen.payment.addcard.AddCardListener
import app.analytics3.AnalyticsManager
import app.di.ViewIds
import app.localization.getScreenString
import app.payments.BindCardData
import app.ui.observeNonNullInFragment
import app.views.setHtmlText as setHtml
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addcard.cardio.AddFondyCardViewModel
import ua.com.renritra.screen.payment.view.FondyWebView

class AddFondyCardFragment : AddCardFragment<AddFondyCardViewModel>(R.layout.fragment_add_fondy_evrivel),
    com.cloudipsp.android.Cloudipsp.PayCallback {

    override fun provideViewModelClass() = AddFondyCardViewModel::class.java

    companion object {
        fun newInstance() = AddFondyCardFragment()
    }

    /**
     * Progress is hidden here only on error. On success it stays until the web view becomes
     * visible or a pay callback ends it.
     */
    override fun submitCard() { viewModel
        .loadBindCardOrder()
        .doOnSubscribe { showProgress2() }
        .doOnError { hideProgress2() }
        .subscribe(::handleOrder, ::showError)
        .addToViewDisposables() }

    /**
     * Unverified users get custom_empty_string. The result is rendered as HTML into tvDescription.
     */
    override fun getTitleRes(): Int = when {
        viewModel.isUserVerified() -> R.string.fondy_agreement_HTML_description_android
        else -> R.string.custom_empty_string
    }

    override fun onPaidProcessed(receipt: com.cloudipsp.android.Receipt) {
        // Only Status.approved counts as success. Any other status puts responseCode and status
        // into the toast.
        if (receipt.status == com.cloudipsp.android.Receipt.Status.approved) {
            (navigator as? AnalyticsManager)?.trackAddPaymentInfo()
            updatePaymentMethodsAndClose()
        } else {
            hideProgress2()
            showErrorAndClose(getScreenString(R.string.error_card_adding) + "\n" +
                    receipt.responseCode + " " + receipt.status)
        }
    }

    override fun onPaidFailure(e: com.cloudipsp.android.Cloudipsp.Exception) {
        hideProgress2()
        showErrorAndClose(getScreenString(R.string.error_card_adding) + "\n" + e.message)
    }

    /**
     * The pair's first element is the SDK order, and the second supplies merchantId. The cast
     * requires the layout's webView to be a CloudipspWebView.
     */
    private fun handleOrder(bindCardData: Pair<com.cloudipsp.android.Order, BindCardData>) {
        val fondy = com.cloudipsp.android.Cloudipsp(
            bindCardData.second.merchantId,
            requireView().findViewById<View>(ViewIds.webView) as com.cloudipsp.android.CloudipspWebView)
        fondy.pay(cardInput, bindCardData.first, this)
    }

    private fun showErrorAndClose(message: String) {
        showToast(message)
        (activity as? AddCardListener)?.closeScreenNoResult()
    }

    private fun updatePaymentMethodsAndClose() =
        viewModel.loadPaymentMethods()
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe({ (activity as? AddCardListener)?.closeScreenWithResult() }, ::showError)
            .addToViewDisposables()

    /**
     * The description is re-rendered on each non-null getUserCity emission, so isUserVerified is
     * checked again every time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress stays until the payment page becomes visible
        requireView().findViewById<FondyWebView>(ViewIds.webView).visibilityChangeListener = { visibility ->
            if (visibility == View.VISIBLE) {
                hideProgress2()
            }
        }
        observeNonNullInFragment(viewModel.getUserCity()) {
            requireView().findViewById<TextView>(ViewIds.tvDescription).setHtml(getTitleRes())
        }
    }
}
