/*
 * Lets the user change the additional services of an active ride-hailing order, see the resulting
 * cost and apply the change, sometimes after a Google Pay payment. onCreate reads the order uid
 * and wires the views and adapter, then observeViewModel loads the active order and subscribes to
 * cost estimates and debt events; order options are observed only once the active order has
 * arrived. Each selection change in the adapter is passed to the view model, and estimates
 * arriving through observeOrderCost fill the shared price text. The Done button starts the payment
 * flow, applies the change directly, or just leaves. A Google Pay result comes back through
 * onActivityResult, is resolved to a payment id, and is passed to applyChanges as the token.
 */
package ua.com.renritra.screen.activeorderchange.options

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base2.ViewModelActivity
import com.google.android.gms.wallet.AutoResolveHelper
import app.ride.support.calculateEstimateTotal
import app.googlepay.GooglePayHandler
import app.googlepay.GooglePayRequests
import app.intent.getOrderUid
import app.ui.observeNonNullInActivity
import app.localization.LocalizedStrings
import orderoptions.ui.OptionDetailsFragment
import order2.UIOrderOptions as OrderOptions
import ride.extras.FragmentTransitions as OrderListType
import ride.extras.AdditionalServicesAdapter as OrderOptionsAdapter
import app.order.ui.UiAdditionalService
import app.mapping.OrderTextFormatter
import app.payment.GooglePayRequest
import ua.com.renritra.R
import resource.Resource
import ua.com.renritra.util.LiveDataEvent
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.ShimmerDisplayCellView
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel
import fragments.replaceFragment
import app.ui.bind
import app.views.ViewUtils
import app.ui.ext.hide
import app.ui.ext.show

class ActiveOrderOptionsChangeActivity : ViewModelActivity<ActiveOrderChangeViewModel>(R.layout.activity_change_order_options) {

    /**
     * Created on first use, so the handler is only built once Done takes the payment path.
     */
    private val lazyOrderOptionsDialogHelper by lazy { GooglePayHandler(this) }

    /**
     * These lateinit fields are all assigned in onCreate before any observer or click can read
     * them.
     */
    private lateinit var adapter: OrderOptionsAdapter
    private lateinit var tvPrice: TextView
    private lateinit var shimmerCostView: ShimmerDisplayCellView
    private lateinit var orderUid: String

    override fun provideViewModelClass() = ActiveOrderChangeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // Throws if the launching intent carries no order uid; it must be set before
        // observeViewModel uses it.
        orderUid = intent.getOrderUid()!!

        setupListeners()
        setupCostView()
        setupAdapter()

        // Views are set up first, but without a view model the screen closes before any
        // observation starts.
        if (!hasViewModel()) {
            finish()
            return
        }
        observeViewModel()
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.btDone).show()
        findViewById<ImageButton>(R.id.ibBack).setOnClickListener { goBack() }
        findViewById<Button>(R.id.btDone).setOnClickListener { onDoneClicked() }
    }

    private fun setupCostView() {
        findViewById<TripleModuleCellView>(R.id.cellCost).apply {
            hideDivider()
            setMainBlock(DescriptionTextCellView(context).apply {
                setText(LocalizedStrings.getLocalizedString(context, R.string.update_conditions_cost))
                setDescription(
                    LocalizedStrings.getLocalizedString(
                        context,
                        R.string.update_conditions_info
                    )
                )
            })
            setRightBlock(ShimmerDisplayCellView(context).apply {
                // The active order total and every later estimate are written into this same text
                // view inside the shimmer cell.
                tvPrice = textView
                shimmerCostView = this
            })
        }
    }

    private fun setupAdapter() {
        adapter = OrderOptionsAdapter(OrderListType.ACTIVE).apply {
            setOnItemClickListener { showOrderDetails(it) }
            // Each change sends the whole current selection, not just the item that toggled.
            setOnSelectionChangedListener {
                viewModel.selectOrderOptions(adapter.selectedItems)
            }
        }

        findViewById<RecyclerView>(R.id.rvOrderOptions).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvOrderOptions).adapter = adapter
        ViewUtils.attachHeader(
            findViewById<ScrollView>(R.id.svOrderOptions),
            findViewById<ConstraintLayout>(R.id.clToolbarRoot)
        )
    }

    /**
     * Every close path, including the no-view-model exit and the debt event, goes through here and
     * gets the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.transition_out_left)
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun onDoneClicked() {
        // The order of checks matters: the payment check wins over a plain change, and with
        // neither the screen closes without applying anything.
        if (viewModel.canApplyOrderOptions(adapter.currentItems, adapter.selectedItems)) {
            checkOptionsChanged()
        } else if (viewModel.hasOrderOptionsChanged(adapter.currentItems, adapter.selectedItems)) {
            applyChanges()
        } else {
            goBack()
        }
    }

    private fun checkOptionsChanged() {
        // The callback's flag decides between asking Google Pay for payment data under this
        // screen's request code and closing without applying.
        lazyOrderOptionsDialogHelper.launchPayment { bankCardNeeded ->
            if (bankCardNeeded) {
                lazyOrderOptionsDialogHelper.requestPaymentData(REQUEST_CODE_ORDER_OPTIONS_GOOGLE_PAY)
            } else {
                goBack()
            }
        }
    }

    /**
     * The token is null on the direct path and is the resolved payment id after Google Pay.
     */
    private fun applyChanges(gpayToken: String? = null) {
        // Progress is shown on subscribe and hidden in doFinally, so it clears on success, error
        // or disposal alike.
        addToDisposables(viewModel.applyChanges(gpayToken)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({ handleApplyChanges() }, ::showError))
    }

    private fun handleApplyChanges() {
        // RESULT_OK is set only after a successful apply; every other exit leaves the default
        // result.
        setResult(Activity.RESULT_OK)
        goBack()
    }

    private fun loadActiveOrder() {
        addToDisposables(viewModel.loadActiveOrder(orderUid).subscribe(::handleActiveOrder,
            ::defaultErrorHandle))
    }

    private fun handleActiveOrder(activeOrder: RideHailingActiveOrder?) {
        activeOrder?.let {
            // A missing cost or currency symbol falls back to an empty symbol; a null order skips
            // both the price and the options observation.
            tvPrice.text = OrderTextFormatter.totalCostText(activeOrder, activeOrder.cost?.currencySymbol ?: "")
            // Options are observed only after the order loads, so the list stays in its initial
            // state until then.
            observeNonNullInActivity(viewModel.observeOrderOptions(), ::onOrderOptionsStateUpdate)
        }
    }

    private fun showOrderDetails(additionalService: UiAdditionalService) {
        // If the fragment manager has already saved its state, the tap is dropped and no details
        // are shown.
        executeFragmentTransaction {
            supportFragmentManager.replaceFragment(
                OptionDetailsFragment.newInstance(additionalService),
                R.id.flOrderOptionRoot,
                false,
                null,
                true,
                false
            )
        }
    }

    /**
     * Runs the fragment change only while the fragment manager can still commit (its state is not
     * saved yet).
     */
    private fun executeFragmentTransaction(transaction: () -> Unit) {
        if (!supportFragmentManager.isStateSaved) transaction()
    }

    private fun onOrderOptionsStateUpdate(state: Resource<OrderOptions>) {
        when (state) {
            is Resource.Loading -> hideOrderOptions()
            is Resource.Success -> showOrderOptions(state.data)
            is Resource.Error -> showError(state.exception)
        }
    }

    private fun hideOrderOptions() {
        findViewById<ScrollView>(R.id.svOrderOptions).hide()
    }

    private fun showOrderOptions(orderOptions: OrderOptions?) {
        // currentItems is refreshed from the view model's initial options before the list is
        // reset, so onDoneClicked compares the selection against that baseline.
        adapter.currentItems = viewModel.getInitialOrderOptions()
        findViewById<ScrollView>(R.id.svOrderOptions).show()
        orderOptions?.let { adapter.resetItems(it.additionalServices) }
    }

    private fun observeViewModel() {
        loadActiveOrder()
        observeNonNullInActivity(viewModel.observeOrderCost(), ::onOrderCostUpdate)
        observeNonNullInActivity(viewModel.observeActiveOrderDebt(orderUid), ::onActiveOrderUpdated)
    }

    private fun onOrderCostUpdate(estimate: Resource<ActiveOrderChangeEstimate>) {
        // The shimmer cell is bound for every state; Done is disabled while loading and re-enabled
        // on success or error so the user can still apply or leave.
        shimmerCostView.bind(estimate)
        when (estimate) {
            is Resource.Loading -> findViewById<Button>(R.id.btDone).isEnabled = false
            is Resource.Success -> handleEstimateSuccess(estimate.data)
            is Resource.Error -> handleEstimateError(estimate.exception)
        }
    }

    private fun handleEstimateError(e: Throwable) {
        findViewById<Button>(R.id.btDone).isEnabled = true
        showError(e)
    }

    private fun handleEstimateSuccess(data: ActiveOrderChangeEstimate) {
        findViewById<Button>(R.id.btDone).isEnabled = true
        showEstimate(data)
    }

    private fun showEstimate(e: ActiveOrderChangeEstimate) {
        // The shown total combines the estimate with the order's current debt amount held by the
        // view model.
        val total = calculateEstimateTotal(e, viewModel.getActiveOrderDebtAmount())
        tvPrice.text = getString(R.string.format_order_details_cost, total, e.currencySymbol)
    }

    private fun onActiveOrderUpdated(liveDataEvent: LiveDataEvent<Boolean>) {
        // A true event closes the screen without setting a result.
        if (liveDataEvent.content) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result other than RESULT_OK or the Google Pay error ends here, so the inner branches
        // only see an OK or error result for the Google Pay request.
        if (resultCode != Activity.RESULT_OK && resultCode != AutoResolveHelper.RESULT_ERROR) return

        // Only the Google Pay request code is handled; results for other codes are ignored.
        when (requestCode) {
            REQUEST_CODE_ORDER_OPTIONS_GOOGLE_PAY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> handleGooglePayResult(data)
                    AutoResolveHelper.RESULT_ERROR -> GooglePayRequests.handlePaymentDataError(data)
                }
            }
        }
    }

    private fun handleGooglePayResult(intent: Intent?) {
        GooglePayRequests.handlePaymentData(intent) { resolveGooglePay(it) }
    }

    private fun resolveGooglePay(result: GooglePayRequest) {
        // The payment id of the resolved payment becomes the token for applying the changes; a
        // failure only shows an error.
        addToDisposables(viewModel.resolveGooglePayPayment(result).subscribe({
            applyChanges(it.paymentId)
        }) {
            showError(it)
        })
    }

    companion object {

        /**
         * Must match the code checked in onActivityResult, or the Google Pay result would be
         * ignored.
         */
        private const val REQUEST_CODE_ORDER_OPTIONS_GOOGLE_PAY = 993
    }
}
