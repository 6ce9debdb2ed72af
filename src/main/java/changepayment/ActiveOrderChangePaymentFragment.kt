/*
 * Lists the payment methods available for one active order and switches the order to the method
 * the user taps. onViewCreated sets up the list and asks the GooglePayHandler whether Google Pay
 * is enabled; that answer drives loading the methods into the adapter. A tap on a regular method
 * calls changePaymentMethod directly. A Google Pay tap starts a payment data request, and
 * onGooglePayResult turns the result into a payment id before taking the same path. A successful
 * change leaves the screen through onBackPressed.
 */
package changepayment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.PaymentMethod2 as PaymentMethod
import ui.base2.ViewModelFragment
import donation.DonationView
import app.extras.getOrderUid
import app.extras.putOrderUid
import app.googlepay.GooglePayHandler
import app.payment.GooglePayRequest
import wallet.ui2.PaymentsAdapter
import app.payments.PaymentMethods
import ui.recycler.ItemAdapter
import ua.com.renritra.R
import ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel

class ActiveOrderChangePaymentFragment :
    ViewModelFragment<ActiveOrderChangePaymentMethodViewModel>(R.layout.fragment_active_order_change_payment),
    DonationView {

    private val adapter = PaymentsAdapter(false)
    /**
     * Read lazily from the arguments written by newInstance; requireArguments throws if the
     * fragment was created without them.
     */
    private val orderUid by lazy { requireArguments().getOrderUid() }
    /**
     * Created lazily because requireActivity only works once the fragment is attached.
     */
    private val progressDialog by lazy {
        GooglePayHandler(requireActivity())
    }

    override fun provideViewModelClass() = ActiveOrderChangePaymentMethodViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.ibClose).setDebounceClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.rvPayments).apply {
            layoutManager = LinearLayoutManager(requiredContext)
            adapter = this@ActiveOrderChangePaymentFragment.adapter
        }
        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<PaymentMethod> {
            override fun onItemClick(item: PaymentMethod, position: Int, view: View) {
                subscribeDebouncedAction {
                    handlePaymentMethod(item)
                }
            }
        })
        // Loading waits for the Google Pay check, and the result is passed to the view model along
        // with the order uid.
        progressDialog.updateEnabled { loadPaymentMethods(it) }
    }

    private fun loadPaymentMethods(googlePayEnabled: Boolean) {
        // Progress is shown on subscribe and hidden in doFinally, so it clears on success, on
        // error or on disposal.
        viewModel.getPaymentMethods(orderUid, googlePayEnabled)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(::onPaymentMethodsLoaded, ::onLoadPaymentMethodsFailure)
            .autoDispose()
    }

    /**
     * On failure the adapter keeps whatever items it already had.
     */
    private fun onLoadPaymentMethodsFailure(error: Throwable) = showError(error)

    /**
     * The loaded list replaces all current adapter items.
     */
    private fun onPaymentMethodsLoaded(methods: List<PaymentMethod>) = adapter.resetItems(methods)

    private fun handlePaymentMethod(paymentMethod: PaymentMethod) {
        when {
            // A Google Pay entry has no usable payment id yet, so it first goes through the
            // payment data request and continues in onGooglePayResult.
            PaymentMethods.isGooglePay(paymentMethod.paymentType) -> showErrorDialog()
            else -> changePaymentMethod(paymentMethod.paymentId)
        }
    }

    // 992 is the request code for the Google Pay payment data request
    private fun showErrorDialog() = progressDialog.requestPaymentData(992)

    /**
     * A failed conversion is shown as an error, and the payment method stays unchanged.
     */
    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel.getGooglePayPayment(result)
            .subscribe({ changePaymentMethod(it.paymentId) }, ::showError)
            .disposeOnDestroy()
    }

    /**
     * Shares the progress and disposal handling of loadPaymentMethods; any failure is shown and
     * the screen stays open.
     */
    private fun changePaymentMethod(paymentMethodId: String) {
        viewModel.changePaymentMethod(orderUid, paymentMethodId)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(::onPaymentMethodChanged, ::onPaymentMethodFailure)
            .autoDispose()
    }

    private fun onPaymentMethodFailure(error: Throwable) = showError(error)

    private fun onPaymentMethodChanged() = requireActivity().onBackPressed()

    companion object {

        fun newInstance(orderUid: String) = ActiveOrderChangePaymentFragment().apply {
            // The bundle is sized for its single entry, the order uid read back by orderUid.
            arguments = Bundle(1).putOrderUid(orderUid)
        }
    }
}
