/*
 * Lets the user edit the stops of an active ride order, shows a fresh cost estimate and submits
 * the new route, paying through Google Pay first when the view model calls for it. onCreate reads
 * the order uid, builds the views, then loads the order and starts observing cost and debt; the
 * cost views captured in initCostBlock must exist before any of that data arrives. A picked
 * address returns through onActivityResult, is added to the view model and the list is refilled
 * from the view model's points. Done runs submitChanges, which either starts Google Pay, whose
 * token is resolved to a payment id and then passed to applyChanges, or applies directly, or just
 * leaves.
 */
package ua.com.renritra.screen.activeorderchange.route

import app.di.ViewIds
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.AutoResolveHelper
import ua.com.renritra.util.LiveDataEvent
import app.ui.observeNonNullInActivity
import app.mapping.OrderTextFormatter
import app.intent.getOrderUid
import app.intent.getStateFromBundle
import app.payment.GooglePayRequest
import app.address.UIAddress
import app.googlepay.GooglePayHandler
import app.googlepay.GooglePayRequests
import cellext.clickableView
import app.layout.setIconWithCaption
import app.localization.getLocalizedString
import address.select.AutocompleteNavigator
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ride.support.calculateEstimateTotal
import app.ride.support.getRouteStops
import ua.com.renritra.uicomponents.views.ShimmerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.ShimmerDisplayCellView
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel
import resource.Resource
import ui.base2.ViewModelActivity
import app.routepoints.RoutePointAdapter
import app.ui.bind
import app.views.ViewUtils

class ActiveOrderRouteChangeActivity : ViewModelActivity<ActiveOrderChangeViewModel>(R.layout.activity_multi_route_points) {

    /**
     * Assigned in initCostBlock from the right-hand shimmer cell; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvPrice: TextView
    private lateinit var shimmerCostView: ShimmerView
    /**
     * Set once in onCreate and used for both the order load and the debt observation.
     */
    private lateinit var orderUid: String

    /**
     * Its items are always replaced whole through resetItems, never patched one at a time.
     */
    private val adapter = RoutePointAdapter()

    override fun provideViewModelClass() = ActiveOrderChangeViewModel::class.java

    override fun finish() {
        super.finish()
        // Zero enter animation, so only the leaving screen animates, on every finish call.
        overridePendingTransition(0, R.anim.transition_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Apart from the Google Pay request, only RESULT_OK continues past this line, so a
        // cancelled pick or payment does nothing.
        if (resultCode != Activity.RESULT_OK && requestCode != 993) return
        // 993: Google Pay payment data request
        if (requestCode == 993) {
            // No else branch, so a cancelled Google Pay request falls through and nothing happens.
            when (resultCode) {
                Activity.RESULT_OK -> data.handleGooglePayIntent()
                AutoResolveHelper.RESULT_ERROR -> GooglePayRequests.handlePaymentDataError(data)
            }
        } else if (requestCode == 200) {
            // 200: route point picked
            onRoutePointPicked(data!!.getStateFromBundle()!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // The !! throws if the starting intent carries no order uid.
        orderUid = intent.getOrderUid()!!

        // These must run before observeViewModel, because its callbacks write to tvPrice and
        // shimmerCostView.
        initActionViews()
        initCostBlock()
        initRoutePointsList()

        // Without a view model the screen closes before observing anything.
        if (!hasViewModel()) {
            finish()
            return
        }

        observeViewModel()
    }

    /**
     * gpayToken is null on the direct path and a resolved payment id on the Google Pay path;
     * doFinally hides the progress after both success and error.
     */
    private fun applyChanges(gpayToken: String? = null) {
        addToDisposables(viewModel.applyChanges(gpayToken)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                {
                    handleApplyChanges()
                },
                { this.showError(it) }
            )
            )
    }

    private fun handleApplyChanges() {
        setResult(Activity.RESULT_OK)
        goBack()
    }

    /**
     * The checks run in order, so when canApplyRouteChanges is true Google Pay is used whether or
     * not the points changed; unchanged points with no payment just go back.
     */
    private fun submitChanges() {
        if (viewModel.canApplyRouteChanges()) {
            startGooglePay() // apply changes after gpay
        } else if (viewModel.hasRoutePointsChanged()) {
            applyChanges() // apply changes without gpay
        } else {
            goBack()
        }
    }

    private fun initActionViews() {
        val btDone = findViewById<Button>(ViewIds.btDone)
        btDone.show()

        findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener { goBack() }
        findViewById<Button>(ViewIds.btDone).setOnClickListener { submitChanges() }

        findViewById<TripleModuleCellView>(ViewIds.tmAddRoutePoint).run {
            setIconWithCaption(
                this,
                R.drawable.ic_add_route_point_circle_yellow,
                getLocalizedString(R.string.add_route_point),
                showArrow = false,
                iconTinted = true
            )
            clickableView().setOnClickListener { openAddRoutePoint() }
        }
    }

    private fun initCostBlock() {
        findViewById<TripleModuleCellView>(ViewIds.tmRouteCost).run {
            hideDivider()
            setMainBlock(DescriptionTextCellView(context).apply {
                setText(context.getLocalizedString(R.string.update_route_cost))
                setDescription(context.getLocalizedString(R.string.update_route_info))
            })
            setRightBlock(ShimmerDisplayCellView(context).apply {
                tvPrice = textView
                shimmerCostView = this
            })
        }
    }

    private fun initRoutePointsList() {
        findViewById<RecyclerView>(ViewIds.rvMultiRoutePoints).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvMultiRoutePoints).adapter = adapter
        // Attaches the add-point cell to the list as a header.
        ViewUtils.attachHeader(
            findViewById<RecyclerView>(ViewIds.rvMultiRoutePoints),
            findViewById<TripleModuleCellView>(ViewIds.tmAddRoutePoint)
        )
    }

    /**
     * A null order is ignored in handleActiveOrder, and load errors go to the default handler.
     */
    private fun loadActiveOrder() {
        addToDisposables(viewModel.loadActiveOrder(orderUid)
            .subscribe(
                { handleActiveOrder(it) },
                { defaultErrorHandle(it) }
            )
            )
    }

    private fun observeViewModel() {
        loadActiveOrder()
        observeNonNullInActivity(viewModel.observeOrderCost()) { onOrderCostUpdate(it) }
        observeNonNullInActivity(viewModel.observeActiveOrderDebt(orderUid)) { onActiveOrderUpdated(it) }
    }

    private fun updateRoutePoints(order: RideHailingActiveOrder) {
        adapter.resetItems(order.getRouteStops())
        updateAddButtonState()
    }

    private fun openAddRoutePoint() {
        AutocompleteNavigator.openFinishPoint(this, null)
    }

    /**
     * The handler is only built on first use, when startGooglePay first runs.
     */
    private val routeMapLazy: Lazy<GooglePayHandler> = lazy { GooglePayHandler(this) }
    private val routeMap: GooglePayHandler get() = routeMapLazy.value

    /**
     * Visible only when the shown count equals the view model's count; for example, 3 and 3 shows
     * the cell, 3 and 4 hides it.
     */
    private fun updateAddButtonState() {
        findViewById<TripleModuleCellView>(ViewIds.tmAddRoutePoint)
            .setVisible(adapter.itemCount == viewModel.getRoutePointsCount())
    }

    private fun onRoutePointPicked(routePoint: UIAddress) {
        // View.post runs the update later on the UI thread, not inside onActivityResult itself.
        findViewById<RecyclerView>(ViewIds.rvMultiRoutePoints).post {
            viewModel.addRoutePoint(routePoint)
            // Refilled from the view model's list, so the order's stored stops no longer drive the
            // adapter after a pick.
            adapter.resetItems(viewModel.routePointsList)
            updateAddButtonState()
        }
    }

    private fun goBack() {
        onBackPressed()
    }

    private fun startGooglePay() {
        // If the device doesn't support Google Pay, the screen closes without applying the
        // changes.
        routeMap.launchPayment { isSupportGPay ->
            if (isSupportGPay) {
                routeMap.requestPaymentData(993)
            } else {
                goBack()
            }
        }
    }

    /**
     * The resolved payment's paymentId becomes the token for applyChanges; failures only show an
     * error, so the user can try again.
     */
    private fun GooglePayRequest.handleGooglePayToken() {
        addToDisposables(viewModel.resolveGooglePayPayment(this)
            .subscribe({
                applyChanges(it.paymentId)
            }, { showError(it) })
            )
    }

    private fun Intent?.handleGooglePayIntent() {
        GooglePayRequests.handlePaymentData(this) { it.handleGooglePayToken() }
    }

    /**
     * The shimmer is bound for every state; Done is disabled only while loading, and is enabled
     * again after both success and error, so a failed estimate still allows submitting.
     */
    private fun onOrderCostUpdate(orderCost: Resource<ActiveOrderChangeEstimate>) {
        shimmerCostView.bind(orderCost)
        when (orderCost) {
            is Resource.Loading -> findViewById<Button>(ViewIds.btDone).isEnabled = false
            is Resource.Success -> this.handleEstimateSuccess(orderCost.data)
            is Resource.Error -> handleEstimateError(orderCost.exception)
        }
    }

    private fun onActiveOrderUpdated(orderDebt: LiveDataEvent<Boolean>) {
        // A true event closes the screen without setting a result.
        if (orderDebt.content) finish()
    }

    private fun handleActiveOrder(order: RideHailingActiveOrder?) {
        if (order != null) {
            // The order's own total shows first, until an estimate replaces it.
            tvPrice.text = OrderTextFormatter.totalCostText(order, order.cost?.currencySymbol ?: "")
            updateRoutePoints(order)
        }
    }

    private fun handleEstimateSuccess(estimate: ActiveOrderChangeEstimate) {
        findViewById<Button>(ViewIds.btDone).isEnabled = true
        showCostEstimate(estimate)
    }

    private fun handleEstimateError(error: Throwable) {
        findViewById<Button>(ViewIds.btDone).isEnabled = true
        showError(error)
    }

    private fun showCostEstimate(estimate: ActiveOrderChangeEstimate) {
        // The shown total adds the active order debt to the estimate through
        // calculateEstimateTotal, then formats it with the estimate's currency symbol.
        tvPrice.text = getString(
            R.string.format_order_details_cost,
            calculateEstimateTotal(estimate, viewModel.getActiveOrderDebtAmount()),
            estimate.currencySymbol
        )
    }
}
