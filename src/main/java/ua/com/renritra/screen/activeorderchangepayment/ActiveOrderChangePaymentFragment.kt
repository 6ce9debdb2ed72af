/*
 * Shows a screen for switching the payment method of an active order, identified by the order UID
 * in the fragment arguments. When the view is created, it checks Google Pay availability first and
 * only then loads the method list through the view model, passing that availability flag. Tapping
 * a Google Pay entry starts a Google Pay request. Its result arrives in onGooglePayResult, the
 * view model turns it into a payment, and that payment is applied like any other method. Other
 * entries are applied directly by their id. A successful change closes the screen with a back
 * press, while any failure shows an error.
 */
package ua.com.renritra.screen.activeorderchangepayment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Consumer
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest
import app.googlepay.payment.GooglePayPayment
import ua.com.renritra.interfaces.OnGooglePayResultListener
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.payment.paymentslist.PaymentsRVAdapter
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.bundle.orderUid
import ua.com.renritra.util.bundle.setOrderUid
import ua.com.renritra.util.googlepay.GooglePayDriver

class ActiveOrderChangePaymentFragment :
        AbsMvvmFragment<ActiveOrderChangePaymentMethodViewModel>(R.layout.fragment_active_order_change_payment),
        OnGooglePayResultListener {

    companion object {
        const val TAG = "ActiveOrderChangePaymentFragment"

        /**
         * The order UID travels in a one-entry arguments Bundle, so it survives fragment
         * recreation; create the fragment through this factory because orderUid is read from
         * arguments.
         */
        fun getInstance(orderUid: String) = ActiveOrderChangePaymentFragment().apply {
            arguments = Bundle(1).setOrderUid(orderUid)
        }
    }

    private val paymentsAdapter = PaymentsRVAdapter(true, false)
    /**
     * Lazy with a non-null assertion: reading it when arguments were never set throws.
     */
    private val orderUid by lazy { arguments!!.orderUid }

    /**
     * Built on first use, which must happen while the fragment is attached to an activity.
     */
    private val googlePayDriver: GooglePayDriver by lazy { GooglePayDriver(activity!!) }

    override fun provideViewModelClass(): Class<ActiveOrderChangePaymentMethodViewModel> {
        return ActiveOrderChangePaymentMethodViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ibClose).setDebounceClickListener { activity?.onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.rvPaymentMethods).layoutManager = LinearLayoutManager(forceContext)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentMethods).adapter = paymentsAdapter
        paymentsAdapter.setItemClickListener(object : ItemClickListener<UIPaymentMethod> {
            override fun onItemClick(item: UIPaymentMethod, position: Int, view: View) {
                runDebounceClickCode { onPaymentMethodSelected(item) }
            }
        })
        // The payment list loads only after the Google Pay check calls back, and its result
        // decides whether Google Pay is offered.
        googlePayDriver.checkGooglePay { loadPaymentMethods(it) }
    }

    private fun onPaymentMethodSelected(paymentMethod: UIPaymentMethod) {
        // Google Pay entries never go straight to changePaymentMethod; they pass through the
        // Google Pay result first.
        if (PaymentTypes.isGooglePayPayment(paymentMethod.paymentType))
            requestGooglePay()
        else
            changePaymentMethod(paymentMethod.id)
    }

    // 992 is the request code the Google Pay result comes back with
    private fun requestGooglePay() = googlePayDriver.requestForCurrentActivity(992)

    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel.getGooglePayPayment(result)
                .subscribe(Consumer<GooglePayPayment> { payment -> changePaymentMethod(payment.paymentId) }, Consumer(this::showError))
                .addToViewSubscriptions()
    }

    private fun loadPaymentMethods(showGooglePay: Boolean) {
        // Progress is hidden on both error and success; the doFinally in changePaymentMethod does
        // the same and also covers disposal.
        viewModel.getPaymentMethods(orderUid, showGooglePay)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doOnSuccess { hideProgress() }
                .subscribe(this::onPaymentMethodsLoaded, this::onLoadPaymentMethodsFailure)
                .addToUiSubscriptions()
    }

    private fun changePaymentMethod(paymentId: String) {
        viewModel.changePaymentMethod(orderUid, paymentId)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe(this::onPaymentMethodChanged, this::onPaymentMethodFailure)
                .addToUiSubscriptions()
    }

    private fun onPaymentMethodsLoaded(list: List<UIPaymentMethod>) = paymentsAdapter.updateItems(list)

    private fun onLoadPaymentMethodsFailure(throwable: Throwable) = showError(throwable)

    private fun onPaymentMethodFailure(throwable: Throwable) = showError(throwable)

    private fun onPaymentMethodChanged() {
        activity?.onBackPressed()
    }
}
