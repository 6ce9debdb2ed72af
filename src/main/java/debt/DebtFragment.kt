/*
 * Shows the user's outstanding debt and lets them pay it with a chosen payment method. When the
 * view is created the balance is loaded into the description text, and each onStart reloads the
 * payment list, with the view model diffing it against what the adapter already shows. The pay
 * button stays disabled until a row is tapped. Pressing it either asks Google Pay for payment
 * data, which returns through onGooglePayResult, or pays at once with the selected card. A
 * successful payment requests a cost recalculation and finishes the activity; subscriptions go to
 * separate view, stop and pause disposable collections.
 */
package debt

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.address.PaymentMethod2 as PaymentMethod
import app.di.ViewIds
import donation.DonationView
import app.googlepay.GooglePayHandler
import app.layout.getContentView
import app.layout.setIconWithCaption
import app.localization.getStringL
import app.mapping.formatNegated
import app.navigation.ActivityNavigator
import app.payment.GooglePayRequest
import wallet.ui2.PaymentsAdapter
import app.payments.PaymentMethods
import app.ui.ext.show
import app.util3.addToComposite
import app.views.ViewUtils
import payment2.WalletBalance
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.payment.debt.DebtViewModel
import ui.base2.SharedTransitionFragment
import ui.recycler.ItemAdapter
import kotlin.math.abs

class DebtFragment : SharedTransitionFragment<DebtViewModel>(R.layout.fragment_debt),
    ItemAdapter.OnItemClickListener<PaymentMethod>, DonationView {

    /**
     * Holds both the payment rows and the selected position, which onItemClick sets and onPayClick
     * reads through selectedItem.
     */
    private val adapter = PaymentsAdapter(showGooglePay = true)

    /**
     * Lazy, so requireActivity is not called until onStart first touches the handler, by which
     * time the fragment is attached.
     */
    private val googlePayHandler by lazy { GooglePayHandler(requireActivity()) }

    override fun provideViewModelClass() = DebtViewModel::class.java

    override fun provideSharedViews() = emptyList<View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupButtons()
        // The balance is loaded once per view; payDebt returns without doing anything while
        // viewModel.getBalance() is still null.
        viewModel.loadBalance()
            .subscribe({ setBalance(it) }, ::showError)
            .addToViewDisposables()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is refreshed when the user comes back from adding a
        // card; the callback flag decides whether a Google Pay entry is requested.
        googlePayHandler.updateEnabled { loadPaymentCards(it) }
    }

    /**
     * Second half of the Google Pay path: the processed result supplies the payment id, and its
     * network is passed where a card type would go.
     */
    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel.processGooglePayment(result)
            .subscribe({ payDebt(it.paymentId, it.network) }, ::showError)
            .addToViewDisposables()
    }

    override fun onItemClick(item: PaymentMethod, position: Int, view: View) {
        val payButton = requireView().findViewById<Button>(ViewIds.btPay)
        // setupButtons leaves the button disabled, so onPayClick can only run after a row has been
        // selected here.
        if (!payButton.isEnabled) payButton.isEnabled = true
        adapter.setSelectedPosition(position)
    }

    private fun setupRecycler() {
        adapter.setClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvCardsList).apply {
            adapter = this@DebtFragment.adapter
            layoutManager = LinearLayoutManager(requiredContext)

            (requireView().findViewById<RecyclerView>(ViewIds.rvCardsList)
                .itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            val cardSelectionView = requireView().findViewById<TripleModuleCellView>(ViewIds.tmAddCard)
            // The scroll shadows are tied to this list and the add-card cell that sits next to it.
            ViewUtils.attachScrollShadows(this, null, cardSelectionView)
        }
    }

    private fun setupButtons() {
        requireView().findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener { requireActivity().finish() }
        requireView().findViewById<Button>(ViewIds.btPay).apply {
            setOnClickListener { onPayClick() }
            show()
            text = getStringL(R.string.payment_debt_pay)
            isEnabled = false
        }
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmAddCard).apply {
            setIconWithCaption(
                icon = R.drawable.ic_add_payment_card_circle_green,
                title = getStringL(R.string.payment_type_screen_add_card),
                showDivider = false,
                hasNextCard = true
            )
            // Only the content view of the add-card cell takes the tap, and it opens the add-card
            // screen through openGooglePay.
            getContentView().setOnClickListener { openGooglePay() }
        }
    }

    private fun loadPaymentCards(loadGooglePay: Boolean) {
        // The lambda hands over a copy of the rows on screen, so the view model can build the
        // DiffResult that displayPaymentCards dispatches.
        viewModel.getUiPaymentMethods({ adapter.copyItems() }, loadGooglePay)
            .subscribe(::displayPaymentCards, ::showError)
            .addToComposite(stopDisposables)
    }

    private fun onPayClick() {
        val selectedItem = adapter.selectedItem
        // A Google Pay row continues asynchronously in onGooglePayResult; any other row pays
        // immediately, using its card type as the payment type.
        if (PaymentMethods.isGooglePay(selectedItem.paymentType)) requestGooglePay()
        else payDebt(selectedItem.paymentId, selectedItem.cardType)
    }

    private fun payDebt(paymentId: String, paymentType: String?) {
        val balance = viewModel.getBalance() ?: return
        // abs makes the amount positive whatever sign the stored balance has, so -150 and 150 both
        // send 150 in the balance's currency.
        viewModel.payDebt(paymentId, abs(balance.balance), balance.currency, paymentType)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe({ closeScreen() }, ::showError)
            .addToPauseDisposables()
    }

    private fun requestGooglePay() = googlePayHandler.requestPaymentData(993)

    private fun openGooglePay() = ActivityNavigator.openAddCardDirect(requireActivity())

    private fun displayPaymentCards(data: Pair<List<PaymentMethod>, DiffUtil.DiffResult>) {
        // Emptiness must be read before replaceItems; the first fill uses a full
        // notifyDataSetChanged because the diff was computed against the earlier, empty list.
        val isEmpty = adapter.isEmpty2()
        // notify = false leaves the notification to the branch below, so each update notifies the
        // list exactly once.
        adapter.replaceItems(data.first, notify = false)
        with(adapter) {
            if (isEmpty) notifyDataSetChanged() else data.second.dispatchUpdatesTo(this)
        }
    }

    private fun setBalance(balance: WalletBalance) {
        requireView().findViewById<TextView>(ViewIds.tvDebtDescription).text = getDebtText(balance)
    }

    private fun getDebtText(balance: WalletBalance): String =
        getString(
            R.string.format_spent_debt,
            getStringL(R.string.payment_order_create_limited),
            getStringL(R.string.payment_debt),
            formatNegated(requiredContext, balance.balance.toFloat()),
            balance.currencySymbol
        )

    private fun closeScreen() {
        // The recalculation is requested before finish so it starts while the view model is still
        // alive.
        viewModel.forceRequestCostCalculation()
        requireActivity().finish()
    }

    companion object
}
