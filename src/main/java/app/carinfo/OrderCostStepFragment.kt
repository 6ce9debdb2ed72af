/*
 * Shows the order step card: it renders the step item views into cardViewFlowStep, then adds a
 * CellView order card after them. Order time updates rewrite the card's right texts. Order cost
 * states toggle the card's loading state and refresh its style. A successful cost state shows or
 * hides the discount and debt steps, sets the product step highlight, and sends a matching
 * MapBottomPadding to the host activity. The card is held in flowCard, so every update before
 * attachOrderCard runs is a no-op.
 */
package app.carinfo

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.adapter.GenericOrderFlowInteractor
import app.address.OrderCost
import app.address.OrderFlowMode
import app.address.OrderTime
import app.address.Resource
import app.cell.CellView
import app.flow.base.BaseFlowFragment
import app.localization.LocalizedStrings
import app.mapping.OrderTextFormatter
import app.orderflow.steps.DiscountPriceStep
import app.orderflow.steps.OrderDebtStep
import app.orderflow.steps.ProductInfoStep
import order.flow.TransitionFactory
import app.ui.getFlowStateTitle as flowStateTitle
import viewutils.resetElevation
import app.ui.observeNonNullInFragment
import app.ui.getTimeLabel as timeLabel
import app.ui.getWeekdayLabel as weekdayLabel
import app.ui.ext.clearMargins
import callback.api.LifecycleCallbacks
import app.route.contract.FlowInteractor
import app.route.contract.GoogleMapLabelLocationProvider
import orderitem.OrderItemMapper
import steps.OrderItemType
import kotlinx.android.synthetic.main.fragment_superapp_order_step.*
import orderflow.OrderFlowProvider
import orderitem.OrderItemFactory
import ua.com.renritra.R
import ui.base.StepItemView
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
internal class OrderCostStepFragment : BaseFlowFragment<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData, GenericOrderFlowInteractor, OrderFlowProvider>() {

    companion object {
        fun newInstance() = OrderCostStepFragment()
    }

    /**
     * Holds the order card only weakly, typed as its LifecycleCallbacks, so onPause reaches it
     * only while it is still reachable.
     */
    private var lifecycleListenerRef: WeakReference<LifecycleCallbacks>? = null
    /**
     * Stays null until attachOrderCard runs; every use goes through a safe call.
     */
    private var flowCard: CellView? = null
    /**
     * Last successfully loaded cost, written just before updateItems runs.
     */
    private var orderCost: OrderCost? = null

    override fun provideViewModelClass(): Class<OrderFlowProvider> = OrderFlowProvider::class.java

    /**
     * The parent fragment must implement GenericOrderFlowInteractor, or this cast throws.
     */
    override fun createBinding(): GenericOrderFlowInteractor = parentFragment as GenericOrderFlowInteractor

    override fun renderSteps(stepItemViews: List<StepItemView>) {
        // renderItemControllers clears the card content first, so the order card attached next
        // always ends up after the step views.
        renderItemControllers(stepItemViews.toMutableList())

        attachOrderCard()
    }

    /**
     * Builds a new factory on each access.
     */
    override val stepMapper: OrderItemMapper get() = OrderItemFactory(appResources, createBinding())

    override fun bindViewModel() {
        // Each emitted OrderTime rewrites the card's weekday and time texts; errors go to
        // handleNonFatalError, and the subscription is disposed with the view.
        viewModel.observeState()
            .subscribe({ onOrderTimeChanged(it) }, { handleNonFatalError(it) })
            .addToViewDisposables()
    }

    override fun onPreDrawDone() {
        observeNonNullInFragment(viewModelBinding.orderCostState(), ::onOrderCostLoaded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSharedElementEnterTransition(TransitionFactory.createTransition(requireContext()))
    }

    private fun attachOrderCard() {
        val orderCard = createOrderCard()
        // With no flowConfig, the card is shown disabled.
        orderCard.setEnabled(hasActiveFlow())
        lifecycleListenerRef = WeakReference(orderCard)
        cardViewFlowStep.addCardContent(orderCard)

        flowCard = orderCard

        updateRightBlockVisibility()
    }

    override fun onDestroyView() {
        flowSteps.forEach { stepItemView -> stepItemView.clear() }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        lifecycleListenerRef?.get()?.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardViewFlowStep.apply {
            resetElevation()
            clearMargins()
        }
    }

    private fun getLocationProvider(): GoogleMapLabelLocationProvider {
        return activity as GoogleMapLabelLocationProvider
    }

    private fun hasActiveFlow() = viewModel.flowConfig != null

    private fun updateRightBlockVisibility() {
        // A restricted pickup sector point hides the right block; any other config, or no config
        // at all, keeps it visible.
        flowCard?.rightBlockVisibility = (viewModel.flowConfig?.let { uiAddress ->
            if (uiAddress.isRestrictedPickupSectorPoint) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } ?: View.VISIBLE)
    }

    private fun updateItems() {
        val orderDetailsViewData = viewModel.orderDetails
        val wayPointCount = viewModel.count
        val orderProgress = viewModel.orderProgress

        // Steps are found by type and cast with as?, so a missing or differently typed step yields
        // null and its update is skipped.
        val orderDebt = flowSteps.firstOrNull {
            it.stepItem == OrderItemType.ORDER_RIDER_DEBT_ITEM
        } as? OrderDebtStep

        val discountStep = flowSteps.firstOrNull {
            it.stepItem == OrderItemType.ORDER_DISCOUNT_ITEM
        } as? DiscountPriceStep

        val productInfoStep = flowSteps.firstOrNull {
            it.stepItem == OrderItemType.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM
        } as? ProductInfoStep

        // For example, with a count of 2 this is true even without order details; with a count of
        // 0 and no details it is false.
        val hasDiscount = wayPointCount > 0 || orderDetailsViewData != null
        // A null or exactly 0f progress counts as no debt.
        val hasDebt = orderProgress != null && orderProgress != 0f

        discountStep?.setVisible(hasDiscount)
        orderDebt?.setVisible(hasDebt)

        // The product info step is highlighted only when neither the discount nor the debt step is
        // shown.
        if (hasDiscount || hasDebt) {
            productInfoStep?.setHighlighted(false)
        } else {
            productInfoStep?.setHighlighted(true)
        }

        applyBottomPadding(hasDiscount, hasDebt)
    }

    private fun applyBottomPadding(
        hasDiscount: Boolean,
        hasDebt: Boolean
    ) {
        // Example: discount shown and no debt gives DebtOrDiscountPadding; both give
        // DebtAndDiscountPadding; neither gives DefaultPadding.
        val bottomPadding = when {
            hasDiscount && hasDebt -> MapBottomPadding.DebtAndDiscountPadding
            !hasDiscount && !hasDebt -> MapBottomPadding.DefaultPadding
            else -> MapBottomPadding.DebtOrDiscountPadding
        }

        // The host activity must implement GoogleMapLabelLocationProvider, or this cast throws.
        getLocationProvider().render(bottomPadding)
    }

    private fun renderItemControllers(stepItemViews: List<StepItemView>) {
        cardViewFlowStep.clearCardContent()
        stepItemViews.forEach { stepItemView ->
            val view = stepItemView.createView(requireContext())
            // Tags each view with its step type so the view can be matched to its step later.
            view.setTag(stepItemView.stepItem)

            cardViewFlowStep.addCardContent(view)
        }
    }

    private fun createOrderCard(): CellView {
        val cellView = CellView(requireContext())
        // Only an active order switches to CORPORATE here; otherwise the CellView keeps its
        // default style until refreshCardStyle runs.
        if (viewModel.isOrderActive) {
            cellView.style = CellView.Style.CORPORATE
        }

        // Captured once, so this click listener keeps the flow type from creation time until
        // refreshCardStyle replaces it.
        val orderFlowMode = viewModel.flowType
        cellView.icon = OrderTextFormatter.orderTimeIcon(viewModel.isOrderActive)
        cellView.text = (LocalizedStrings.getLocalizedString(cellView.context,
            R.string.common_order))

        // The initial right texts come from the current order state; later values arrive through
        // onOrderTimeChanged.
        bindOrderCost(cellView, viewModel.orderState)

        cellView.clickListenerMain = View.OnClickListener { view ->
            subscribeDebouncedAction {
                handleFlowStateClick(orderFlowMode)
            }
        }
        cellView.clickListenerRightBlock = View.OnClickListener { viewModelBinding.selectOrderTime() }
        return cellView
    }

    private fun bindOrderCost(cellView: CellView, orderTime: OrderTime) {
        cellView.setRightTexts(
            orderTime.weekdayLabel(),
            timeLabel(orderTime)
        )
    }

    private fun handleFlowStateClick(flowState: OrderFlowMode) {
        viewModel.orderOptions
        // Only COMPLETE_ORDER_FLOW triggers an action; every other mode ignores the click.
        when (flowState) {
            OrderFlowMode.COMPLETE_ORDER_FLOW -> subscribeDebouncedAction {
                viewModelBinding.completeFlow()
            }
            else -> Unit
        }
    }

    private fun onOrderCostLoaded(orderCostState: Resource<OrderCost>) {
        // Loading calls onStop on the card; any other state calls onStart.
        setCardLoading(orderCostState is Resource.Loading)
        // Style, title and click listener are refreshed on every state, including Loading and
        // Error.
        refreshCardStyle()

        when (orderCostState) {
            is Resource.Success -> {
                // Stored before updateItems so the cost is current when visibility and padding are
                // recomputed.
                orderCost = orderCostState.data
                updateItems()
            }

            is Resource.Error -> showError(orderCostState.exception)

            else -> Unit
        }
    }

    private fun setCardLoading(loading: Boolean) {
        if (loading) {
            flowCard?.onStop()
        } else {
            flowCard?.onStart()
        }
    }

    private fun refreshCardStyle() {
        if (viewModel.isOrderActive) {
            flowCard?.style = CellView.Style.CORPORATE
        } else {
            flowCard?.style = CellView.Style.STANDARD_LIGHT
        }

        val orderFlowMode = viewModel.flowType
        flowCard?.let {
            // The title text is resolved from the current flow type on each refresh.
            it.text = LocalizedStrings.getScreenString(this@OrderCostStepFragment, flowStateTitle(orderFlowMode))
            it.clickListenerMain = View.OnClickListener { view ->
                handleFlowStateClick(orderFlowMode)
            }
        }
    }

    private fun onOrderTimeChanged(orderTime: OrderTime) {
        // Ignored until the card exists.
        flowCard?.let {
            bindOrderCost(it, orderTime)
        }
    }
}
