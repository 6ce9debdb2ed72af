/*
 * Runs the order-creation screen on top of the map. It reads an order request from its arguments,
 * has the view model load the flow, shows the cost step as a child fragment and watches cost
 * updates. An order attempt goes from startOrderCreation through the current cost state to either
 * a Google Pay request or createOrder. It then goes to onCreateOrderResult, which hands the new
 * order to the activity's order actions or sends the error to a notice picked by subcode. The
 * anonymous route, screen-state and price objects read and write the view model's order form, and
 * popupView, the create and cost handles and the lazily built presenter are state that several
 * paths share.
 */
package app.carinfo

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.activeorders.ActiveOrdersDialog
import app.adapter.OrderOptionsSource
import app.adapter.GenericOrderFlowInteractor
import app.address.PaymentMethod2
import app.address.OrderTime
import app.address.UIAddress
import app.interactor.OrderFlowInteractor as OrderPriceInteractor
import app.order.ui.ProductAvailability
import app.order.ui.UISuperappProduct
import app.places.PlaceMapper
import app.route.contract.FlowInteractor
import io.reactivex.rxjava3.core.Observable
import navigation.OrderDataProvider
import ua.com.renritra.screen.common.Launcher
import app.analytics3.AnalyticsManager
import ua.evrivel.base.BaseActivity
import uj.BaseBottomSheet
import order5.OrderFormPresenter as CostCalculator
import ua.com.renritra.domain.util.error.ApiException
import app.googlepay.GooglePayHandler
import app.payment.GooglePayRequest
import ua.com.renritra.util.bundle.orderRequest
import extensions.getReturnFromActiveOrder
import ua.com.renritra.util.bundle.setOrderRequest
import app.intent.putReturnFromActiveOrder
import app.multipleorders.MapHost
import app.map.ui.MultipleOrdersListener
import app.network.errors.findCreateOrderDuplicateException
import app.network.errors.findHttpException
import app.notice.CautionCard
import app.notice.OrderError4392Notice
import app.notice.PseudoPushType
import app.notice.PushAddressSelect
import app.notice.PushDriverArrived
import app.notice.PushPaymentFailed
import app.notice.PushRideStatus
import app.notice.SearchCard
import donation.DonationView
import app.ordercallbacks.OrderFlowCallbacks
import app.orderflow.OrderActionsListener
import app.orderflow.OrderFlowHost
import app.payments.PaymentMethods
import app.localization.getScreenString
import app.ride.support.isOpen
import app.routepoints2.RoutePointsCoordinator
import orderflowcore.BaseOrderFlowFragment
import app.routepoints2.RoutePointsHost
import app.order4.OrderSystem
import app.ui.EventObserver
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.observeNonNullInFragment
import resource.Resource as ValidationResult
import kotlinx.android.synthetic.main.fragment_order_flow.*
import order.flow.TransitionFactory
import ua.com.renritra.R
import app.maps.HomeScreenState
import items.ItemList as CreateOrderFlow
import app.address.OrderCost
import app.address.OrderOptions
import app.order.ui.UIOrderRequest as OrderRequest
import app.address.Resource as StateData
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException
import ua.com.renritra.screen.flow.createorder.screen.SuperappOrderFlowViewModel
import ui.animation.showWithAlpha
import ui.animation.hideWithAlpha
import ui.base2.ViewModelFragment

class OrderFlowFragment : ViewModelFragment<SuperappOrderFlowViewModel>(R.layout.fragment_order_flow),
    RoutePointsHost,
    OrderOptionsSource,
    OrderFlowHost,
    OrderFlowCallbacks,
    DonationView,
    MultipleOrdersListener,
    GenericOrderFlowInteractor,
    OrderDataProvider,
    BaseOrderFlowFragment<RoutePointsCoordinator, CreateOrderFlow> {

    /**
     * Handle for the create-order observation: createOrder replaces it, and startOrderCreation
     * cancels it first so a new attempt stops hearing the old result.
     */
    private var createOrderJob: io.reactivex.rxjava3.functions.Cancellable? = null
    /**
     * Built on first use, since it needs the activity's order actions and the view model's cost
     * calculator, so it must not be read before the fragment is attached.
     */
    private val costPresenterLazy = lazy {
        createPresenter()
    }
    /**
     * Set in onViewCreated and cancelled in onDestroyView, together with the view model's cost
     * callback.
     */
    private var costJob: io.reactivex.rxjava3.functions.Cancellable? = null
    /**
     * Holds the most recently shown bottom sheet, whether the price picker or the increased-demand
     * sheet; handleBack dismisses it before it would cancel the order.
     */
    private var popupView: BaseBottomSheet? = null

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val dialogLazy = lazy { GooglePayHandler(requireActivity()) }
    /**
     * Bound to the looper of the thread that creates the fragment; postOrderSelected uses it to
     * defer work until the current callback has returned.
     */
    private val handler = Handler()

    companion object {

        // Packs the request and the return flag into the arguments; observeOrderRequest reads both
        // back when the view is created.
        fun newInstance(orderRequest: OrderRequest, isFromActiveOrder: Boolean): OrderFlowFragment {
            val orderFlowFragment = OrderFlowFragment()
            orderFlowFragment.arguments = Bundle()
                .setOrderRequest(orderRequest)
                .putReturnFromActiveOrder(isFromActiveOrder)

            return orderFlowFragment
        }

        // A null result makes observeOrderRequest call goBack instead of loading the flow.
        private fun readOrderRequest(args: Bundle?): OrderRequest? {
            val orderRequest = args!!.orderRequest
            return orderRequest
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The move transition lasts 165 ms; showFlowStep postpones it until the cost step has been
        // placed.
        val changeBounds = TransitionFactory.createMoveTransition(requiredContext)
        changeBounds.duration = 165L

        sharedElementEnterTransition = changeBounds
    }

    override fun provideViewModelClass() = SuperappOrderFlowViewModel::class.java

    override fun onDestroyView() {
        // Cancelled before super so that no cost update is delivered to a view being torn down.
        costJob?.cancel()
        viewModel.clearCostCallback()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: observeOrderRequest also starts the map-state observer, and the cost
        // observer starts only once the flow load is under way.
        setupRouteCenterButton()
        observeOrderRequest()

        // costResourceHandler sees every non-null cost state, which lets a pending create request
        // continue once a cost arrives.
        costJob = observeNonNullInFragment(viewModel.getOrderCostResultLiveData(), ::costResourceHandler)

        viewModel.getOrderFlowEvents().observe(viewLifecycleOwner, createEventObserver())

        viewModel.trackEvent("Cost Calculation Screen")
    }

    /**
     * Each pseudo-push event becomes a push message for the notificator, built with the current
     * context.
     */
    private fun createEventObserver(): EventObserver<PseudoPushType> {
        val onSuccess = { eventData: PseudoPushType ->
            val pushMessage = eventData.toPushMessage(requiredContext)
            notificator.post(pushMessage)
        }

        val eventObserver = object : EventObserver<PseudoPushType>() {
            override fun onEvent(value: PseudoPushType) {
                onSuccess.invoke(value)
            }
        }

        return eventObserver
    }

    /**
     * The progress shown for Loading is hidden before the new order is handed over as a
     * non-duplicate.
     */
    private fun onActiveOrderReceived(order: RideHailingActiveOrder) {
        hideProgress2()

        postOrderSelected(order, false)
    }

    /**
     * Posted rather than run at once, so selectActiveOrder and release happen after the live-data
     * callback has returned; isDuplicateOrder is true only on the showDuplicateOrder path.
     */
    private fun postOrderSelected(order: RideHailingActiveOrder, isDuplicateOrder: Boolean) {
        handler.post {
            getOrderActions().selectActiveOrder(order.UID, viewModel.getOrderFlowStateValue(), isDuplicateOrder)
            viewModel.release()
        }
    }

    private fun onStartContent(step: CreateOrderFlow?) {
        if (step == null) throw IllegalStateException("Handle it!")

        // The cost step is added only when the container is empty, so a later emission of the flow
        // does not replace a step already shown.
        if (isFlowStepEmpty()) showFlowStep()

        ivOrderFlowBackButton.show()
        ivOrderFlowBackButton.setOnClickListener { handleBack() }
    }

    private fun onCreateOrderError(error: Throwable) {
        hideProgress2()
        handleCreateError(error)
    }

    /**
     * Only corporate rides get the search card; for any other ride this subcode shows nothing.
     */
    private fun showNoOrderAlert() {
        val isCorporateRide = viewModel.isCorporate()

        if (isCorporateRide) {
            notificator.post(SearchCard(requireActivity()))
        }
    }

    /**
     * With the flag set the view model records that a cost was asked for. For example, if the cost
     * is still Loading, neither callback runs here, but when Success arrives costResourceHandler
     * sees the request and calls onCostValid.
     */
    fun startOrderCreation(isDonationCheckRequired: Boolean) {
        createOrderJob?.cancel()

        if (isDonationCheckRequired) {
            viewModel.markCostRequested()
        }

        subscribeCostResource(onSuccess = ::onCostValid, onError = ::handleException)
    }

    /**
     * Acts only on Success and Error; any other state, such as Loading, waits for
     * costResourceHandler.
     */
    private fun subscribeCostResource(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val costState = viewModel.getOrderCostState()
        if (costState is ValidationResult.Success) {
            onSuccess()
        } else if (costState is ValidationResult.Error) {
            onError(costState.exception)
        }
    }

    /**
     * Pending notices are cleared before the activity cancels the order and the view model drops
     * its flow state.
     */
    private fun cancelOrder() {
        notificator.clearPending()

        getOrderActions().cancelActiveOrder()
        viewModel.release()
    }

    /**
     * With Google Pay, payment data is requested first, and the order is created in
     * onGooglePayResult once the view model accepts the result; other payment types create at
     * once.
     */
    private fun onCostValid() {
        if (PaymentMethods.isGooglePay(viewModel.costCalculator.order.paymentMethod.paymentType)) {
            showLoadingDialog()
        } else {
            createOrder()
        }
    }

    /**
     * Errors reach handleOrderError with isFromActiveOrder false, so an address error here only
     * shows a toast and does not cancel the order; errors that are not ApiException get no
     * handling on this path.
     */
    private fun handleException(it: Throwable) {
        if (it is ApiException) {
            handleOrderError(it, false)
        }
    }

    /**
     * An Error is reported first; then, if a cost was requested and the state has settled (not
     * Loading), the create path is tried again from the current cost state.
     */
    private fun costResourceHandler(resource: StateData<OrderCost>) {
        if (resource is StateData.Error) {
            handleException(resource.exception)
        }

        if (viewModel.isOrderCostRequested() && resource !is StateData.Loading) {
            subscribeCostResource(onSuccess = ::onCostValid, onError = ::handleException)
        }
    }

    /**
     * Loading shows progress, Success hands the order on, and Error goes to handleCreateError.
     */
    private fun onCreateOrderResult(resourceWithData: StateData<RideHailingActiveOrder>) {
        when (resourceWithData) {
            is StateData.Loading -> {
                showProgress2()
            }

            is StateData.Success -> {
                onActiveOrderReceived(resourceWithData.data)
            }

            is StateData.Error -> {
                onCreateOrderError(resourceWithData.exception)
            }
        }
    }

    private fun showLoadingDialog() {
        // The payment sheet's answer comes back through onGooglePayResult.
        dialogLazy.value.requestPaymentData(991)
    }

    /**
     * Does nothing when the exception carries no error body. The subcode picks the notice, and any
     * code not listed falls through to showError. The default of true means create-path errors
     * with subcode 4020 show the address toast and then cancel the order.
     */
    private fun handleOrderError(error: ApiException, isFromActiveOrder: Boolean = true) {
        val apiError = error.error ?: return
        when (apiError.subCode) {
            4391 -> {
                notificator.post(PushDriverArrived(requiredContext))

                // After the notice, the cost is recalculated from scratch.
                viewModel.forceUpdateCost()
            }

            4241 -> {
                notificator.post(PushAddressSelect(requiredContext))

                viewModel.reportRouteError()
            }

            4491 -> {
                showMessage(R.string.error_someone_else_ride_unavailable)
            }
            1102 -> {
                abortOrderRequest()
            }
            4020 -> {
                showAddressError(apiError.message, isFromActiveOrder)
            }
            4291 -> {
                // Copied to a local so the smart cast to AnalyticsManager holds.
                val navigator = navigator
                if (navigator is AnalyticsManager) {
                    navigator.trackSimpleEvent("NotCompletedRequestKarma")
                }
                showMessage(R.string.error_common_4291)
            }
            1177 -> {
                showNoOrderAlert()
            }
            4392 -> {
                showOrderTimeErrorDialog()
            }
            4290 -> {
                showMessage(R.string.too_many_active_orders)
            }
            1031 -> {
                showMessage(R.string.error_ip_address_blocked)
            }
            // These five codes share one ride-status notice that carries the code; subCode is
            // non-null here because it matched a constant.
            1110,
            1111,
            1112,
            1113,
            1114 -> {
                notificator.post(PushRideStatus(requiredContext, apiError.subCode!!))
            }
            1115 -> {
                notificator.post(PushPaymentFailed(requiredContext))
            }
            4292 -> {
                notificator.post(CautionCard(requiredContext))
            }
            else -> showError(error)
        }
    }

    private fun showAddressError(message: String?, isFromActiveOrder: Boolean) {
        // Falls back to a fixed text when the server gave no message.
        showToast(message ?: "Unknown address!")

        if (isFromActiveOrder) {
            cancelOrder()
        }
    }

    private fun abortOrderRequest() {
        getOrderActions().abortRequest()
    }

    /**
     * Debounced so quick repeated taps open one picker; it is stored in popupView so back closes
     * it before cancelling.
     */
    override fun showCostCalculation() {
        subscribeDebouncedAction {
            popupView = OrderCostPickerBottomSheet(requireActivity() as BaseActivity, requireView(), orderPriceInteractor()).apply {
                start()
                show()
            }
            viewModel.onAdjustPriceClicked()
        }
    }

    private fun hidePopup() {
        popupView?.dismiss()
    }

    private fun isPopupShowing(): Boolean {
        return popupView?.isShowing() ?: false
    }

    override fun showIncreasedDemandInfoBottomSheet() = showIncreasedDemand()

    override fun orderCostState() = viewModel.getOrderCostResultLiveData()

    override fun getRoute() = getCarType()

    override fun getMapState() = getOrderFlowState()

    /** The payment cell is enabled while the rider may change the order's payment. */
    override fun isEnabled() = viewModel.isChangePaymentEnabled()

    /**
     * Valid only with a start address and at least one route point.
     */
    override fun isRouteValid() = viewModel.orderEntity.run { startAddress != null && routePoints.isNotEmpty() }

    /**
     * The flag is passed through as the donation-check flag of startOrderCreation.
     */
    override fun checkIfCanCreateOrder(enabled: Boolean) = startOrderCreation(enabled)

    override fun completeFlow() = loadActiveOrders(false)

    /**
     * Opens the time picker preset to the form's current order time.
     */
    override fun selectOrderTime() = Launcher.selectOrderTimeModal(requireActivity(), viewModel.orderEntity.orderTime.orderTime)

    override fun actions(): FlowInteractor.RoutePointsListener = routeActions

    override fun state(): FlowInteractor.RouteScreenData = routeScreenData

    /**
     * A new wrapper on each call, all of them sharing the one priceData object.
     */
    override fun orderPriceInteractor() = object : OrderPriceInteractor {
        override fun dataProvider() = priceData
    }

    /** The new order has no fixed route yet. */
    override val isRouteFixed: Boolean
        get() = false

    /** Nor a uid: the server gives one once the order is created. */
    override val orderUid: String
        get() = ""

    /** The route screen's actions: route points through the route-points presenter, the comment input and payment list for the order. */
    private val routeActions = object : FlowInteractor.RoutePointsListener {
        // The comment screen opens with the current comment, and onCancel opens the list of
        // payment methods.
        override fun setText(input: String?) = Launcher.showOrderCommentActivity(requireActivity(), input)

        override fun onCancel() = Launcher.showPaymentsListActivity(requireActivity())

        // Route point edits go to the presenter, which is built on the first of these calls.
        override fun selectStartRoutePoint(view: View) = getCostPresenter().selectStartRoutePoint(view)

        override fun selectFinishRoutePoint(view: View) = getCostPresenter().selectFinishRoutePoint(view)

        override fun editIntermediateAndFinishRoutePoints(view: View) = getCostPresenter().editIntermediateAndFinishRoutePoints(view)

        // The cost step has no details to confirm and no route item list.
        override fun onConfirm() = Unit

        override fun onItemClick(view: View) = Unit
    }

    /** The route screen's state, read from the order form the view model holds. */
    private val routeScreenData = object : FlowInteractor.RouteScreenData {
        // A getter, so each read uses whatever form the view model holds at that moment.
        private val form get() = viewModel.orderEntity
        // Kept only in this object, not in the form, so it lasts only as long as this fragment
        // instance.
        private var selectedPoint: UIAddress? = null

        override fun getInput() = form.orderComment

        override fun getSuggestions(): Observable<String> = form.orderCommentSubject

        override fun getDetails() = form.orderTime

        override fun observeDetails(): Observable<OrderTime> = form.orderTimeSubject

        override fun getSummary() = form.getPaymentMethod()

        // Each payment-type emission is mapped through PlaceMapper to the screen's payment model.
        override fun observeSummary(): Observable<PaymentMethod2> = form.paymentTypeSubject.map { PlaceMapper.map(it) }

        override fun getRouteInfo() = form.carClass

        override fun setRouteInfo(routeInfo: OrderOptions) = form.selectCarClass(routeInfo)

        override fun getSelectedPoint() = selectedPoint

        override fun setSelectedPoint(point: UIAddress) {
            selectedPoint = point
        }

        override fun getRoutePoints() = form.routePoints

        override fun setStartPoint(point: UIAddress) = form.setStartAddress(point)

        override fun addRoutePoint(point: UIAddress) = form.addFinishAddress(point)
    }

    /** The flow's price section on the order form: the rider's price over the low bound is the order's tip. */
    private val priceData = object : OrderPriceInteractor.OrderDataProvider {
        private val form get() = viewModel.orderEntity

        // Null when no car class is selected; otherwise the class's id, type and availability
        // reason are wrapped into a product.
        override fun getOrderOptions() = form.selectedCarClass?.let {
            UISuperappProduct(it.id, it.carClassType, ProductAvailability(it.available, it.productUnavailabilityReason))
        }

        override fun getOrderCost() = form.cost

        // Zero when there is no cost yet or the cost has no extra cost.
        override fun getBasePrice() = form.cost?.extraCost?.toInt() ?: 0

        // The price the rider sets is stored on the form as the tip.
        override fun setBasePrice(price: Int) = form.setTip(price)

        // False when no cost has been loaded, since null is not equal to true.
        override fun isHighDemand() = form.cost?.hasAdjustment() == true

        override fun orderPriceLoadingObservable(): Observable<Boolean> = form.toggleSubject

        override fun orderPriceObservable(): Observable<OrderCost> = form.costSubject
    }

    /**
     * Shows both demand texts in one sheet and keeps it in popupView so back dismisses it.
     */
    override fun showIncreasedDemand() {
        popupView = IncreasedDemandBottomSheet(
            requireView(),
            listOf(
                getScreenString(R.string.increased_demand_info1),
                getScreenString(R.string.increased_demand_info2)
            )
        ).apply {
            start()
            show()
        }
    }

    /**
     * The subscription is tied to the view's disposables; on success the order is created, on
     * error the error is shown.
     */
    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel
            .observeGooglePayResult(result)
            .subscribe({
                createOrder()
            }, {
                showError(it)
            })
            .apply { addToViewDisposables() }
    }

    override fun onRetryClick() {
        viewModel.disableIncreasedDemandNotification()
    }

    private fun showOrderTimeErrorDialog() {
        notificator.post(OrderError4392Notice(requiredContext))
    }

    /**
     * The handle is stored so the next startOrderCreation can cancel this observation.
     */
    private fun createOrder() {
        createOrderJob = observeNonNullInFragment(viewModel.createActiveOrder(), ::onCreateOrderResult)
    }

    /**
     * With card payment (isBusy) the check for open orders is skipped and creation starts with the
     * flag false; otherwise only open orders from the fetched list are considered.
     */
    override fun loadActiveOrders(backFromAnotherScreen: Boolean) {
        view?.let {
            it.hideKeyboard()
        }

        if (!isBusy()) {
            viewModel.getActiveOrders()
                .subscribe({ activeOrders ->
                    val openOrders = activeOrders.filter { it.isOpen() }

                    handleActiveOrders(openOrders, backFromAnotherScreen)
                }, {
                    defaultErrorHandle(it)
                })
                .apply { addToViewDisposables() }
        } else {
            startOrderCreation(false)
        }
    }

    /**
     * Any open order opens the chooser, which answers through onFailed or onLoaded; with none,
     * creation starts and the caller's flag becomes the donation-check flag.
     */
    private fun handleActiveOrders(orders: List<RideHailingActiveOrder>, isFromActiveOrder: Boolean) {
        if (orders.isNotEmpty()) {
            ActiveOrdersDialog.Launcher.show(requireActivity(), this)
        } else {
            startOrderCreation(isFromActiveOrder)
        }
    }

    private fun getOrderActions(): OrderActionsListener {
        return orderFlowHost
    }

    /**
     * Read from the activity on each access, so it needs the fragment to be attached and the
     * activity to provide order actions.
     */
    private val orderFlowHost get() = (requireActivity() as OrderActionsListener.Provider).provideOrderActions()

    private val callbacks get() = requireActivity() as MapHost

    override fun getOrderFlowState(): CreateOrderFlow {
        return viewModel.getOrderFlowStateValue()
    }

    override fun getCreateOrderLiveData(): MutableLiveData<StateData<OrderCost>> {
        return viewModel.getOrderCostResultLiveData()
    }

    /**
     * requireNotNull throws IllegalArgumentException with this message when no car class is
     * selected.
     */
    override fun getCarType(): OrderOptions {
        return requireNotNull(viewModel.orderEntity.selectedCarClass) {
            "CarType can't be null!"
        }
    }

    override fun getPriceState(): OrderRequest {
        return viewModel.costCalculator.order
    }

    override fun getCostCalculator(): CostCalculator {
        return viewModel.costCalculator
    }

    /**
     * Busy here means the cost calculator reports a card payment.
     */
    override fun isBusy(): Boolean {
        return getCostCalculator().isCardPayment()
    }

    override fun isCostCalculating(): Boolean {
        return viewModel.isCostCalculating()
    }

    override fun isOrderCostRequested(): Boolean {
        return viewModel.isOrderCostRequested()
    }

    override fun isSupportCostScreen(): Boolean {
        return true
    }

    override fun trackOrder(orderUid: String, orderSystem: OrderSystem?) {
        getOrderActions().sendTrackingEvent(orderUid, orderSystem)
    }

    override fun getCostPresenter(): RoutePointsCoordinator {
        return costPresenterLazy.value
    }

    /**
     * Null until the fragment is added and has a view, so reading it never builds the presenter
     * early.
     */
    override val presenter: RoutePointsCoordinator?
        get() = if (isFlowStarted()) getCostPresenter() else null

    override fun isFlowStarted(): Boolean = isAdded && view != null

    override fun onCarSelectionCanceled(returnToFlow: Boolean) {
        if (returnToFlow) viewModel.forceUpdateCost()
    }

    override fun refreshOrderState() = viewModel.forceUpdateCost()

    override fun returnToFlow() = refreshOrderState()

    /**
     * Skipped once state is saved, because popping the back stack then throws
     * IllegalStateException.
     */
    override fun openOrderStatus() {
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    /**
     * Debounced; the first back press closes an open sheet, and only a press with no sheet open
     * cancels the order.
     */
    override fun handleBack() {
        subscribeDebouncedAction {
            if (isPopupShowing()) {
                hidePopup()
            } else {
                cancelOrder()
            }
        }
    }

    private fun observeMapState() {
        observeNonNullInFragment(viewModel.getMapStateLiveData(), ::onMapStateUpdated)
    }

    /**
     * Only the collapsed map shows the button; tapping it fades it out again and centres the map
     * on the route.
     */
    private fun onMapStateUpdated(state: HomeScreenState) {
        if (state == HomeScreenState.Collapsed) {
            ibRouteCenterAction.showWithAlpha()
        }
    }

    /**
     * The view model loads the flow for this request along with the return flag; onStartContent
     * then shows the cost step.
     */
    private fun observeOrderRequest() {
        val orderRequest = readOrderRequest(arguments)

        val job = orderRequest?.let {
            observeNonNullInFragment(
                viewModel.loadOrderFlow(it, requireArguments().getReturnFromActiveOrder()),
                ::onStartContent
            )
        }
        if (job == null) goBack()

        observeMapState()
    }

    /**
     * The enter transition is postponed while the cost step is put in place;
     * commitAllowingStateLoss lets the replace go through even after state is saved.
     */
    private fun showFlowStep() {
        val fragment = OrderCostStepFragment.newInstance()

        postponeEnterTransition()
        val transaction = childFragmentManager.beginTransaction()
        transaction
            .replace(R.id.flFlowStepConteiner, fragment)
            .commitAllowingStateLoss()
    }

    private fun isFlowStepEmpty(): Boolean {
        return childFragmentManager.findFragmentById(R.id.flFlowStepConteiner) == null
    }

    private fun setupRouteCenterButton() {
        ibRouteCenterAction.setOnClickListener {
            ibRouteCenterAction.hideWithAlpha(true)

            callbacks.centerOnRoute()
        }
    }

    /**
     * In a composite error a duplicate order comes first and selects the existing order as a
     * duplicate. An HTTP error goes to handleOrderError with its default of true, and anything
     * else shows its message, if any, and is reported.
     */
    private fun handleCreateError(error: Throwable) {
        if (error is io.reactivex.rxjava3.exceptions.CompositeException) {
            val exception = error.findCreateOrderDuplicateException()
            if (exception != null) {
                showDuplicateOrder(exception)

                return
            }

            val httpException = error.findHttpException()

            httpException?.also {
                handleOrderError(it)
            } ?: run {
                error.message?.also { showToast(it) }
                reportError(error)
            }
        } else {
            error.message?.also { showToast(it) }
            reportError(error)
        }
    }

    private fun showDuplicateOrder(exception: CreateOrderDuplicateException) {
        postOrderSelected(exception.activeOrder, true)
    }

    /**
     * The fragment is passed in twice, once for each of its interface roles that the coordinator
     * uses.
     */
    private fun createPresenter(): RoutePointsCoordinator {
        return RoutePointsCoordinator(getOrderActions(), this, getCostCalculator(), this)
    }

    /**
     * Restarts creation without the donation check, for example after the rider chooses to go on
     * from the open-orders chooser.
     */
    override fun onOrderCancelled() {
        startOrderCreation(false)
    }

    /** The chooser of open orders: the rider picked one of them, so it is tracked. */
    override fun onFailed(str: String, orderSystem: OrderSystem) = trackOrder(str, orderSystem)

    /** The chooser of open orders: the rider goes on creating the new order. */
    override fun onLoaded() = onOrderCancelled()
}
