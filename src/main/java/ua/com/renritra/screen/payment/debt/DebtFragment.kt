/*
 * Shows the wallet debt, lists the user's payment methods and pays the debt with the chosen card
 * or with Google Pay. onViewCreated sets up the list and buttons and loads the balance into the
 * title, while onStart first checks Google Pay availability and then loads the payment methods.
 * Picking an item enables the Done button, and pay() either starts a Google Pay request or goes
 * straight to payDebt. A Google Pay result comes back through onGooglePayResult, is turned into a
 * payment id and network by the view model, and then reaches the same payDebt path.
 */
package ua.com.renritra.screen.payment.debt

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.fragment_debt.*
import kotlinx.android.synthetic.main.fragment_debt.view.*
import payment2.WalletBalance
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest
import ua.com.renritra.interfaces.OnGooglePayResultListener
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.payment.paymentslist.PaymentsRVAdapter
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.formatDebt
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.googlepay.GooglePayDriver
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollBottomElevationDependency
import kotlin.math.abs

class DebtFragment : AbsMvvmTransitionFragment<DebtViewModel>(R.layout.fragment_debt),
    ItemClickListener<UIPaymentMethod>,
    OnGooglePayResultListener {

    companion object {
        const val TAG = "DebtFragment"
    }

    private val paymentsAdapter = PaymentsRVAdapter(addCardAvailable = true, googlePayAvailable = true)
    /**
     * Lazy so that requireActivity(), which throws before the fragment is attached, is only
     * reached once onStart first uses the driver.
     */
    private val googlePayDriver by lazy { GooglePayDriver(requireActivity()) }

    override fun provideViewModelClass() = DebtViewModel::class.java

    override fun provideViewsForTransitionHide(): List<View> {
        return emptyList()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is reloaded each time the screen becomes visible again,
        // for example after returning from the add-card screen.
        googlePayDriver.checkGooglePay { loadCards(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initButtons()

        viewModel.loadBalance()
            .subscribe(::setBalance, ::showError).addToViewSubscriptions()
    }

    override fun onItemClick(item: UIPaymentMethod, position: Int, view: View) {
        // Done starts disabled in initButtons, so the first selection is what makes paying
        // possible.
        if (!requireView().btDone.isEnabled) requireView().btDone.isEnabled = true
        paymentsAdapter.setSelectedPosition(position)
    }

    /**
     * A successful result is turned into a payment id and network, which are passed to payDebt in
     * place of a card id and card type.
     */
    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel.processGooglePayment(result).subscribe({
            payDebt(it.paymentId, it.network)
        }, {
            showError(it)
        }).addToViewSubscriptions()
    }

    private fun loadCards(isAvailable: Boolean) {
        // The current adapter items are passed as a lambda, and the result's DiffResult is applied
        // against them in displayPaymentCards. The subscription is disposed at onStop, which
        // matches the reload in onStart.
        viewModel.getUiPaymentMethods({ paymentsAdapter.items }, isGooglePayEnable = isAvailable)
            .subscribe(::displayPaymentCards, ::showError).addTo(onStopDisposable)
    }

    private fun initRecyclerView() {
        paymentsAdapter.setItemClickListener(this)
        rvCardsList.adapter = paymentsAdapter
        rvCardsList.layoutManager = LinearLayoutManager(forceContext)
        (rvCardsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvCardsList.setScrollBottomElevationDependency(llDebtHeader, tmAddPaymentCard)
    }

    private fun initButtons() {
        requireView().ibClose.setOnClickListener { requireActivity().finish() }
        requireView().btDone.apply {
            setOnClickListener { pay() }
            visible()
            text = getStringL(R.string.payment_debt_pay)
            isEnabled = false
        }
        requireView().tmAddPaymentCard.apply {
            initView(
                    drawableRes = R.drawable.ic_add_payment_card_circle_green,
                    stringRes = getStringL(R.string.payment_type_screen_add_card),
                    needDivider = false)
            getCellRootView().setOnClickListener { openAddCard() }
        }
    }

    private fun displayPaymentCards(data: Pair<List<UIPaymentMethod>, DiffUtil.DiffResult>) {
        val wasEmpty = paymentsAdapter.isEmpty()
        paymentsAdapter.updateItems(data.first, false)
        // First load refreshes the whole list, later loads dispatch the calculated diff
        if (wasEmpty) {
            paymentsAdapter.notifyDataSetChanged()
        } else {
            data.second.dispatchUpdatesTo(paymentsAdapter)
        }
    }

    private fun openAddCard() {
        Launcher.showAddCardActivity(requireActivity())
    }

    /**
     * Fills a format string with two localized labels, the formatted debt (narrowed from Double to
     * Float) and the currency symbol.
     */
    private fun formatDebtText(debt: Double, currency: String) =
            getString(R.string.format_spent_debt,
                    getStringL(R.string.payment_order_create_limited),
                    getStringL(R.string.payment_debt),
                    formatDebt(forceContext, debt.toFloat()),
                    currency)

    private fun setBalance(balance: WalletBalance) {
        requireView().tvTitle.text = formatDebtText(balance.balance, balance.currencySymbol)
    }

    private fun prepareClose() {
        requireActivity().finish()
    }

    private fun pay() {
        val selectedPaymentMethod = paymentsAdapter.selectedItem
        // selectedItem is read only after a click has enabled Done, so a selection exists by this
        // point.
        if (PaymentTypes.isGooglePayPayment(selectedPaymentMethod.paymentType)) {
            requestGooglePay()
        } else {
            payDebt(selectedPaymentMethod.id, selectedPaymentMethod.cardType)
        }
    }

    private fun requestGooglePay() {
        // The request code is passed to the driver, and the outcome arrives later in
        // onGooglePayResult rather than as a return value.
        googlePayDriver.requestForCurrentActivity(993)
    }

    private fun payDebt(paymentMethodId: String, cardType: String) {
        // If the view model has no balance, nothing is sent and no progress is shown. The amount
        // is sent as a positive value, so a balance of -150.0 is paid as 150.0. Progress is hidden
        // in doFinally on success, on error or on disposal, and a successful payment closes the
        // activity.
        viewModel.getBalance()?.let { debt ->
            viewModel.payDebt(paymentMethodId, abs(debt.balance), debt.currency, cardType)
                    .doOnSubscribe { showProgress() }
                    .doFinally { hideProgress() }
                    .subscribe(::prepareClose, ::showError)
                    .addToUiSubscriptions()
        }
    }
}
