/*
 * Shows one step of an order flow inside a parent fragment that implements OrderFlowInteractor,
 * filling a MorphContentCardView with step item views and then an action card (a CellView) that
 * shows the order time. When the view is created, transitions are postponed and the current step
 * is rendered. After the first pre-draw and a 55 ms delay, the transitions start and the order
 * cost state is observed. Each cost emission sets the card's loading state and style, and a
 * successful one shows or hides the discount and debt items and sets the map padding through the
 * host activity. Four view model streams update the card while the view exists, and debounced main
 * clicks continue or complete the order.
 */
package app.theme

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import app.adapter.asPushSection
import app.address.OrderCost
import app.address.OrderFlowMode
import ua.com.renritra.base.presentation.model.StateData
import app.address.UIAddress
import app.address.OrderTime
import app.cell.CellView
import app.flow.base.BaseFlowFragment
import app.flow.view.CarClassCarouselStep
import app.flow.view.FinalPriceView
import app.flow.view.OrderDebtStep
import app.flow.view.OrderDiscountView
import app.localization.LocalizedStrings
import app.mapping.OrderTimeFormatter
import app.order.ui.Rider
import app.order.ui.UiCarClass
import app.ui.CrashlyticsLogger
import app.ui.getFlowStateTitle
import app.ui.observeNonNullInFragment
import app.ui.startPostponedTransitions
import app.ui.toggleIcon
import app.ui.ext.clearMargins
import callback.api.LifecycleCallbacks
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import fragment.FragmentUtils
import app.route.contract.GoogleMapLabelLocationProvider
import java.lang.ref.WeakReference
import order.flow.TransitionFactory
import order.items.OrderItemFactory
import orderitem.OrderItemMapper
import steps.OrderItemType
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.card.MorphContentCardView
import ui.base.StepItemView

class OrderStepFragment : BaseFlowFragment<OrderFlowInteractor.ViewState, OrderFlowInteractor.ViewEvent, OrderFlowInteractor, PriceScreenViewModel>() {
    /**
     * The activity is cast on every access, so this fails if there is no activity or the activity
     * does not implement GoogleMapLabelLocationProvider.
     */
    private val mapLabelProvider: GoogleMapLabelLocationProvider
        get() = activity as GoogleMapLabelLocationProvider
    /**
     * Each read builds a new OrderItemFactory and calls createBinding again, so it reads the view
     * model's deferred groups and the content view at that moment.
     */
    override val stepMapper: OrderItemMapper
        get() = OrderItemFactory(
            createBinding = createBinding(),
            resources = stepResources,
            finalPriceDeferred = viewModel.finalPriceGroup,
            promoCodeDeferred = viewModel.promoCodeGroup,
            decreaseEtaDeffered = viewModel.etaDecreaseGroup,
            decreaseEtaOverTenMinDeffered = viewModel.etaDecreaseOverTenMinGroup,
            defferedOnAddressClickListener = activity?.findViewById<ViewGroup>(android.R.id.content),
            onMapClickListener = {
                viewModel.setLocalDataFlag()
            }
        )
    /**
     * Points at the same CellView as actionCard and is only read in onPause.
     */
    private var pricingCardRef: WeakReference<LifecycleCallbacks>? = null
    /**
     * Stays null until renderSteps runs createActionCard, and every use is null-safe, so updates
     * that arrive earlier do nothing.
     */
    private var actionCard: CellView? = null

    /**
     * Started in onCreate and stopped in onViewCreated once the view exists.
     */
    private var createdTrace: Any? = null

    /**
     * Started in onCreate and stopped in onResume; the field is never cleared.
     */
    private var resumedTrace: Any? = null
    /**
     * Null until the first successful cost arrives, which is how onOrderCostLoaded sends only that
     * first cost to the view model.
     */
    private var orderCost: OrderCost? = null

    /**
     * Runs when the start route point emits, so the card becomes usable once a pickup point is
     * known.
     */
    private fun enableActionCard() {
        actionCard?.setEnabled(true)
        updateRightBlockVisibility()
    }

    private fun setCardLoading(loading: Boolean) {
        if (loading) actionCard?.onStop() else actionCard?.onStart()
    }

    /**
     * Uses CORPORATE while an order is active and STANDARD_LIGHT otherwise. It also replaces the
     * generic order text set in buildActionCard with the title for the next flow.
     */
    private fun updateCardStyle() {
        with(actionCard) {
            if (viewModel.isOrderActive) this?.setStyle(CellView.Style.CORPORATE) else this?.setStyle(
                CellView.Style.STANDARD_LIGHT
            )
            val orderFlow = viewModel.nextOrderFlow
            this?.setText(LocalizedStrings.getScreenString(this@OrderStepFragment, getFlowStateTitle(orderFlow)))
            // Re-reads nextOrderFlow on every style update, so this listener replaces the one set
            // in buildActionCard; like that one, it goes through onMainClick with a debounced
            // subscription.
            this?.setClickListenerMain { onMainClick(orderFlow, it) }
        }
    }

    /**
     * Transitions are postponed before the step is rendered, so the shared-element enter
     * transition waits until the listener's delayed runnable starts it after the first pre-draw.
     */
    private fun setupPreDraw(view: View) {
        FragmentUtils.postponeTransitions(this)
        renderFlowStep(viewModelBinding.currentStep())
        OneShotPreDrawListener.add(view, PreDrawRunnable(view, view, this))
    }

    /**
     * The card starts enabled only when a fare state exists. It is appended after the item views,
     * so addItemViews must run first because it clears the container.
     */
    private fun createActionCard() {
        val pricingCard = buildActionCard()
        pricingCard.setEnabled(hasOrderCost())
        pricingCardRef = WeakReference(pricingCard)
        requireView().findViewById<MorphContentCardView>(R.id.cardViewFlowStep).addCardContent(pricingCard)
        actionCard = pricingCard
        updateRightBlockVisibility()
    }

    /**
     * nextOrderFlow is read once here, so this click listener keeps that value until
     * updateCardStyle installs a new one.
     */
    private fun buildActionCard(): CellView {
        val context = requireContext()
        return CellView(context).apply {
            if (viewModel.isOrderActive) setStyle(
                CellView.Style.CORPORATE
            )
            val orderFlow = viewModel.nextOrderFlow
            setIcon(toggleIcon(viewModel.isOrderActive))
            setText(LocalizedStrings.getLocalizedString(context, R.string.common_order))
            bindCardPrice(this, viewModel.orderTariff)
            setClickListenerMain { onMainClick(orderFlow, it) }
            setClickListenerRightBlock { onRightBlockClick(it) }
        }
    }

    /**
     * Clearing the container also removes any earlier action card. Each view is tagged with its
     * step item type.
     */
    private fun addItemViews(items: List<StepItemView>) {
        requireView().findViewById<MorphContentCardView>(R.id.cardViewFlowStep).clearCardContent()
        items.forEach { item ->
            val itemView = item.createView(requireContext()).apply {
                tag = item.stepItem
            }
            requireView().findViewById<MorphContentCardView>(R.id.cardViewFlowStep).addCardContent(itemView)
        }
    }

    /**
     * Discount shows when the minutes are above zero or the details are present, and debt shows
     * when the amount is non-null and not 0f. For example, minutes 0, details null and amount
     * 12.5f hide the discount and show the debt, which gives the carousel no container background
     * and uses DebtOrDiscountBottomPadding.
     */
    private fun updateItemStates() {
        val discountPriceRate = viewModel.orderCostDetails
        val discountPriceTariffSlab = viewModel.orderCostMinutes
        val debtPriceTariffSlab = viewModel.orderCostAmount

        val debtItem = flowSteps.find { it.stepItem == OrderItemType.ORDER_RIDER_DEBT_ITEM } as? OrderDebtStep
        val discountItem = flowSteps.find { it.stepItem == OrderItemType.ORDER_DISCOUNT_ITEM } as? OrderDiscountView
        val classItem = flowSteps.find { it.stepItem == OrderItemType.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM } as? CarClassCarouselStep

        val discountShow = discountPriceTariffSlab > 0 || null != discountPriceRate
        val debtShow = null != debtPriceTariffSlab && 0f != debtPriceTariffSlab
        discountItem?.setViewVisible(discountShow)
        debtItem?.setViewVisible(debtShow)
        // The car class carousel gets its own container background only when both the discount and
        // the debt items are hidden.
        if (!discountShow && !debtShow) {
            classItem?.setContainerBackground(true)
        } else {
            classItem?.setContainerBackground(false)
        }
        dispatchOrderMode(discountShow, debtShow)
    }

    /**
     * Both flags true gives DebtAndDiscount, both false gives Default, and exactly one true gives
     * DebtOrDiscount padding.
     */
    private fun dispatchOrderMode(discount: Boolean, debt: Boolean) {
        val bottomPadding = when {
            discount && debt -> MapBottomPadding.DebtAndDiscountBottomPadding
            !discount && !debt -> MapBottomPadding.DefaultBottomPadding
            else -> MapBottomPadding.DebtOrDiscountBottomPadding
        }
        mapLabelProvider.updateMapPadding(bottomPadding)
    }

    /**
     * Puts the short weekday and the hour and minute of the order time into the card's right
     * texts.
     */
    private fun bindCardPrice(card: CellView, orderTime: OrderTime) {
        card.setRightTexts(
            OrderTimeFormatter.formatWeekdayShort(orderTime),
            OrderTimeFormatter.formatOrderHourMinute(orderTime)
        )
    }

    /**
     * CONTINUE does nothing without a selected product. Otherwise it refreshes the final price
     * view, if one exists, before continuing. COMPLETE runs completeOrder in its own debounced
     * subscription, and every other mode is ignored.
     */
    private fun handleFlowStep(orderFlow: OrderFlowMode) {
        val selectedProduct = viewModel.selectedProduct
        when (orderFlow) {
            OrderFlowMode.CONTINUE_ORDER_FLOW -> {
                selectedProduct?.let {
                    val indexOfFirst = flowSteps.find { it.stepItem == OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM}
                    (indexOfFirst as? FinalPriceView)?.refreshPriceView()
                    viewModelBinding.continueOrder(selectedProduct)
                }
            }

            OrderFlowMode.COMPLETE_ORDER_FLOW -> subscribeDebouncedAction {
                viewModelBinding.completeOrder()
            }
            else -> {}
        }
    }

    /**
     * The loading state and the card style are refreshed on every emission. Later successes only
     * replace the stored cost and refresh the items, and errors go to showError.
     */
    private fun onOrderCostLoaded(costState: StateData<OrderCost>) {
        setCardLoading(costState is StateData.Loading)
        updateCardStyle()
        when (costState) {
            is StateData.Success -> {
                if (orderCost == null) viewModel.sendOrderCost(costState.data)
                orderCost = costState.data
                updateItemStates()
            }

            is StateData.Error -> showError(costState.exception)
        }
    }

    /**
     * Called from DelayedInitRunnable, so cost observation starts only after the postponed
     * transitions have been started.
     */
    override fun onPreDrawDone() {
        observeNonNullInFragment(
            lifecycleOwner = this,
            liveData = viewModelBinding.orderCostState(),
            observer = ::onOrderCostLoaded
        )
    }

    /**
     * The move transition has to be set here, before the view is created, so the shared-element
     * enter can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionFactory.createMoveTransition(requireContext())
        createdTrace = viewModel.startPerformanceTrace("TraceFlowStepOrderOldViewCreated")
        resumedTrace = viewModel.startPerformanceTrace("TraceFlowStepOrderOldResume")
    }

    /**
     * Items come first because addItemViews clears the container, which leaves the action card
     * last, below the step items.
     */
    override fun renderSteps(items: List<StepItemView>) {
        addItemViews(items)
        createActionCard()
    }

    /**
     * Each stream error is passed to handleNonFatalError, and each subscription is added to the
     * view's disposables.
     */
    override fun bindViewModel() {
        (viewModel.startOrderTimeObservable().subscribe(this::onOrderTimeChanged) { throwable ->
            handleNonFatalError(
                throwable
            )
        }).addToViewDisposables()
        (viewModel.startRoutePointObservable().subscribe(this::onOrderStartRoutePointChanged) { throwable ->
            handleNonFatalError(
                throwable
            )
        }).addToViewDisposables()
        (viewModel.startCarClassObservable().subscribe(this::onCarClassChanged) { throwable ->
            handleNonFatalError(
                throwable
            )
        }).addToViewDisposables()
        (viewModel.startRiderObservable().subscribe(this::onRiderChanged) { throwable ->
            handleNonFatalError(
                throwable
            )
        }).addToViewDisposables()
    }

    private fun onOrderTimeChanged(it: OrderTime) {
        actionCard?.let { card ->
            bindCardPrice(card, it)
        }
    }

    /**
     * Every step is cleared before the base class tears down the view.
     */
    override fun onDestroyView() {
        flowSteps.forEach { it.clear() }
        super.onDestroyView()
    }

    private fun onCarClassChanged(carClass: UiCarClass) {
        refreshCardAppearance()
    }

    private fun onOrderStartRoutePointChanged(routePoint: UIAddress) {
        enableActionCard()
    }

    private fun refreshCardAppearance() {
        updateCardStyle()
    }

    override fun onPause() {
        super.onPause()
        // This goes through the weak reference, so nothing happens if the card was never created
        // or has been collected.
        pricingCardRef?.get()?.onStart()
    }

    override fun onResume() {
        // The resume trace is stopped before the base onResume runs.
        resumedTrace?.let(viewModel::stopPerformanceTrace)
        super.onResume()
    }

    override fun createBinding(): OrderFlowInteractor {
        // Fails with a cast error if the parent fragment does not implement OrderFlowInteractor.
        return parentFragment as OrderFlowInteractor
    }

    private fun onRiderChanged(rider: Rider) {
        updateCardStyle()
    }

    /**
     * The right block is hidden only when the fare state marks a restricted pickup sector, and it
     * stays visible when there is no fare state.
     */
    private fun updateRightBlockVisibility() {
        actionCard?.setRightBlockVisibility(
            if (viewModel.currentFareState?.isRestrictedPickupSector == true) android.view.View.GONE
            else android.view.View.VISIBLE
        )
    }

    /**
     * Checks the view model's fare state, not the orderCost field.
     */
    private fun hasOrderCost(): Boolean = viewModel.currentFareState != null

    override fun provideViewModelClass() = PriceScreenViewModel::class.java

    private fun onRightBlockClick(view: View) {
        // The right block opens the order time selection through the router of the push section
        // built from viewModelBinding.
        asPushSection(viewModelBinding).router().openOrderTimeSelection()
    }

    //region OnClick methods
    private fun onActionClick(orderFlow: OrderFlowMode, view: View) {
        handleFlowStep(orderFlow)
    }

    private fun onMainClick(orderFlow: OrderFlowMode, view: View) {
        // Debouncing here keeps repeated taps from starting the flow step more than once in quick
        // succession.
        subscribeDebouncedAction {
            handleFlowStep(orderFlow)
        }
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The creation trace stops right after the base view setup, which covers the time from
        // onCreate to here.
        createdTrace?.let(viewModel::stopPerformanceTrace)
        CrashlyticsLogger.logMessage("open xml screen")
        // setupPreDraw runs before bindViewModel, so the steps and the action card can exist
        // before the first stream values arrive.
        setupPreDraw(view)
        val flowContainer = requireView().findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
        flowContainer.resetElevation()
        flowContainer.clearMargins()
        bindViewModel()
        viewModel.sendPriceScreenAnalytics()
    }

    /**
     * Runs on the first pre-draw pass and defers the remaining initialization by a short delay.
     */
    class PreDrawRunnable(
        private val view: View,
        private val postView: View,
        private val fragment: OrderStepFragment
    ) : Runnable {
        override fun run() {
            // The runnable holds a strong reference to the fragment until the delayed runnable has
            // run.
            postView.postDelayed(DelayedInitRunnable(fragment), 55)
        }
    }

    /**
     * Starts the postponed transitions and then the post-draw setup.
     */
    class DelayedInitRunnable(private val fragment: OrderStepFragment) : Runnable {
        override fun run() {
            fragment.startPostponedTransitions()
            fragment.onPreDrawDone()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, because all its data comes from the view
         * model and the parent binding.
         */
        fun newInstance(): OrderStepFragment = OrderStepFragment()
    }
}
