/*
 * Runs the create-order screen. It prepares the order from its arguments and shows the first step
 * in a child container. It also watches cost, map state and notifications from the view model.
 * When the user finishes, completeFlow asks the view model whether the order can be created, then
 * either starts a Google Pay request or creates the order directly. A Google Pay result comes back
 * to onGooglePayResult, which resolves a payment method before creating the order. A created or
 * duplicate order opens through the host navigator on a posted handler message. Failures go
 * through handlers that map API sub codes to toasts, notifications, cost reloads or closing the
 * flow.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Cancellable

import kotlinx.android.synthetic.main.fragment_order_flow.*

import org.kodein.di.generic.instance

import ua.com.renritra.R
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.payment.PaymentTypes
import app.payment.GooglePayRequest
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException
import ua.com.renritra.flowcore.base.interactors.orderPriceInteractor
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import orderflow.OrderFlowHost
import orderflowcore.BaseOrderFlowFragment
import donation.DonationView
import ua.com.renritra.models.UICarClass
import app.address.OrderCost
import app.address.Resource as CostResource
import app.maps.HomeScreenState
import ua.com.renritra.models.UIOrderCost
import app.order.ui.UIOrderRequest
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.EvrivelMapModeSelector
import ua.com.renritra.screen.flow.provideMoveTransition
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowDataProvider
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowHostNavigator
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.screen.flow.createorder.delegates.OrderFlowHostView
import ua.com.renritra.screen.flow.createorder.delegates.OrderFlowInteractorNavigatorHelper
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity
import ua.com.renritra.screen.flow.createorder.screen.step.FlowStepOrderMultiDetailFragment
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.EventObserver
import ua.com.renritra.util.findApiException
import ua.com.renritra.util.findCreateOrderDuplicateException
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.bundle.orderRequest
import ua.com.renritra.util.bundle.isReturnFromActiveOrder
import ua.com.renritra.util.bundle.setIsReturnFromActiveOrder
import ua.com.renritra.util.bundle.setOrderRequest
import ua.com.renritra.util.googlepay.GooglePayDriver
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import ua.com.renritra.view.notification.CancelNotification
import ua.com.renritra.view.notification.NotificationBroadcastView
import ua.com.renritra.view.notification.VisibleNotification
import ua.com.renritra.view.notification.notifications.ConditionerNotification
import ua.com.renritra.view.notification.notifications.CorporateErrorNotification
import ua.com.renritra.view.notification.notifications.InsufficientFundsNotification
import ua.com.renritra.view.notification.notifications.OldOrderFareNotification
import ua.com.renritra.view.notification.notifications.OrderFlowNotification
import ua.com.renritra.view.notification.notifications.SomeonesOrderCashNotification

/**
 * One object fills every contract the steps, navigator helper and bottom sheets call back into,
 * and most contract methods hand the call straight to the view model.
 */
class OrderFlowFragment : AbsMvvmFragment<OrderFlowViewModel>(R.layout.fragment_order_flow),
        OrderFlowInteractor,
        OrderFlowHostView,
        OrderFlowDataProvider,
        BackPressDispatcher,
        DonationView,
        OrderFlowHost,
        BaseOrderFlowFragment<OrderFlowViewModel, CreateOrderFlow> {

    override fun provideViewModelClass(): Class<OrderFlowViewModel> = OrderFlowViewModel::class.java

    /** The flow's view model once the flow is on screen. */
    override val presenter: OrderFlowViewModel?
        get() = if (isFlowStarted()) viewModel else null

    /**
     * A view exists only between onViewCreated and onDestroyView, so presenter is null before the
     * first view and after the view is destroyed, even while the fragment is still added.
     */
    override fun isFlowStarted(): Boolean = isAdded && view != null

    // The car selection was left without a choice: the flow stays and recomputes its offer.
    override fun onCarSelectionCanceled(returnToFlow: Boolean) {
        // When returnToFlow is false nothing happens and the cost already shown stays.
        if (returnToFlow) viewModel.reloadCost()
    }

    /**
     * Both refresh entry points recompute the cost the same way as a canceled car selection that
     * returns to the flow.
     */
    override fun refreshOrderState() = viewModel.reloadCost()

    override fun refreshOrderFlow() = viewModel.reloadCost()

    // The order was taken by a driver while the flow was open: the flow closes for the order screen.
    override fun openOrderStatus() {
        // FragmentManager throws IllegalStateException if a back stack pop runs after state is
        // saved, so in that case the flow stays open.
        if (!parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    /**
     * Replaced by every subscribeToCreateOrder call; completeFlow cancels the previous observation
     * before a new attempt.
     */
    private var createOrderSubscription: Cancellable? = null
    /**
     * Set in onViewCreated and canceled in onDestroyView, so each new view observes the cost
     * again.
     */
    private var costSubscription: Cancellable? = null

    /**
     * Built on the first navigator() call, capturing the host navigator and the entity holder that
     * exist at that moment.
     */
    private val orderFlowNavigator: OrderFlowInteractorNavigatorHelper by lazy { createNavigatorHelper() }
    private val holidaysResourceHelper: HolidaysResourceHelper by instance()

    private val handler = Handler()

    /**
     * Created on first use; activity!! throws if that first use happens while the fragment is
     * detached.
     */
    private val googlePayDriver: GooglePayDriver by lazy { GooglePayDriver(activity!!) }

    /**
     * Holds only the most recently opened sheet, because every show method overwrites it; back
     * press and closeBottomSheet act on that one.
     */
    private var bottomSheetHelper: BaseBottomSheetHelper? = null

    companion object {
        const val TAG = "createOrderFlowHostFragment"

        private fun extractOrderRequest(arguments: Bundle?): UIOrderRequest {
            // Throws NullPointerException when the fragment has no arguments; getInstance always
            // sets them.
            return arguments!!.orderRequest
        }

        fun getInstance(orderRequest: UIOrderRequest, returnFromActiveOrder: Boolean): OrderFlowFragment {

            val fragment = OrderFlowFragment()
            // Both the order request and the return-from-active-order flag travel in the
            // arguments, so they survive recreation of the fragment.
            fragment.arguments = Bundle().setOrderRequest(orderRequest)
                    .setIsReturnFromActiveOrder(returnFromActiveOrder)

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the shared element enter transition is set, with its duration given in
        // milliseconds.
        sharedElementEnterTransition = provideMoveTransition(forceContext).apply {
            duration = 165
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRouteCenterButton()

        // Starts order preparation from the arguments and begins observing map state;
        // onStartContent runs once the prepared flow arrives.
        subscribeToOrderPreparation()
        // costErrorHandler reacts only to error resources; successful costs reach the steps
        // through provideOrderCostLiveData.
        costSubscription = observeLiveDataNullSafety(viewModel.getOrderCostLiveData(), this::costErrorHandler)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and a new one with
        // a fresh lastNotification is made for the next view.
        viewModel.notificationsLiveData.observe(viewLifecycleOwner, createNotificationObserver())
        viewModel.logEvent("Cost Calculation Screen")
    }

    override fun onDestroyView() {
        costSubscription?.cancel()
        super.onDestroyView()
    }

    override fun provideOrderCostLiveData(): MutableLiveData<Resource<UIOrderCost>> = viewModel.getOrderCostLiveData()

    override fun onGooglePayResult(result: GooglePayRequest) {
        // The order is created only after the Google Pay payment method resolves; a failure shows
        // the error and creates nothing.
        val disposable = viewModel.getGooglePayPaymentMethod(result)
                .subscribe({ subscribeToCreateOrder() }) {
                    showError(it)
                }
        // Kept with the view subscriptions so it is disposed together with them.
        addToViewSubscriptions(disposable)
    }

    private fun subscribeToCreateOrder() {
        createOrderSubscription = observeLiveDataNullSafety(viewModel.createOrder(), this::onCreateOrderResult)
    }

    private fun subscribeToOrderPreparation() {
        // arguments!! throws if the fragment was built without arguments.
        observeLiveDataNullSafety(viewModel.prepareOrder(extractOrderRequest(arguments), arguments!!.isReturnFromActiveOrder), this::onStartContent)
        observeMapState()
    }

    private fun observeMapState() {
        observeLiveDataNullSafety(viewModel.getConditionerLiveData(), this::onMapStateUpdated)
    }

    private fun subscribeToProducts() {
        viewModel.subscribeProducts()
    }

    private fun onCreateOrderResult(resource: Resource<ActiveOrder>) {
        // SUCCESS and ERROR both hide the progress shown during LOADING; SUCCESS assumes data is
        // present and ERROR assumes an exception is present, and any other status is ignored.
        when (resource.status) {
            Status.SUCCESS -> handleActiveOrder(resource.data!!)
            Status.LOADING -> showProgress()
            Status.ERROR -> {
                val e = resource.e!!
                handleCreateOrderError(e)
            }
            else -> {
                // ignore
            }
        }
    }

    private fun handleActiveOrder(activeOrder: ActiveOrder) {
        hideProgress()
        openActiveOrder(activeOrder, false)
    }

    private fun handleCreateOrderError(e: Throwable) {
        hideProgress()
        handleThrowable(e)
    }

    override fun onPoolClicked() {
        // Cancels any visible conditioner notification, matched by its class.
        notificator.send(CancelNotification(ConditionerNotification::class.java))
    }

    override fun submitConditionerNotification() {
        viewModel.onSubmitConditionerNotification()
    }

    override fun completeFlow() {
        view?.hideKeyboard()

        // The earlier creation observation is dropped before validating again, so repeated taps do
        // not leave two observers handling results.
        createOrderSubscription?.cancel()
        // The check is synchronous: SUCCESS proceeds, ERROR goes to handleException, and any other
        // status does nothing.
        runIfCanCreateOrder({
            onCostValid()
        }, {
            handleException(it)
        })
    }

    private fun onCostValid() {
        when {
            // Only a Google Pay payment type goes through the Google Pay request; every other
            // payment type creates the order at once.
            PaymentTypes.isGooglePayPayment(viewModel.getCreateOrderEntityHolder().orderRequest.paymentMethod.paymentType) -> startGooglePayRequest()
            else -> subscribeToCreateOrder()
        }
    }

    private fun startGooglePayRequest() {
        // request code under which the Google Pay result comes back
        googlePayDriver.requestForCurrentActivity(991)
    }

    /**
     * Inline, so the lambdas are expanded at the call site with no function objects.
     */
    private inline fun runIfCanCreateOrder(onValid: () -> Unit, onError: (Throwable?) -> Unit) {
        val resource = viewModel.canCreateOrder()

        when (resource.status) {
            Status.SUCCESS -> onValid()
            Status.ERROR -> onError(resource.e)
            else -> {
                // ignore
            }
        }
    }

    private fun showInsufficientFundsIfCorporate() {
        viewModel.run {
            // Non-corporate users get no feedback, and nothing is sent when the fragment has no
            // activity.
            if (isCurrentUserCorporate()) {
                activity?.run { notificator.send(InsufficientFundsNotification(this)) }
            }
        }
    }

    private fun handleException(throwable: Throwable?) {
        // Passing false keeps the flow open on an address error here. A null throwable or any
        // other type is ignored without feedback.
        when (throwable) {
            is ApiException -> handleApiError(throwable, false)
            is OrderFlowViewModel.CashForOtherException -> notificator.send(SomeonesOrderCashNotification(forceContext))
        }
    }

    /**
     * Only a CompositeException is searched for a duplicate-order cause. A duplicate opens the
     * existing active order and stops there, even if an ApiException is also wrapped. Any other
     * throwable shows its message as a toast, or an empty one when it has no message.
     */
    private fun handleThrowable(throwable: Throwable) {
        when (throwable) {
            is CompositeException -> {
                val duplicateException = throwable.findCreateOrderDuplicateException()

                if (duplicateException != null) {
                    showToast(duplicateException.message ?: "")
                    handleDuplicateOrder(duplicateException)
                    return
                }

                // Without an ApiException inside, the whole composite goes to showError. With one,
                // the default closeOnAddressError of true applies, so an address error closes the
                // flow.
                throwable.findApiException()?.let { handleApiError(it) } ?: showError(throwable)
            }
            else -> {
                showToast(throwable.message ?: "")
                // Both the toast and handleNonFatalError run for every throwable that is not a
                // CompositeException.
                handleNonFatalError(throwable)
            }
        }
    }

    private fun handleDuplicateOrder(duplicateException: CreateOrderDuplicateException) {
        // The true flag tells the host navigator that this active order already existed.
        openActiveOrder(duplicateException.activeOrder, true)
    }

    private fun openActiveOrder(activeOrder: ActiveOrder, isDuplicateOrder: Boolean) {
        // Posting runs the navigation on a later pass of the handler's looper. Inside it,
        // uiOrderRequest is read and handed to the navigator before clearOrderFlow runs.
        handler.post {
            hostNavigator.openActiveOrder(activeOrder, viewModel.uiOrderRequest, isDuplicateOrder)
            viewModel.clearOrderFlow()
        }
    }

    override fun isPoolOrderCanBeCreated() = viewModel.isPoolOrderCanBeCreated

    override fun showOrderAlnoLio() {
        runDebounceClickCode {
            // view!! throws if no view exists; the sheet is stored so back press can close it.
            bottomSheetHelper = OrderFlowCostPickerHelper(view!!, orderPriceInteractor())
                    .apply {
                        init()
                        open()
                    }
            // Reported only after the cost picker has been initialised and opened.
            viewModel.onOrderCostStepShow()
        }
    }

    /**
     * Returns the same lazily built helper on every call.
     */
    override fun navigator() = orderFlowNavigator

    override fun showBottomSheetDialogBusPassengersCount(item: UICarClass) {
        runDebounceClickCode {
            bottomSheetHelper = OrderFlowSeatsPickerHelper(view!!, item, dataProvider(), holidaysResourceHelper)
                    .apply {
                        init()
                        open()
                    }
        }
    }

    override fun showBottomSheetDialogTransmissionType(item: UICarClass) {
        runDebounceClickCode {
            bottomSheetHelper = OrderFlowTransmissionPickerHelper(view!!, item, dataProvider(), holidaysResourceHelper)
                    .apply {
                        init()
                        open()
                    }
        }
    }

    override fun showBottomSheetDialogKidsCarSeatType(item: UICarClass) {
        runDebounceClickCode {
            bottomSheetHelper = OrderFlowKidsPickerHelper(view!!, item, dataProvider(), holidaysResourceHelper)
                    .apply {
                        init()
                        open()
                    }
        }
    }

    override fun showBottomSheetDialogCarClassInfo(item: UICarClass) {
        // The comparison ignores case, so "Pool" and "POOL" also track the show event; tracking
        // happens outside the debounced block.
        if (item.carClassType.lowercase() == "pool") {
            viewModel.trackPoolBottomSheetShowEvent()
        }

        runDebounceClickCode {
            bottomSheetHelper = OrderFlowCarInfoHelper(view!!, item, holidaysResourceHelper, this)
                    .apply {
                        init()
                        open()
                    }
        }
    }

    override fun showPoolChecklist() {
        viewModel.logEvent("Share checklist screen")
        view?.hideKeyboard()
        // requireActivity throws IllegalStateException when the fragment is not attached.
        Launcher.showPoolChecklistActivity(requireActivity())
    }

    override fun trackPoolBottomSheetCloseEvent(source: String) {
        viewModel.trackPoolBottomSheetCloseEvent(source)
    }

    override fun isCostDirty(): Boolean = viewModel.costDirty
    override fun ridesSomeoneElseEnabled(): Boolean = viewModel.isRidesSomeoneElseEnabled()
    override fun isChangePaymentEnabled() = viewModel.isChangePaymentEnabled()
    /**
     * Read from the entity holder rather than from a view-model method, unlike the three checks
     * above.
     */
    override fun isCorporate(): Boolean = dataProvider().isCorporate

    override fun dataProvider(): CreateOrderEntity = viewModel.getCreateOrderEntityHolder()

    /**
     * Back press is always claimed; handleBackPress chooses between closing a sheet and closing
     * the flow.
     */
    override fun interceptsBackPress() = true

    override fun handleBackPress() {
        runDebounceClickCode {
            // An expanded sheet takes the first press, and a later press closes the flow. With no
            // sheet ever opened, the flow closes at once.
            if (isBottomSheetExpanded()) {
                closeBottomSheet()
            } else {
                closeOrderFlow()
            }
        }
    }

    private fun closeOrderFlow() {
        // Custom notifications are closed and the host is told first; view-model state is cleared
        // last.
        customNotificationManager?.closeAllCustomNotifications()
        hostNavigator.closeOrderFlow()
        viewModel.clearOrderFlow()
    }

    private fun onStartContent(flow: CreateOrderFlow?) {
        if (flow == null) {
            throw IllegalStateException("Handle it!")
        }

        // After recreation the child manager already holds the restored step, so it is not
        // replaced.
        if (isStepContainerEmpty()) {
            showMultiDetailStep()
        }

        ivOrderFlowBackButton.visible()
        ivOrderFlowBackButton.setOnClickListener { handleBackPress() }

        // Products are subscribed only after the prepared flow has arrived and the back button is
        // wired.
        subscribeToProducts()
    }

    private fun handleApiError(throwable: ApiException, closeOnAddressError: Boolean = true) {
        // An ApiException without an error object does nothing; sub codes not listed fall through
        // to showError.
        throwable.error?.let { error ->
            when (error.subCode) {
                4291 -> {
                    analyticsTracker.trackEvrivelEvent("NotCompletedRequestKarma")
                    showToast(R.string.error_common_4291)
                }
                // Shows the address message and closes the flow only when closeOnAddressError is
                // true, as on the creation path; the cost path keeps the flow open.
                4020 -> showAddressError(error.message, closeOnAddressError)
                1102 -> openPayDebt()
                1031 -> showToast(R.string.error_ip_address_blocked)
                4391 -> {
                    notificator.send(OldOrderFareNotification(forceContext))
                    // The notification is sent first, then the cost is recomputed.
                    viewModel.reloadCost()
                }
                1110, 1111, 1112, 1113, 1114 -> {
                    // All five sub codes share one notification, which receives the exact sub code
                    // matched.
                    notificator.send(CorporateErrorNotification(forceContext, error.subCode!!))
                }
                1177 -> showInsufficientFundsIfCorporate()
                4491 -> showToast(R.string.error_someone_else_ride_unavailable)
                4290 -> showToast(R.string.too_many_active_orders)
                else -> showError(throwable)
            }
        }
    }

    private fun showAddressError(addressError: String?, closeFlow: Boolean) {
        // Falls back to a fixed text when the server sends no message.
        showToast(addressError ?: "Unknown address!")
        if (closeFlow) {
            closeOrderFlow()
        }
    }

    private fun openPayDebt() {
        hostNavigator.showPayDebtActivity()
    }

    private fun showMultiDetailStep() {
        val fragment = FlowStepOrderMultiDetailFragment.getInstance()
        // The enter transition waits until something resumes it. commitAllowingStateLoss lets the
        // replace go through even after state is saved, at the cost of the change being absent
        // from any state saved earlier.
        postponeEnterTransition()
        childFragmentManager.beginTransaction()
                .replace(R.id.flFlowStepConteiner, fragment)
                .commitAllowingStateLoss()
    }

    private val mapModeSelector: EvrivelMapModeSelector
        get() = activity as EvrivelMapModeSelector

    override fun provideFlowStep(): CreateOrderFlow = viewModel.provideFlowSteps()
    override fun provideOrderRequest(): UIOrderRequest = viewModel.getCreateOrderEntityHolder().orderRequest
    /**
     * Cost errors use the same handling as the pre-creation check: an API error keeps the flow
     * open, and a cash-for-other error shows its notification.
     */
    private fun costErrorHandler(resource: CostResource<OrderCost>) {
        if (resource is CostResource.Error) {
            handleException(resource.exception)
        }
    }

    override fun handleError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * Resolved again on every hostNavigator access; the cast fails when the activity is not a
     * navigator provider.
     */
    private fun resolveHostNavigator() = (activity as OrderFlowHostNavigator.OrderFlowHostNavigatorProvider).provideOrderFlowHostNavigator()

    private fun createNotificationObserver(): EventObserver<OrderFlowNotification> {
        return object : EventObserver<OrderFlowNotification>() {

            /**
             * The setter cancels the notification stored before, then keeps the new one.
             */
            private var lastNotification: NotificationBroadcastView.Notification? = null
                set(value) {
                    cancelVisibleNotification(field)
                    field = value
                }

            override fun onEvent(eventData: OrderFlowNotification) {
                // The notification is stored before it is sent. Storing it cancels only the
                // earlier one, never the one just sent.
                val notification = eventData.generateNotification(forceContext)
                lastNotification = notification
                notificator.send(notification)
            }

            private fun cancelVisibleNotification(notification: NotificationBroadcastView.Notification?) {
                (notification as? VisibleNotification)?.run {
                    notificator.send(CancelNotification(this::class.java))
                }
            }
        }
    }

    private fun setupRouteCenterButton() {
        ibRouteCenterAction.setOnClickListener {
            // The button hides itself on tap; onMapStateUpdated shows it again when the map next
            // reports the collapsed state.
            ibRouteCenterAction.hideWithAlpha(true)
            mapModeSelector.centerToRouteLocation()
        }
    }

    /**
     * Only the collapsed map state reveals the route-center button. Other map states leave its visibility
     * unchanged, and tapping the button hides it again.
     */
    private fun onMapStateUpdated(mapAction: HomeScreenState) {
        if (mapAction == HomeScreenState.Collapsed) {
            ibRouteCenterAction.showWithAlpha()
        }
    }

    private fun closeBottomSheet() {
        bottomSheetHelper?.close()
    }

    /**
     * False when no sheet has been opened yet.
     */
    private fun isBottomSheetExpanded() = bottomSheetHelper?.isExpanded() ?: false

    private fun isStepContainerEmpty() = childFragmentManager.findFragmentById(R.id.flFlowStepConteiner) == null

    /**
     * This fragment is passed twice, in two roles, beside the host navigator and the entity
     * holder.
     */
    private fun createNavigatorHelper() = OrderFlowInteractorNavigatorHelper(hostNavigator, this, dataProvider(), this)

    private val hostNavigator: OrderFlowHostNavigator
        get() = resolveHostNavigator()
}
