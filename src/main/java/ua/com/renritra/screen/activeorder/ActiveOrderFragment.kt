/*
 * Runs the screen for a live ride order. It subscribes to the view model's order resource for the
 * order id kept in the fragment arguments, shows the order through a recycler adapter inside a
 * bottom sheet, and switches the host activity's map to a mode matching the order status. Each
 * update flows from handleResourceStatus to handleOrderUpdate, which completes, cancels or renders
 * the user's own trip, or renders or closes a shared one. It then raises one-time notifications,
 * whose ids sit in four string sets that survive recreation through the saved state bundle.
 * Cancellation goes through requestCancelOrder, where the cancelPending and cancelRequested flags
 * line up the async result with order updates that report the same cancel.
 */
package ua.com.renritra.screen.activeorder

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Cancellable
import java.util.HashSet
import kotlin.collections.contains
import kotlinx.android.synthetic.main.fragment_active_order.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.broadcast.ConnectionStateBroadcastReceiver
import ua.com.renritra.data.util.model.isSharedTrip
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.active.Driver
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.domain.util.isAccepted
import ua.com.renritra.domain.util.isActiveSharedTrip
import ua.com.renritra.domain.util.isArrived
import ua.com.renritra.domain.util.isCancelledByClient
import ua.com.renritra.domain.util.isCancelledDueToPaymentFailure
import ua.com.renritra.domain.util.isCancelledDueToPoolMatcher
import ua.com.renritra.domain.util.isCompleted
import ua.com.renritra.domain.util.isIdleActive
import ua.com.renritra.interfaces.OnCancelPoolDialogListener
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.models.UIActiveOrder
import ua.com.renritra.models.UIActiveOrderItem
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.mapper.DriverMapper
import ua.com.renritra.models.mapper.VehicleMapper
import ua.com.renritra.screen.activeorder.cards.ActiveOrderRVAdapter
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.EvrivelMapModeSelector
import ua.com.renritra.screen.flow.createorder.screen.ActiveOrderChangePriceBottomSheetHelper
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.screen.sidebar.dispatcher.SupportBottomSheetHelper
import ua.com.renritra.uicomponents.anim.cancelAnimation
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.isVisible
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.collapse
import ua.com.renritra.util.getActiveOrderHeight
import ua.com.renritra.util.hide
import ua.com.renritra.util.isCollapsed
import ua.com.renritra.util.isExpanded
import ua.com.renritra.util.isHigherVehicleClass
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.realUidOrOrigin
import ua.com.renritra.util.shareTrip
import ua.com.renritra.util.bundle.orderUid
import ua.com.renritra.util.bundle.getStringSet
import ua.com.renritra.util.bundle.uiOrderRequest
import ua.com.renritra.util.bundle.setOrderRequest
import ua.com.renritra.util.bundle.setOrderUid
import ua.com.renritra.util.recycler.UnhideableBottomSheetBehavior
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import ua.com.renritra.view.notification.CancelNotification
import ua.com.renritra.view.notification.notifications.CancelPoolNotification
import ua.com.renritra.view.notification.notifications.CancellationWarningNotification
import ua.com.renritra.view.notification.notifications.HigherClassNotification
import ua.com.renritra.view.notification.notifications.IdleOrderNotification
import ua.com.renritra.view.notification.notifications.ReportAccidentNotification
import ua.com.renritra.view.notification.notifications.EvrivelNotification
import ua.com.renritra.view.notification.notifications.WearProtectiveMaskNotification

/**
 * Serves as the listener for the order adapter, the accident and pool cancel dialogs, the
 * connectivity receiver and the back press dispatcher, so each of them calls back into this
 * fragment directly.
 */
class ActiveOrderFragment :
    AbsMvvmFragment<ActiveOrderViewModel>(R.layout.fragment_active_order),
    ItemClickListener<UIActiveOrderItem>,
    OnReportAccidentDialogListener,
    ActiveOrderRVAdapter.ActiveOrderCallback,
    ConnectionStateBroadcastReceiver.ConnectionStateChangedListener,
    BackPressDispatcher,
    OnCancelPoolDialogListener {

    private val resourceHelper: HolidaysResourceHelper by instance()

    private var connectionReceiver: ConnectionStateBroadcastReceiver? = null
    /**
     * These four sets are lateinit and are assigned only in restoreDriverNotifications at the
     * start of onViewCreated, so touching them before the view exists throws. The disability,
     * higher class and mask sets hold driver uids, and the idle set holds realUidOrOrigin values.
     */
    private lateinit var driverDisabilitiesNotifications: HashSet<String>
    private lateinit var idleNotifications: HashSet<String>
    private lateinit var carTypeNotifications: HashSet<String>
    private lateinit var wearMaskNotifications: HashSet<String>
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * True from requestCancelOrder until its result or error arrives. While it is set, a server
     * update saying the client cancelled leads to confirmCancelOrder(false) rather than a render,
     * and a "canceled" status moves the map to create-order state instead of canceled mode.
     */
    private var cancelPending = false

    /**
     * Set by confirmCancelOrder so that later calls return at once and the screen is left only one
     * time. Nothing in this class sets it back to false.
     */
    private var cancelRequested: Boolean = false
    /**
     * Stays null until the first renderActiveOrder and is nulled again in onDestroyView. showOrder
     * only resubscribes while it is non-null, and noDriverAssigned treats null as no driver.
     */
    private var orderAdapter: ActiveOrderRVAdapter? = null
    /**
     * Holds the current order observation so that switching to another order id cancels the
     * previous one before a new one starts.
     */
    private var orderSubscription: Cancellable? = null
    private lateinit var bottomSheetPanel: UnhideableBottomSheetBehavior<*>
    /**
     * Mirrors whether the sheet last reported STATE_COLLAPSED. dispatchTouchToMap forwards touches
     * to the map only while this is true.
     */
    private var panelCollapsed = true
    /**
     * The bottom sheet helper opened most recently (price, support or cancel reasons). Back press,
     * cancel results and cancel errors close it, and while it is visible no touches go to the map.
     */
    private var activeHelper: BaseBottomSheetHelper? = null
    /**
     * Set when an ACTION_DOWN is forwarded to the map, so the rest of that gesture keeps going to
     * the map even after it leaves the first item's bounds. It is cleared on ACTION_UP.
     */
    private var touchDragging = false
    /**
     * Set once the order completes, after which showOrder ignores requests to switch orders.
     */
    private var orderCompleted = false

    /**
     * Both getters cast the host activity, so they throw ClassCastException if the activity does
     * not implement the interface.
     */
    private val navigator: ActiveOrderNavigator
        get() = activity as ActiveOrderNavigator
    private val mapModeSelector: EvrivelMapModeSelector
        get() = activity as EvrivelMapModeSelector
    /**
     * Read from the arguments on every access, so showOrder changes what later calls see.
     */
    private val orderUid: String
        get() = getOrderUid(arguments)

    /**
     * Routes the price sheet's progress and errors to the fragment's own indicators.
     */
    private val priceChangeListener = object : ActiveOrderChangePriceBottomSheetHelper.PriceChangeListener {
        override fun showError(e: Throwable) {
            this@ActiveOrderFragment.showError(e)
        }

        override fun showProgress() {
            this@ActiveOrderFragment.showProgress()
        }

        override fun hideProgress() {
            this@ActiveOrderFragment.hideProgress()
        }
    }

    private val cancelListener = object : CancelOrderBottomSheetHelper.CancelListener {
        override fun onCancel(cancelReason: UserOrderCancelReason) {
            requestCancelOrder(cancelReason)
        }
    }

    private val supportListener = object : SupportBottomSheetHelper.SupportBottomSheetListener {
        override fun onSupportItemClick(item: SupportSocialNetworkItem) {
            openSupportItem(item)
        }
    }

    /**
     * Progress is hidden in both doOnError and doFinally. The subscription is disposed at onStop,
     * and only success sends the accident notification.
     */
    override fun reportAccident() {
        viewModel.reportAccident(orderUid)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .doOnError { hideProgress() }
            .subscribe({ notificator.send(ReportAccidentNotification(forceContext)) }, {
                showError(it)
            })
            .addTo(onStopDisposable)
    }

    /**
     * Called from the pool cancel dialog. It asks for a reason when the view model wants one, and
     * otherwise cancels without a reason.
     */
    override fun onCancelPoolClick() {
        if (viewModel.shouldShowCancelReasons()) {
            showCancelReasonDialog()
        } else {
            requestCancelOrder(null)
        }
    }

    /**
     * The notification sets are restored and the sheet is set up before the order observer starts,
     * because rendering reads both. postponeEnterTransition is paired with
     * scheduleStartEnterTransition on the first render. Any earlier order observation is cancelled
     * before a new one is made.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreDriverNotifications(savedInstanceState)
        postponeEnterTransition()
        setupRecyclerViews()
        setupBottomSheet()
        btActiveOrderFirstAction.setDebounceClickListener {
            minimizeOrder()
        }
        btOrderMore.setOnClickListener { runDebounceCodeLong { minimizeOrder() } }
        btHideDetails.setOnClickListener { runDebounceCodeLong { scrollToTopAndCollapse() } }
        orderSubscription?.cancel()
        orderSubscription = observeLiveDataNullSafety(viewModel.getActiveOrderRes(orderUid)) {
            handleResourceStatus(it)
        }
        bindMapButtons()
        observeMapState()
    }

    /**
     * Replays the restored sheet state through the same code the callback would run, so the
     * header, buttons and anchor match it. Expanded is replayed as a state change plus a full
     * slide of 1f, collapsed applies the collapsed visuals, and hidden is turned back into
     * collapsed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        when (bottomSheetPanel.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetCallback?.onStateChanged(flBottomSheetList, BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetCallback?.onSlide(flBottomSheetList, 1f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> onSheetLeftExpanded()
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheetPanel.collapse()
        }
    }

    override fun provideViewModelClass() = ActiveOrderViewModel::class.java

    /**
     * Collapses the sheet first, then picks the first match: pool dialog, then reason picker, then
     * a direct cancel with no reason.
     */
    override fun onCancelOrderClick() {
        scrollToTopAndCollapse()
        when {
            viewModel.shouldShowCancelPoolDialog() -> showCancelPoolDialog()
            viewModel.shouldShowCancelReasons() -> showCancelReasonDialog()
            else -> requestCancelOrder(null)
        }
    }

    override fun onCancelOrderSearchingClick() {
        viewModel.trackActiveOrderEvent("Cancel Search")
        onCancelOrderClick()
    }

    /**
     * currentActiveOrder is force-unwrapped, so this throws if no order has been loaded yet.
     */
    override fun onShareTripClick() {
        runDebounceClickCode {
            shareTrip(
                forceContext,
                viewModel.currentActiveOrder!!,
                viewModel.currentActiveOrderLatestOrderUid,
                viewModel.supportPhone
            )
        }
    }

    override fun onStart() {
        super.onStart()
        startConnectionReceiver()
    }

    override fun onStop() {
        super.onStop()
        stopConnectionReceiver()
    }

    /**
     * Detaches the sheet callback so it cannot touch views after they are destroyed.
     */
    override fun onDestroyView() {
        orderAdapter = null
        bottomSheetPanel.setBottomSheetCallback(null)
        super.onDestroyView()
    }

    /**
     * Runs only when interceptsBackPress returned true, meaning a helper sheet is expanded, and
     * closes that helper.
     */
    override fun handleBackPress() {
        activeHelper?.close()
    }

    override fun interceptsBackPress(): Boolean {
        return activeHelper?.isExpanded ?: false
    }

    /**
     * The corporate flag comes from the adapter's current order user, and is false before any
     * order has been rendered. view!! throws if the fragment has no view. The helper is kept in
     * activeHelper so back press can close it.
     */
    fun showChangePriceBottomSheet(orderUid: String, currentPrice: Int) {
        ActiveOrderChangePriceBottomSheetHelper(
            activity as BaseActivity,
            view!!,
            priceChangeListener,
            currentPrice,
            orderUid,
            orderAdapter?.activeOrder?.currentUser?.corporate ?: false
        ).also {
            it.init()
            it.open()
        }.also { activeHelper = it }
    }

    /**
     * Ignored once the order has completed. Before the first render the adapter is null, so only
     * the argument changes. After that, the old observation is cancelled and the new id is
     * observed.
     */
    fun showOrder(orderUid: String) {
        if (!orderCompleted) {
            arguments?.setOrderUid(orderUid)
            if (orderAdapter != null) {
                orderSubscription?.cancel()
                orderSubscription = observeLiveDataNullSafety(viewModel.getActiveOrderRes(orderUid)) {
                    handleResourceStatus(it)
                }
            }
        }
    }

    /**
     * A fresh receiver is created and registered on every onStart. stopConnectionReceiver detaches
     * its listener and unregisters it on onStop.
     */
    private fun startConnectionReceiver() {
        val receiver = ConnectionStateBroadcastReceiver()
        receiver.setConnectionStateChangedListener(this)
        Launcher.BroadcastReceivers.registerConnectionStateReceiver(forceContext, receiver)
        connectionReceiver = receiver
    }

    private fun stopConnectionReceiver() {
        connectionReceiver?.let {
            it.setConnectionStateChangedListener(null)
            Launcher.BroadcastReceivers.unregisterConnectionStateReceiver(forceContext, it)
        }
    }

    /**
     * Only a loss of connection shows a toast; regaining it does nothing.
     */
    override fun onConnectionStateChanged(connectionEnable: Boolean) {
        if (!connectionEnable)
            showToast(R.string.no_internet_connection_message)
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop with the view. Null states are ignored.
     */
    private fun observeMapState() {
        viewModel.mapState.observe(viewLifecycleOwner, Observer<Int> { state ->
            state?.let { onMapStateChanged(it) }
        })
    }

    /**
     * The route button fades itself out when pressed, and onMapStateChanged fades it back in.
     */
    private fun bindMapButtons() {
        ibRouteCenterAction.setOnClickListener {
            ibRouteCenterAction.hideWithAlpha(true)
            mapModeSelector.centerToRouteLocation()
            viewModel.trackActiveOrderEvent("Find Route")
        }
        ibDriverCenterAction.setOnClickListener {
            mapModeSelector.centerToDriverLocation()
            viewModel.trackActiveOrderEvent("Find Driver")
        }
    }

    /**
     * HashSet is Serializable, so each set is stored whole under its companion key and read back
     * by restoreDriverNotifications.
     */
    private fun saveDriverNotifications(outState: Bundle) {
        outState.putSerializable(STATE_DRIVER_DISABILITY_PUSH, driverDisabilitiesNotifications)
        outState.putSerializable(STATE_IDLE_PUSH, idleNotifications)
        outState.putSerializable(STATE_HIGHER_CLASS, carTypeNotifications)
        outState.putSerializable(STATE_WEAR_MASK, wearMaskNotifications)
    }

    /**
     * The extra cost is synced before branching. Completion sets orderCompleted, clears the view
     * model, closes custom notifications and navigates away. A client cancel while our own request
     * is pending is confirmed without a driver. Everything else is rendered.
     */
    private fun handleOrderStatusChange(order: UIActiveOrder) {
        val activeOrder = order.forceActiveOrder
        updateUserExtraCost(activeOrder)
        when {
            activeOrder.isCompleted() -> {
                orderCompleted = true
                viewModel.onCleared()
                customNotificationManager?.closeAllCustomNotifications()
                navigator.completeOrder(activeOrder.uid)
            }
            activeOrder.isCancelledByClient() && cancelPending -> confirmCancelOrder(false)
            else -> renderActiveOrder(order)
        }
    }

    /**
     * Creates the adapter lazily on the first render and starts the postponed enter transition
     * then. Later calls only push new data and refresh the sheet, buttons and map.
     */
    private fun renderActiveOrder(order: UIActiveOrder) {
        if (orderAdapter == null) {
            orderAdapter = ActiveOrderRVAdapter(navigator, this, resourceHelper, viewModel.countryInfo)
            orderAdapter?.itemClickListener = this
            rvBottomSheetList.adapter = orderAdapter
            scheduleStartEnterTransition()
        }
        orderAdapter?.updateActiveOrder(order)
        renderOrderState(order)
    }

    private fun closeCancelPoolAndNotify() {
        activeHelper?.close()
        notificator.send(CancelPoolNotification(requireContext()))
    }

    /**
     * Only NO_PREVIOUS_STATE brings the route button back, and only when updateBottomSheetPeek
     * left it visible.
     */
    private fun onMapStateChanged(mode: Int) {
        if (mode == NO_PREVIOUS_STATE) {
            if (ibRouteCenterAction.isVisible()) {
                ibRouteCenterAction.showWithAlpha()
            }
        }
    }

    /**
     * When both costs are known and differ, the request stored in the arguments is rewritten with
     * the server's extra cost, so returnFromOrderScreen later returns to editing with it. Example:
     * a request extra cost of 20 and a server value of 35 store a copy with 35. If either value is
     * null, nothing changes.
     */
    private fun updateUserExtraCost(activeOrder: ActiveOrder) {
        getUiOrderRequest(arguments)?.let { request ->
            val currentUserCost = activeOrder.cost?.userExtraCost
            val requestUserCost = request.orderCost
            if (currentUserCost != null &&
                requestUserCost != null &&
                currentUserCost != requestUserCost.userExtraCost
            ) {
                arguments?.setOrderRequest(
                    request.copy(
                        orderCost = requestUserCost.copy(userExtraCost = currentUserCost)
                    )
                )
            }
        }
    }

    /**
     * The cast throws unless the layout gives flBottomSheetList an UnhideableBottomSheetBehavior.
     */
    private fun setupBottomSheet() {
        bottomSheetPanel = BottomSheetBehavior.from(flBottomSheetList) as UnhideableBottomSheetBehavior<*>
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            // offset holds the last slide value, so repeated identical offsets skip the alpha
            // work. expandedState remembers whether the sheet was expanded, so leaving expansion
            // runs onSheetLeftExpanded exactly once.
            var offset = 0f
            var expandedState = -1
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (this.offset != slideOffset) {
                    applyOffset(slideOffset)
                }
                offset = slideOffset
            }

            // Entering expanded applies the expanded visuals. Any state after expanded undoes
            // them, and that branch wins even when the new state is hidden. Hidden from any other
            // state is collapsed again after 300 ms.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    onSheetExpanded()
                    expandedState = BottomSheetBehavior.STATE_EXPANDED
                } else if (expandedState == BottomSheetBehavior.STATE_EXPANDED) {
                    onSheetLeftExpanded()
                    expandedState = -1
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    rvBottomSheetList.postDelayed({ bottomSheetPanel.collapse() }, 300L)
                }
                panelCollapsed = newState == BottomSheetBehavior.STATE_COLLAPSED
            }

            // The action buttons fade out and the dark backdrop fades in as the sheet rises. A
            // running animation on the close button is cancelled unless the sheet is fully
            // expanded.
            private fun applyOffset(offset: Float) {
                val buttonsAlpha = scaleDown(offset)
                btActiveOrderFirstAction.alpha = buttonsAlpha
                if (offset != 1f) {
                    btActiveOrderFirstAction.cancelAnimation()
                }
                ibDriverCenterAction.alpha = buttonsAlpha
                ibRouteCenterAction.alpha = buttonsAlpha

                val darkAlpha = scaleUp(offset)
                flDarkBG.alpha = darkAlpha
                flDarkBG.setVisibility(darkAlpha.isVisible())
            }

            // Offset 0 gives 1, 0.5 gives 0 and 1 gives -1. Negative offsets below the peek are
            // clamped to 0, so the buttons stay fully opaque while collapsed or lower.
            private fun scaleDown(offset: Float) = -2 * Math.max(offset, 0f) + 1

            // Offset 0.5 gives 0, 0.75 gives 0.5 and 1 gives 1. The backdrop is only made visible
            // above zero, so it appears only once the sheet passes halfway.
            private fun scaleUp(offset: Float) = 2 * Math.max(offset, 0f) - 1
        }
        bottomSheetPanel.setBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Item animations are off. The root and the list both route touches through
     * dispatchTouchToMap, which decides whether the map gets them.
     */
    private fun setupRecyclerViews() {
        rvBottomSheetList.layoutManager = LinearLayoutManager(forceContext)
        rvBottomSheetList.itemAnimator = null
        colActiveOrderRoot.setOnTouchListener { _: View, event: MotionEvent ->
            dispatchTouchToMap(event)
        }
        rvBottomSheetList.setOnTouchListener { _: View, event: MotionEvent ->
            dispatchTouchToMap(event)
        }
    }

    /**
     * When a collapsed order asks for a jump update, the sheet is hidden first. Once the callback
     * sees STATE_HIDDEN it collapses it again 300 ms later at the new peek height.
     */
    private fun updateBottomSheetPeek(order: UIActiveOrder) {
        if (bottomSheetPanel.isCollapsed && order.needsJumpUpdate) {
            bottomSheetPanel.hide()
        }
        bottomSheetPanel.peekHeight = order.getActiveOrderHeight(forceContext)

        ibDriverCenterAction.setVisibility(order.uiData.driverLocationButton)
        ibRouteCenterAction.setVisibility(order.uiData.routeLocationButton)
    }

    /**
     * With no order data yet, only the loading peek height is applied. Completed, canceled and
     * processing statuses close custom notifications. Any status not listed in the second when
     * switches the map to searching mode.
     */
    private fun renderOrderState(order: UIActiveOrder) {
        order.activeOrder?.let { activeOrder ->
            updateBottomSheetPeek(order)
            updateActionButtons()
            when (activeOrder.status) {
                "completed", "canceled", "processing" ->
                    customNotificationManager?.closeAllCustomNotifications()
            }

            when (activeOrder.status) {
                "accepted" -> {
                    handleCarFound(order)
                }
                "arrived" -> {
                    showIdleOrArrivedMap(order)
                }
                "running" -> {
                    handleRunningOrder(order)
                }
                "canceled" -> {
                    if (cancelPending) {
                        mapModeSelector.startMapCreateOrderState()
                    } else {
                        handleCanceledOrder(order)
                    }
                }
                else -> mapModeSelector.startSearchingMapMode(activeOrder)
            }
        } ?: run {
            bottomSheetPanel.peekHeight = forceContext.getDimens(R.dimen.active_order_peek_height_loading)
        }
    }

    /**
     * Cancels caused by payment failure or the pool matcher get the payment map mode. Every other
     * cancel gets the plain canceled mode.
     */
    private fun handleCanceledOrder(order: UIActiveOrder) {
        order.activeOrder?.also {
            if (it.isCancelledDueToPaymentFailure() ||
                it.isCancelledDueToPoolMatcher()
            ) {
                mapModeSelector.startCanceledPaymentModeMap(order.forceActiveOrder)
            } else {
                mapModeSelector.startCanceledModeMap(order.forceActiveOrder)
            }
        }
    }

    /**
     * True for any positive alpha, so the backdrop is shown as soon as scaleUp rises above zero.
     */
    private fun Float.isVisible() = this > 0

    /**
     * An idle order gets the idle map mode. Otherwise the driver-found event is tracked with the
     * order uid before the map switches.
     */
    private fun handleCarFound(order: UIActiveOrder) {
        if (isIdleOrder(order)) {
            mapModeSelector.startActiveIdleModeMap(order.forceActiveOrder)
        } else {
            viewModel.trackActiveOrderEventParam(
                "Driver Found",
                "OrderID",
                order.forceActiveOrder.uid
            )
            mapModeSelector.startCarFoundModeMap(order.forceActiveOrder)
        }
    }

    private fun showIdleOrArrivedMap(order: UIActiveOrder) {
        if (isIdleOrder(order)) {
            mapModeSelector.startActiveIdleModeMap(order.forceActiveOrder)
        } else {
            mapModeSelector.startArrivedModeMap(order.forceActiveOrder)
        }
    }

    private fun handleRunningOrder(order: UIActiveOrder) {
        mapModeSelector.startRunningModeMap(order.forceActiveOrder)
    }

    /**
     * The collapse is posted so it runs after the scroll to the top has been queued.
     */
    private fun scrollToTopAndCollapse() {
        val layoutManager = rvBottomSheetList.layoutManager
        layoutManager?.scrollToPosition(0)
        flButtonsPanel.post { bottomSheetPanel.collapse() }
    }

    private fun hideAdapterHeader() {
        orderAdapter?.setHeaderVisibility(false)
    }

    private fun showAdapterHeader() {
        orderAdapter?.setHeaderVisibility(true)
    }

    /**
     * Used while expanded: it frees the buttons panel from the anchor view and pins it to the
     * bottom.
     */
    private fun resetButtonsPanelAnchor() {
        val layoutParams = flButtonsPanel.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.anchorId = View.NO_ID
        layoutParams.anchorGravity = Gravity.BOTTOM
        flButtonsPanel.layoutParams = layoutParams
    }

    private fun closeHelperAndExit() {
        activeHelper?.close()
        returnFromOrderScreen()
    }

    /**
     * Exactly one of the three buttons is visible. Hide-details shows when expanded, and otherwise
     * isNeedCloseOrder chooses between the close button and the more button.
     */
    private fun updateActionButtons() {
        val isNeedCloseOrder = viewModel.isNeedCloseOrder
        val isExpanded = bottomSheetPanel.isExpanded
        btActiveOrderFirstAction.visibility = showButton(isNeedCloseOrder && !isExpanded)
        btOrderMore.visibility = showButton(!isNeedCloseOrder && !isExpanded)
        btHideDetails.visibility = showButton(isExpanded)
    }

    private fun showButton(show: Boolean): Int {
        return if (show) View.VISIBLE else View.GONE
    }

    /**
     * Tells the view model first, then leaves through the activity's normal back handling.
     */
    private fun minimizeOrder() {
        viewModel.minimizeOrder()
        activity?.onBackPressed()
    }

    /**
     * With no saved state, each set starts empty, so every notification can fire once again.
     */
    private fun restoreDriverNotifications(savedInstanceState: Bundle?) {
        driverDisabilitiesNotifications =
            savedInstanceState?.getStringSet(STATE_DRIVER_DISABILITY_PUSH) ?: hashSetOf()
        idleNotifications = savedInstanceState?.getStringSet(STATE_IDLE_PUSH) ?: hashSetOf()
        carTypeNotifications = savedInstanceState?.getStringSet(STATE_HIGHER_CLASS) ?: hashSetOf()
        wearMaskNotifications = savedInstanceState?.getStringSet(STATE_WEAR_MASK) ?: hashSetOf()
    }

    private fun onSheetExpanded() {
        showAdapterHeader()
        setDarkButtons()
        resetButtonsPanelAnchor()
    }

    private fun onSheetLeftExpanded() {
        hideAdapterHeader()
        setLightButtons()
        anchorToAnchorView()
    }

    /**
     * Returns false without touching layout when the view is gone. Otherwise it centers the panel
     * vertically on anchor_view.
     */
    fun anchorToAnchorView(): Boolean {
        if (view == null) return false
        val layoutParams = flButtonsPanel.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.anchorId = R.id.anchor_view
        layoutParams.anchorGravity = Gravity.CENTER_VERTICAL
        flButtonsPanel.layoutParams = layoutParams
        return true
    }

    /**
     * A fragment opened with an order request returns to editing it. Otherwise all active order
     * screens close and the map goes back to default mode.
     */
    private fun returnFromOrderScreen() {
        val uiOrderRequest = getUiOrderRequest(arguments)
        if (uiOrderRequest != null) {
            navigator.returnToOrderEditing(uiOrderRequest)
        } else {
            navigator.closeActiveOrderScreens()
            mapModeSelector.startDefaultMapMode()
        }
    }

    /**
     * Starts the transition postponed in onViewCreated just before the list first draws, so it
     * runs with content in place.
     */
    private fun scheduleStartEnterTransition() {
        rvBottomSheetList.apply {
            doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    /**
     * The dark panel and white close icon suit the expanded sheet. Both styles end by refreshing
     * button visibility for the current sheet state.
     */
    private fun setDarkButtons() {
        flButtonsPanel.setBGColor(R.color.graphite_alpha_60)
        btActiveOrderFirstAction.setBackgroundResource(
            R.drawable.selector_ripple_button_circle_normal_dark
        )
        btActiveOrderFirstAction.setImageResource(getCloseIconRes(true))
        updateActionButtons()
    }

    private fun setLightButtons() {
        flButtonsPanel.setBGColor(android.R.color.transparent)
        btActiveOrderFirstAction.setBackgroundResource(
            R.drawable.selector_ripple_button_circle_normal_white
        )
        btActiveOrderFirstAction.setImageResource(getCloseIconRes(false))
        updateActionButtons()
    }

    private fun showSupportSheet() {
        SupportBottomSheetHelper(
            view!!,
            viewModel.supportMessengersItems,
            supportListener
        ).also {
            it.init()
            it.open()
        }.also { activeHelper = it }
    }

    private fun showCancelPoolDialog() {
        CancelPoolActiveOrderDialog.newInstance(
            viewModel.poolCancellationFare
        ).also {
            it.setCallback(this)
        }.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Reasons are fetched first and the picker opens only on success. Failures go to the non-fatal
     * handler and no dialog appears.
     */
    private fun showCancelReasonDialog() {
        viewModel.getOrderCancelReasons()
            .subscribe({ showSelectCancelOrderReasonDialog(it) }, { handleNonFatalError(it) })
            .also { addToUiSubscriptions(it) }
    }

    private fun showSelectCancelOrderReasonDialog(reasons: List<UserOrderCancelReason>) {
        viewModel.trackActiveOrderEvent("Cancel Ride Attempt")
        CancelOrderBottomSheetHelper(
            view!!,
            reasons,
            cancelListener
        ).also {
            it.init()
            it.open()
        }.also { activeHelper = it }
    }

    /**
     * The sets are written before super, so they sit in the same bundle that onViewCreated
     * receives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        saveDriverNotifications(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The action is chosen by the clicked view's id. The cancel button here cancels at once, with
     * no pool dialog or reason check.
     */
    override fun onItemClick(item: UIActiveOrderItem, position: Int, view: View) {
        runDebounceClickCode {
            when (view.id) {
                R.id.tvActiveOrderHelpCallSupport -> showSupportSheet()
                R.id.tvActiveOrderHelpAccident -> startReportAccident()
                R.id.tmActiveOrderNotifications -> openNotifications()
                R.id.templDriverInfo -> openDriverProfile()
                R.id.ibActiveOrderDriverCall -> {
                    trackContactDriverTap()
                    callDriver(orderAdapter?.activeOrder?.activeOrder?.driver)
                }
                R.id.ibActiveOrderDriverChat -> {
                    trackContactDriverTap()
                    sendSmsToDriver(orderAdapter?.activeOrder?.activeOrder?.driver)
                }
                R.id.btCancelOrder -> requestCancelOrder(null)
            }
        }
    }

    /**
     * The guard ensures the adapter and driver exist, so the force unwraps below hold. Vehicle is
     * optional and mapped only when present.
     */
    private fun openDriverProfile() {
        if (noDriverAssigned()) return
        viewModel.trackActiveOrderEventParam("Driver Profile", "Source", "Active Order")
        val activeOrder = orderAdapter!!.activeOrder.activeOrder
        Launcher.startDriverInfoActivity(
            forceContext,
            DriverMapper().map(activeOrder?.driver!!),
            activeOrder?.vehicle?.let { VehicleMapper().map(it) },
            activeOrder.parameters.carType
        )
    }

    private fun trackContactDriverTap() {
        viewModel.trackActiveOrderEvent("contact_button clicked")
        viewModel.trackActiveOrderEvent("Contact Driver Attempt")
    }

    private fun noDriverAssigned(): Boolean {
        return orderAdapter == null || orderAdapter?.activeOrder?.activeOrder?.driver == null
    }

    private fun openNotifications() {
        navigator.showNotifications(orderUid)
    }

    /**
     * Nothing happens without a phone number. The success event is tracked only when the SMS
     * screen is actually launched, and callDriver works the same way for calls.
     */
    private fun sendSmsToDriver(driver: Driver?) {
        val phone = driver?.phone
        if (phone != null) {
            viewModel.trackActiveOrderEventParam("Contact Driver Success", "Type", "Text")
            Launcher.startSmsActivity(forceContext, phone)
        }
    }

    private fun callDriver(driver: Driver?) {
        val phone = driver?.phone
        if (phone != null) {
            viewModel.trackActiveOrderEventParam("Contact Driver Success", "Type", "Phone")
            Launcher.startCallActivity(forceContext, phone)
        }
    }

    private fun startReportAccident() {
        viewModel.trackTripsEventParam("Report An Accident Tap", "Source", "Active Order")
        Launcher.Dialogs.startReportAccidentDialog(activity, this)
    }

    /**
     * Later calls return at once. When a driver was found, the view model decides whether to show
     * a cancellation warning before leaving. The flag is set right after subscribing, so a second
     * call during that request also returns. On error the screen is not left.
     */
    private fun confirmCancelOrder(driverWasFound: Boolean) {
        if (cancelRequested) return

        customNotificationManager?.closeAllCustomNotifications()
        if (driverWasFound) {
            viewModel.shouldShowCancellationNotification()
                .subscribe(
                    { shouldShow ->
                        if (shouldShow) notificator.send(CancellationWarningNotification(forceContext))
                        returnFromOrderScreen()
                    },
                    {
                        defaultErrorHandle(it)
                    }
                ).also {
                    addToViewSubscriptions(it)
                }
        } else {
            returnFromOrderScreen()
        }
        cancelRequested = true
    }

    /**
     * Marks the cancel as pending before the request, so order updates arriving meanwhile are read
     * as our own cancel. Progress shows on subscribe, and both the result and error paths clear
     * the flag.
     */
    private fun requestCancelOrder(cancelReason: UserOrderCancelReason?) {
        cancelPending = true
        viewModel.cancelOrder(cancelReason)
            .pauseOnStop()
            .doOnIOSubscribeOnMain()
            .doOnSubscribe { showProgress() }
            .subscribe(
                { handleCancelResult(it) },
                { handleCancelError(it) }
            )
            .also { addToViewSubscriptions(it) }
    }

    /**
     * If the order was cancelled, leaving is confirmed. If the driver already arrived on a pool
     * order, the helper closes with a pool notice. If a driver was merely found, the helper closes
     * and the screen is left. With no match, only progress is hidden.
     */
    private fun handleCancelResult(result: CancelOrderResult) {
        cancelPending = false
        hideProgress()
        when {
            result.cancelled -> confirmCancelOrder(result.driverWasFound)
            result.driverArrived && viewModel.isPoolActiveOrder -> closeCancelPoolAndNotify()
            result.driverWasFound -> closeHelperAndExit()
        }
    }

    /**
     * Clears the pending flag so later server updates render normally, then shows the error,
     * closes any helper and reports it as non-fatal.
     */
    private fun handleCancelError(e: Throwable) {
        cancelPending = false
        showError(e)
        hideProgress()
        activeHelper?.close()
        handleNonFatalError(e)
    }

    /**
     * Returns true when the event is consumed by being forwarded to the map, and false otherwise
     * so the sheet handles it. Forwarding starts when the touch falls inside the first item's
     * on-screen rect while that item is not VISIBLE and the sheet is collapsed. It then continues
     * for the whole gesture through touchDragging. When the first item is not laid out, nothing is
     * forwarded.
     */
    private fun dispatchTouchToMap(event: MotionEvent): Boolean {
        if (activeHelper?.isVisible == true) {
            return false
        }

        val layoutManager = rvBottomSheetList?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val theFirstItem = layoutManager.findViewByPosition(0)
            if (theFirstItem != null) {
                val firstItemRect = Rect()
                val recyclerViewRect = Rect()
                theFirstItem.getGlobalVisibleRect(firstItemRect)
                rvBottomSheetList.getGlobalVisibleRect(recyclerViewRect)

                val firstItemIntersectsX = firstItemRect.contains(
                    event.rawX.toInt(),
                    event.rawY.toInt()
                )
                val firstItemHidden = theFirstItem.visibility != View.VISIBLE

                if ((firstItemIntersectsX && firstItemHidden && panelCollapsed) || touchDragging) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchDragging = true
                    }
                    // ACTION_UP ends the gesture and is sent to the map before being consumed.
                    if (event.action == MotionEvent.ACTION_UP) {
                        touchDragging = false
                        mapModeSelector.dispatchMotionMapEvent(event)
                        return true
                    }
                    mapModeSelector.dispatchMotionMapEvent(event)
                    return true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    touchDragging = false
                }
            }
        }
        return false
    }

    private fun isIdleOrder(order: UIActiveOrder): Boolean {
        return order.activeOrder?.let { it.isIdleActive() } ?: false
    }

    private fun renderIfPresent(orderRes: UIActiveOrder?) {
        orderRes?.let {
            renderActiveOrder(it)
        }
    }

    private fun showErrorOnly(e: Throwable) {
        showError(e)
    }

    /**
     * SUCCESS and ERROR force-unwrap their payloads, so a resource missing them throws. LOADING
     * renders cached data when present.
     */
    private fun handleResourceStatus(activeOrder: Resource<UIActiveOrder>) {
        setProgressVisibilityByStatus(activeOrder.status)
        when (activeOrder.status) {
            Status.SUCCESS -> handleOrderUpdate(activeOrder.data!!)
            Status.ERROR -> showErrorOnly(activeOrder.e!!)
            Status.LOADING -> renderIfPresent(activeOrder.data)
        }
    }

    /**
     * The user's own trip goes through status handling, and someone else's shared trip is only
     * rendered or closed. For trips that are not shared, accepted shows hold info, and accepted,
     * arrived or running run all four one-time notification checks.
     */
    private fun handleOrderUpdate(uiOrder: UIActiveOrder) {
        if (uiOrder.myTrip) {
            handleOrderStatusChange(uiOrder)
        } else {
            handleSharedOrder(uiOrder)
        }
        val originAndroidOrder = uiOrder.activeOrder
        if (originAndroidOrder != null && !originAndroidOrder.isSharedTrip()) {
            when (originAndroidOrder.status) {
                "accepted" -> {
                    showHoldInfo(originAndroidOrder)
                }
            }
            when (originAndroidOrder.status) {
                "accepted",
                "arrived",
                "running" -> {
                    notifyHigherClass(originAndroidOrder)
                    notifyDisabilityDriver(originAndroidOrder.driver)
                    notifyWearMask(originAndroidOrder)
                    notifyIdleOrder(originAndroidOrder)
                }
            }
        }
    }

    /**
     * The popup is marked as shown before the dialog starts, and nothing happens if there is no
     * activity.
     */
    private fun showHoldInfo(order: ActiveOrder) {
        if (viewModel.isNeedShowHoldInfo(order)) {
            activity?.apply {
                viewModel.onHoldInfoPopupShown()
                Launcher.Dialogs.startHoldInfoDialog(this)
            }
        }
    }

    /**
     * A shared trip that is no longer active closes the screens and resets the map instead of
     * rendering.
     */
    private fun handleSharedOrder(order: UIActiveOrder) {
        if (order.forceActiveOrder.isActiveSharedTrip()) {
            renderActiveOrder(order)
        } else {
            navigator.closeActiveOrderScreens()
            mapModeSelector.startDefaultMapMode()
        }
    }

    /**
     * Elvis binds tighter than the comparison, so a missing cost counts as 0. Example: idle
     * active, not yet notified, cost 0 gives the notification and records the id; a cost of 5
     * sends nothing. Once idle ends for a notified order, the id is removed and the notification
     * is cancelled.
     */
    private fun notifyIdleOrder(order: ActiveOrder) {
        val addNotification = order.idle?.idleCost ?: 0f > 0
        when {
            order.isIdleActive() && !isIdleNotified(order) && !addNotification -> {
                idleNotifications.add(order.realUidOrOrigin())
                notificator.send(IdleOrderNotification(forceContext))
            }
            !order.isIdleActive() && isIdleNotified(order) -> {
                if (idleNotifications.contains(order.realUidOrOrigin())) {
                    idleNotifications.remove(order.realUidOrOrigin())
                }
                notificator.send(CancelNotification(IdleOrderNotification::class.java))
            }
        }
    }

    private fun isIdleNotified(order: ActiveOrder): Boolean {
        return idleNotifications.contains(order.realUidOrOrigin())
    }

    /**
     * Keyed by driver uid, so the notice fires once per driver. driver!! throws if an accepted or
     * arrived order has no driver.
     */
    private fun notifyWearMask(order: ActiveOrder) {
        if ((order.isAccepted() || order.isArrived()) && !isWearMaskNotified(order)) {
            wearMaskNotifications.add(order.driver!!.uid)
            notificator.send(WearProtectiveMaskNotification(forceContext))
        }
    }

    private fun isWearMaskNotified(order: ActiveOrder): Boolean {
        return wearMaskNotifications.contains(order.driver?.uid)
    }

    /**
     * Fires once per driver uid when the vehicle class is higher. It passes the comfort level and
     * the ordered car type to the notification.
     */
    private fun notifyHigherClass(activeOrder: ActiveOrder) {
        if (activeOrder.isHigherVehicleClass() && !isCarTypeNotified(activeOrder)) {
            carTypeNotifications.add(activeOrder.driver!!.uid)
            notificator.send(
                HigherClassNotification(
                    forceContext,
                    activeOrder.vehicle?.comfortLevel,
                    activeOrder.parameters.carType
                )
            )
        }
    }

    /**
     * Only hearing disabilities count. The uid is recorded even when no notification is provided
     * for the disability type, so that driver is not checked again.
     */
    private fun notifyDisabilityDriver(driver: Driver?) {
        driver?.apply {
            if (hasHearingDisabilities() && !isDisabilityNotified(this)) {
                driverDisabilitiesNotifications.add(uid)
                EvrivelNotification.provideDisabilityDriverNotification(forceContext, disabilityType)
                    ?.let { notificator.send(it) }
            }
        }
    }

    private fun isCarTypeNotified(order: ActiveOrder): Boolean {
        return carTypeNotifications.contains(order.driver?.uid)
    }

    private fun isDisabilityNotified(driver: Driver): Boolean {
        return driverDisabilitiesNotifications.contains(driver.uid)
    }

    /**
     * Viber needs the user's phone appended to its url and is skipped without one. Telegram and
     * Facebook open their fixed urls, each with market and browser fallbacks.
     */
    private fun openSupportItem(item: SupportSocialNetworkItem) {
        when (item) {
            SupportSocialNetworkItem.Viber -> {
                val me = viewModel.me
                me.phone?.let {
                    Launcher.startSupportMessenger(
                        forceContext,
                        "${item.url}$it",
                        item.urlMarket,
                        item.urlBrowser
                    )
                }
            }
            SupportSocialNetworkItem.Telegram, SupportSocialNetworkItem.Facebook -> Launcher.startSupportMessenger(
                forceContext,
                item.url,
                item.urlMarket,
                item.urlBrowser
            )
            SupportSocialNetworkItem.PhoneCall -> Launcher.startCallActivity(forceContext, viewModel.supportPhone)
        }
    }

    /**
     * true gives the white icon used on the dark expanded panel; false gives the dark icon for the
     * transparent panel.
     */
    @DrawableRes
    private fun getCloseIconRes(forMap: Boolean): Int {
        return if (forMap) R.drawable.ic_close_white else R.drawable.ic_close_dark
    }

    /**
     * The four STATE_ keys name the saved notification sets. NO_PREVIOUS_STATE is the map state
     * value that brings the route button back.
     */
    companion object {
        const val STATE_DRIVER_DISABILITY_PUSH = "STATE_DRIVER_DISABILITY_PUSH"
        const val STATE_IDLE_PUSH = "STATE_IDLE_PUSH"
        const val STATE_HIGHER_CLASS = "STATE_HIGHER_CLASS"
        const val STATE_WEAR_MASK = "STATE_WEAR_MASK"
        const val NO_PREVIOUS_STATE = -1
        const val TAG = "ActiveOrderFragment"

        /**
         * The order request is optional. Without one, returnFromOrderScreen closes the screens
         * instead of returning to editing.
         */
        fun getInstance(
            orderUid: String,
            orderRequest: UIOrderRequest? = null
        ): ActiveOrderFragment {
            return ActiveOrderFragment().also {
                it.arguments = Bundle().apply {
                    setOrderUid(orderUid)
                    if (orderRequest != null)
                        setOrderRequest(orderRequest)
                }
            }
        }

        /**
         * Both getters force-unwrap the bundle, so they throw when the fragment has no arguments.
         */
        fun getOrderUid(args: Bundle?): String {
            return args!!.orderUid
        }

        fun getUiOrderRequest(args: Bundle?): UIOrderRequest? {
            return args!!.uiOrderRequest
        }
    }
}
