/*
 * Drives a delivery order from the first screen to an opened active order, reacting to cost
 * checks, Google Pay results and API errors. Start content is loaded from the fragment arguments,
 * a cost LiveData is observed for the whole view lifetime, and each finished cost check leads
 * either to a Google Pay request or straight to order creation. Order creation ends in
 * postCreateOrder, which hands the order to the flow router once per fragment instance. API
 * failures from creation and cost checks are routed through handleErrorCode, which turns error
 * codes into notices, messages or a closed flow. Host callbacks come from the activity, which must
 * implement OrderListHost and OrderFlowListener.Host.
 */
package app.delivery.orderflow

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.MutableLiveData
import app.info2.AnalyticsFacade
import uj.BaseBottomSheet
import app.delivery.R
import app.delivery.flow.DeliveryPaymentFragment
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIOrderRequest
import app.demand.IncreasedDemandSheet
import ua.com.renritra.domain.util.error.ApiException
import app.error2.getApiException
import donation.DonationView
import app.flowscreen.FlowScreen
import app.googlepay.GooglePayHandler
import app.localization.getScreenString
import app.order.text.getErrorMessageRes
import app.map.ui.MultipleOrdersListener
import app.multiorder.OrderListHost
import app.notice.PushPaymentFailed as OrderError1115Notice
import app.notice.PushAddressSelect as OrderError4241Notice
import app.notice.CautionCard as OrderError4292Notice
import app.notice.PushDriverArrived as OrderError4391Notice
import app.notice.OrderError4392Notice
import app.notice.PushRideStatus as OrderErrorCodeNotice
import app.notice.PseudoPushType
import app.notice.SearchCard
import app.order.create.CreateOrderPresenter
import app.order.interactor.DeliveryFlowInteractor
import app.order.interactor.toPriceInteractor
import app.order.model.DeliveryActiveOrder
import app.order2.isActiveOrder
import app.order4.OrderSystem
import app.outcome.Outcome
import app.payment.GooglePayRequest
import app.payments.PaymentMethods
import alnolio.OrderAlnoLioViewHolder
import order.flow.TransitionFactory
import app.ui.EventObserver
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha
import ui.base2.ViewModelFragment
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.observeNonNullInFragment
import app.ui.routepoints.RoutePointsPresenter
import orderflowcore.BaseOrderFlowFragment
import errors.findOrderDuplicateException as findProblemException
import extensions.getReturnFromActiveOrder
import extensions.putOrderRequest
import extensions.putReturnFromActiveOrder
import extensions.getOrderRequest as readOrderRequest
import order3.OrderDuplicateException
import order3.PlaceOrderError
import order3.PlaceOrderException
import app.maps.HomeScreenState
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import app.address.OrderOptions
import app.orderitems.ProductOrderItemsProvider
import ua.com.renritra.base.presentation.model.StateData
import ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel

class DeliveryOrderFlowFragment : ViewModelFragment<DeliveryOrderFlowViewModel>(R.layout.view_order_layout),
    MorphNavigator, DeliveryFlowInteractor, OrderDataProvider, FlowScreen, DonationView, MultipleOrdersListener,
    BaseOrderFlowFragment<RoutePointsPresenter, CreateOrderFlow?> {

    /**
     * Set the first time postCreateOrder runs and never cleared, so a fragment instance opens at
     * most one active order.
     */
    private var orderPosted = false

    /**
     * Kept so recalculateCost can cancel an order creation still in flight before a new cost check
     * starts.
     */
    private var createOrderSubscription: io.reactivex.rxjava3.functions.Cancellable? = null

    private var costSubscription: io.reactivex.rxjava3.functions.Cancellable? = null

    private var overlay: BaseBottomSheet? = null

    private val navigationHelper by lazy { createNavigationHelper() }

    /**
     * Uses the no-argument Handler constructor, which binds to the looper of the creating thread;
     * fragments are built on the main thread, so posted work runs there.
     */
    private val mainHandler = Handler()

    private val progressDialogHolder by lazy { GooglePayHandler(requireActivity()) }

    override fun provideViewModelClass() = DeliveryOrderFlowViewModel::class.java

    /**
     * Maps the API error code to the matching reaction of the order flow.
     */
    private fun handleErrorCode(exception: ApiException, closeFlow: Boolean = true) {
        // A response without an error body is dropped without any message.
        val error = exception.error ?: return
        when (error.code) {
            4391 -> {
                notificator.post(OrderError4391Notice(requiredContext))
                viewModel.onOrderError4391()
            }
            4241 -> {
                notificator.post(OrderError4241Notice(requiredContext))
                viewModel.onOrderError4241()
            }
            4491 -> showMessage(R.string.order_error_4491)
            1102 -> handleError1102()
            // closeFlow only matters for this code; it is false when the error comes from a cost
            // check, so the flow stays open there.
            4020 -> handleAddressError(error.message, closeFlow)
            4291 -> {
                (navigator as? AnalyticsFacade)?.trackEvent(requiredContext, "NotCompletedRequestKarma")
                showMessage(R.string.order_error_4291)
            }
            1177 -> showActiveOrderDialog()
            4392 -> showOrderError4392Notice()
            4290 -> showMessage(R.string.order_error_4290)
            1031 -> showMessage(R.string.order_error_1031)
            // Five codes share one notice, which receives the code itself; the !! assumes the code
            // is set once it has matched.
            1110, 1111, 1112, 1113, 1114 -> notificator.post(OrderErrorCodeNotice(requiredContext, error.code!!))
            1115 -> notificator.post(OrderError1115Notice(requiredContext))
            4292 -> notificator.post(OrderError4292Notice(requiredContext))
            else -> showError(exception)
        }
    }

    private fun handleException(throwable: Throwable) {
        // Non-API failures from cost checks are ignored here, unlike handleError.
        if (throwable is ApiException) handleErrorCode(throwable, false)
    }

    private fun handleApiError(compositeException: io.reactivex.rxjava3.exceptions.CompositeException) {
        // A duplicate order found inside the composite wins over any API error, so the existing
        // order is opened instead of showing an error.
        val placeOrderException = compositeException.findProblemException()
        if (placeOrderException != null) {
            handleOrderDuplicate(placeOrderException)
            return
        }

        val responseException = compositeException.getApiException()
        // When neither a duplicate nor an API error is found, nothing is shown.
        if (responseException != null) handleErrorCode(responseException)
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is io.reactivex.rxjava3.exceptions.CompositeException -> handleApiError(throwable)
            is PlaceOrderException -> handleFareError(throwable)
            else -> {
                throwable.message?.let(::showToast)
                // Failures with no message still get reported, just without a toast.
                reportError(throwable)
            }
        }
    }

    private fun handleFareError(exception: PlaceOrderException) {
        // A missing fare first restarts the start content; the message resource, when there is
        // one, is shown afterwards in either case.
        handleFareNotFound(exception)

        exception.getErrorMessageRes()?.let { showMessage(it) }
    }

    private fun observeCostValidity(
        onValid: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Reads the current availability once rather than subscribing, so it must be called after
        // the cost state has changed.
        val costAvailability = viewModel.orderCostAvailability
        when (costAvailability) {
            is Outcome.Success -> onValid()
            is Outcome.Failure -> onError(costAvailability.error)
        }
    }

    private fun onCostValid() {
        val order = viewModel.createOrderEntity
        val orderRequest = order.orderRequest
        // Google Pay orders wait for the payment sheet; creation resumes in onGooglePayResult once
        // the payment id is stored.
        if (PaymentMethods.isGooglePay(orderRequest.paymentMethod.paymentId)) {
            showProgress()
        } else {
            createOrder()
        }
    }

    private fun showProgress() {
        // 991 is the request code of the Google Pay result
        progressDialogHolder.requestPaymentData(991)
    }

    private fun onCreateOrderResult(createOrderState: StateData<DeliveryActiveOrder>) {
        when (createOrderState) {
            is StateData.Loading -> showProgress2()
            is StateData.Success -> handleCreateOrderSuccess(createOrderState.data)
            is StateData.Error -> handleCreateOrderError(createOrderState.exception)
        }
    }

    private fun handleCreateOrderError(throwable: Throwable) {
        hideProgress2()
        handleError(throwable)
    }

    private fun handleCreateOrderSuccess(order: DeliveryActiveOrder) {
        hideProgress2()
        postCreateOrder(order, isFare = false)
    }

    private fun postCreateOrder(order: DeliveryActiveOrder, isFare: Boolean) {
        if (!orderPosted) {
            // The flag is set before the posted block runs, so a second result arriving in between
            // is ignored rather than opening the order twice.
            mainHandler.post {
                flowRouter.openActiveOrder(order, viewModel.orderRequest, isFare)
                // Resources are released only after the router has the order and request, since
                // the request is read from the view model.
                viewModel.releaseResources()
            }
            orderPosted = true
        }
    }

    private fun createNavigationHelper() = RoutePointsPresenter(flowRouter, this, orderData, this)

    private fun showMapFragment() {
        val mapFragment = DeliveryPaymentFragment.createFragment()
        // The enter transition stays postponed while the child fragment is added; committing with
        // state loss lets this run even after the state was saved.
        postponeEnterTransition()
        childFragmentManager.beginTransaction()
            .replace(R.id.container_id, mapFragment)
            .commitAllowingStateLoss()
    }

    private fun handleAddressError(message: String?, closeFlow: Boolean) {
        // Falls back to a fixed text when the server sends no message.
        showToast(message ?: "Unknown address!")
        if (closeFlow) cancelOrderFlow()
    }

    private fun handleError1102() {
        flowRouter.handleError1102()
    }

    private fun showActiveOrderDialog() {
        // Users who are not corporate get no dialog at all.
        if (viewModel.isUserCorporate()) {
            notificator.post(SearchCard(requireActivity()))
        }
    }

    private fun showOrderError4392Notice() {
        notificator.post(OrderError4392Notice(requiredContext))
    }

    private fun observeStartContent() {
        // Missing order request stops the start; a null arguments bundle throws in
        // Factory.getOrderRequest instead of returning null.
        val orderRequest = Factory.getOrderRequest(arguments) ?: return
        observeNonNullInFragment(
            viewModel.startOrderFlow(orderRequest, requireArguments().getReturnFromActiveOrder()),
            ::onStartContent
        )
        // Also called again after a fare is not found, so each restart adds another map state
        // observer.
        observeMapState()
    }

    private fun onStartContent(createOrderFlow: CreateOrderFlow?) {
        // A null flow fails with an IllegalStateException carrying the given text.
        checkNotNull(createOrderFlow) { "Handle it!" }

        // The check keeps a restart from replacing a map fragment that is already shown.
        if (isMapFragmentMissing()) showMapFragment()

        val floatingBack = requireView().findViewById<ImageButton>(R.id.ivOrderFlowBackButton)

        floatingBack.show()
        // The floating back button goes through onCreateOrderClicked, which hides the overlay or
        // cancels the flow.
        floatingBack.setOnClickListener { onCreateOrderClicked() }
    }

    private fun isMapFragmentMissing() = childFragmentManager.findFragmentById(R.id.container_id) == null

    private fun observeMapState() {
        observeNonNullInFragment(viewModel.mapState, ::onMapStateUpdated)
    }

    private fun onMapStateUpdated(mapState: HomeScreenState) {
        // Only the collapsed state reveals the button; its click handler hides it again.
        if (mapState == HomeScreenState.Collapsed) {
            val routeCenterButton = requireView().findViewById<View>(R.id.ibRouteCenterAction)
            routeCenterButton.showWithAlpha()
        }
    }

    private fun handleFareNotFound(exception: PlaceOrderException) {
        if (exception.getErrorType() == PlaceOrderError.FARE_NOT_FOUND) {
            // Resources are released before the start is run again so the new flow starts from a
            // fresh request.
            viewModel.releaseResources()
            observeStartContent()
        }
    }

    private fun cancelOrderFlow() {
        // The dialog is dismissed and the router closed before resources are released, so the view
        // model still holds its data while the flow closes.
        activityCallbacks?.dismiss()
        flowRouter.close()
        viewModel.releaseResources()
    }

    private fun costResourceHandler(costState: StateData<DeliveryUIOrderCost>) {
        // An error state is handled first; if a cost was requested the validity check still runs,
        // so one error state can trigger both paths.
        if (costState is StateData.Error) handleException(costState.exception)

        // Loading states are skipped; for example, Loading then Success with a cost requested runs
        // the check only once, on Success.
        if (viewModel.isCostRequested() && costState !is StateData.Loading) {
            observeCostValidity(::onCostValid, ::handleException)
        }
    }

    private fun createOrder() {
        // The subscription replaces any earlier one without cancelling it; only recalculateCost
        // cancels.
        createOrderSubscription = observeNonNullInFragment(viewModel.createOrder(), ::onCreateOrderResult)
    }

    private fun handleActiveOrders(activeOrders: List<DeliveryActiveOrder>, backFromAnotherScreen: Boolean) {
        when {
            activeOrders.isNotEmpty() -> {
                // Open orders show a chooser that calls back onFailed to open one or onLoaded to
                // keep creating.
                screenLauncher.showActiveOrders(requireActivity(), OrderSystem.DELIVERY, this)
            }
            else -> recalculateCost(backFromAnotherScreen)
        }
    }

    private fun isOverlayVisible(): Boolean {
        // No overlay counts as hidden.
        return overlay?.isExpanded() ?: false
    }

    override fun onViewInitialized() {
        val view = requireView()
        val messages = listOf(
            getScreenString(R.string.delivery_order_flow_demand_title),
            getScreenString(R.string.delivery_order_flow_demand_message)
        )
        // The sheet is started and dismissed at once, so it exists with the view without being
        // shown; later overlays replace this reference.
        overlay = IncreasedDemandSheet(view, messages).apply {
            start()
            dismiss()
        }
    }

    override fun showIncreasedDemandInfoBottomSheet() {
        val messages = listOf(
            getScreenString(R.string.delivery_order_flow_demand_title),
            getScreenString(R.string.delivery_order_flow_demand_message)
        )
        // Each call builds a new sheet and drops the reference to the previous one.
        overlay = IncreasedDemandSheet(requireView(), messages).apply {
            start()
            show()
        }
    }

    override fun onGooglePayResult(result: GooglePayRequest) {
        val disposable = viewModel.setGooglePayPaymentId(result)
            .subscribe({ createOrder() }, { showError(it) })
        disposable.addToViewDisposables()
    }

    override fun loadActiveOrders(backFromAnotherScreen: Boolean) {
        view?.hideKeyboard()

        // While a flow is active the open-order lookup is skipped and the cost is checked without
        // marking a new request.
        if (!hasActiveFlow()) {
            val disposable = viewModel.getActiveOrders().subscribe(
                { activeOrders ->
                    handleActiveOrders(activeOrders.filter { it.isActiveOrder() }, backFromAnotherScreen)
                },
                ::defaultErrorHandle
            )
            disposable.addToViewDisposables()
        } else {
            recalculateCost(false)
        }
    }

    fun recalculateCost(newRequest: Boolean) {
        // Cancelling first keeps a stale creation result from opening an order after the request
        // changed.
        createOrderSubscription?.cancel()
        // Marking the request lets the next non-loading cost state in costResourceHandler run the
        // validity check.
        if (newRequest) viewModel.markCostRequested()
        observeCostValidity(::onCostValid, ::handleException)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transition = TransitionFactory.createTransition(requiredContext)
        // Transition durations are in milliseconds.
        transition.duration = 165
        sharedElementEnterTransition = transition
    }

    override fun onDestroyView() {
        // The cost observer and the view model callback are cleared before the view goes away, so
        // no cost result reaches a destroyed view.
        costSubscription?.cancel()
        viewModel.clearCostCalculationCallback()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRouteCenterButton()
        // The route button listener is set before start content, and the cost observer is
        // registered after it, kept for cancelling in onDestroyView.
        observeStartContent()
        costSubscription = observeNonNullInFragment(viewModel.orderCostLiveData, ::costResourceHandler)
        viewModel.flowEventLiveData.observe(viewLifecycleOwner, createStateObserver())
    }

    override fun getCarType(): OrderOptions {
        // A request without a car class throws an IllegalArgumentException.
        return viewModel.orderRequest.carClass
            ?: throw IllegalArgumentException("CarType can't be null!")
    }

    /**
     * Returns the car class as well, so it throws in the same case.
     */
    override fun getRoute(): OrderOptions = getCarType()

    /** The route holds once the pickup and at least one drop-off point are set. */
    override fun isRouteValid() = orderData.getStartAddress() != null && orderData.getFinishAddresses().isNotEmpty()

    /** The delivery form's cards: the product-order items, the five the delivery item mapper draws. */
    override fun getMapState() = ProductOrderItemsProvider().getItems()

    override fun isEnabled() = orderData.isEnabled()

    override fun checkIfCanCreateOrder(enabled: Boolean) = recalculateCost(enabled)

    override fun actions() = getNavigation()

    override fun state() = getOrderData()

    /**
     * Each flow event is turned into a message with the current context and posted through the
     * notificator.
     */
    private fun createStateObserver(): EventObserver<PseudoPushType> = object : EventObserver<PseudoPushType>() {
        override fun onEvent(eventData: PseudoPushType) {
            val message = eventData.toPushMessage(requiredContext)
            notificator.post(message)
        }
    }

    private fun handleOrderDuplicate(placeOrderException: OrderDuplicateException) {
        // A duplicate is opened with isFare true, unlike a normal success.
        postCreateOrder(placeOrderException.getOrder(), true)
    }

    private fun setupRouteCenterButton() {
        val onClick = View.OnClickListener {
            val centerButton = requireView().findViewById<View>(R.id.ibRouteCenterAction)
            // Hiding the button here pairs with onMapStateUpdated, which shows it again once the
            // map collapses.
            centerButton.hideWithAlpha(true)

            flowListener.onRouteCenter()
        }

        requireView().findViewById<ImageButton>(R.id.ibRouteCenterAction).setOnClickListener(onClick)
    }

    override fun onCreateOrderClicked() {
        // Debounced so repeated taps do not close the flow twice.
        subscribeDebouncedAction {
            if (isOverlayVisible()) hideOverlay() else cancelOrderFlow()
        }
    }

    override fun showOverlay() {
        fun lambda() {
            val view = requireView()
            val interactor = toPriceInteractor()
            // Each call builds a new holder bound to the price interactor; it replaces the current
            // overlay so the back button hides it.
            val alnoLio = OrderAlnoLioViewHolder(view, interactor)
            alnoLio.apply {
                start()
                dismiss()
            }
            overlay = alnoLio
            viewModel.onAdjustPriceClicked()
        }

        // The local function is debounced like the back action.
        subscribeDebouncedAction(::lambda)
    }

    override fun onFlowCancelled() {
        recalculateCost(false)
    }

    /** The chooser of open orders: the rider picked one of them, so it opens. */
    override fun onFailed(str: String, orderSystem: OrderSystem) = openOrderDetails(str, orderSystem)

    /** The chooser of open orders: the rider goes on creating the new order. */
    override fun onLoaded() = onFlowCancelled()

    /**
     * collapse() is the call used to hide the overlay (dismiss() expands it); isOverlayVisible
     * treats isExpanded as visible.
     */
    private fun hideOverlay() {
        overlay?.collapse()
    }

    override fun getOrderState() = viewModel.orderFlowData

    private val flowListener: OrderListHost
        get() = requireActivity() as OrderListHost

    private val flowRouter: OrderFlowListener
        get() = flowHost.getOrderFlowListener()

    private val flowHost: OrderFlowListener.Host
        get() = requireActivity() as OrderFlowListener.Host

    override fun getNavigation(): RoutePointsPresenter {
        // Returns the lazy presenter, so it is created on first use with the current order data.
        return navigationHelper
    }

    override val presenter: RoutePointsPresenter?
        get() = if (isFlowStarted()) getNavigation() else null

    override fun isFlowStarted(): Boolean = hasActiveFlow()

    override fun onCarSelectionCanceled(returnToFlow: Boolean) = onFlowCancelled()

    override fun refreshOrderState() = recalculateCost(false)

    override fun returnToFlow() = refreshOrderState()

    override fun openOrderStatus() {
        // Popping is skipped once state is saved, where the fragment manager would throw.
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    override fun onPaymentChanged() {
        viewModel.disableIncreasedDemandNotification()
    }

    override fun getTrackingState(): MutableLiveData<StateData<DeliveryUIOrderCost>> = viewModel.orderCostLiveData

    override fun hasActiveFlow() = orderData.isActive()

    override fun isFareMode(): Boolean {
        return viewModel.isChangePaymentEnabled()
    }

    override fun shouldShowBottomSheet(): Boolean {
        return true
    }

    override fun openOrderDetails(orderUid: String, orderSystem: OrderSystem?) {
        flowRouter.openOrder(orderUid, orderSystem)
    }

    override fun getOrderData(): CreateOrderPresenter {
        return viewModel.createOrderEntity
    }

    /**
     * Builds the fragment with its arguments and reads the order request back from them.
     */
    companion object Factory {

        fun newInstance(
            orderRequest: DeliveryUIOrderRequest,
            backFromAnotherScreen: Boolean
        ): DeliveryOrderFlowFragment {
            val fragment = DeliveryOrderFlowFragment()
            // Both values must be in the bundle; observeStartContent reads them back from it.
            fragment.arguments = Bundle().putOrderRequest(orderRequest).putReturnFromActiveOrder(backFromAnotherScreen)
            return fragment
        }

        private fun getOrderRequest(bundle: Bundle?): DeliveryUIOrderRequest? {
            return bundle!!.readOrderRequest()
        }
    }
}
