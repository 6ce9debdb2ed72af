/*
 * Binds a card through a Cloudipsp payment: the view model supplies an order with merchant data,
 * the payment runs in the layout's web view, and this fragment gets the outcome as the pay
 * callback. An approved receipt reloads payment methods, then closes the host with a result. Any
 * failure shows a toast and closes the host without one.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import android.os.Bundle
import android.view.View
import com.cloudipsp.android.Cloudipsp
import com.cloudipsp.android.Order
import com.cloudipsp.android.Receipt
import kotlinx.android.synthetic.main.fragment_add_fondy_evrivel.*
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.screen.payment.addcard.AddCardListener
import ua.com.renritra.util.getStringL

class AddFondyCardFragment : CardIoFragment<AddFondyCardViewModel>(R.layout.fragment_add_fondy_evrivel),
    Cloudipsp.PayCallback {

    /**
     * Creates a client for the merchant id on the web view and submits the entered card with the
     * order; the result arrives in onPaidFailure or onPaidProcessed.
     */
    private fun handleOrder(pair: Pair<Order, BindCardData>) {
        val (order, data) = pair
        val cloudipsp = Cloudipsp(data.merchantId, webView)
        cloudipsp.pay(card, order, this)
    }

    override fun addCard() {
        // An error hides the progress before showError runs; on success the progress stays up
        // until the web view becomes visible.
        val disposable = viewModel.getOrderWithBindData()
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .subscribe(::handleOrder, ::showError)
        addToViewSubscriptions(disposable)
    }

    override fun onPaidFailure(e: Cloudipsp.Exception) {
        hideProgress()
        updateCardIcon(getStringL(R.string.error_card_adding).plus("\n${e.message}"))
    }

    override fun onPaidProcessed(receipt: Receipt) {
        // Only the approved status counts as success; any other status is shown with its response
        // code, and the host closes without a result.
        if (receipt.status == Receipt.Status.approved) {
            analyticsTracker.trackAddPayment()
            bindCloseButton()
        } else {
            hideProgress()
            updateCardIcon(
                getStringL(R.string.error_card_adding).plus("\n${receipt.responseCode} ${receipt.status}")
            )
        }
    }

    private fun bindCloseButton() {
        // The host closes with a result only after the payment methods reload; if that fails, the
        // screen stays open and shows the error.
        val disposable = viewModel.updatePaymentMethods()
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe({ (activity as? AddCardListener)?.closeScreenWithResult() }, ::showError)
        addToViewSubscriptions(disposable)
    }

    private fun updateCardIcon(message: String) {
        showToast(message)
        (activity as? AddCardListener)?.closeScreenNoResult()
    }

    override fun provideDescriptionText(): Int = R.string.fondy_agreement_HTML_description_android

    override fun provideViewModelClass() = AddFondyCardViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the progress is hidden once the payment web view becomes visible
        webView.setVisibilityChangeListener {
            if (it == View.VISIBLE) hideProgress()
        }
    }

    companion object {
        fun getInstance() = AddFondyCardFragment()
    }
}
