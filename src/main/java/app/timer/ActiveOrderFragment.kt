/*
 * Shows one active ride order in a bottom-sheet list over the map, driven by the view model's
 * order stream, which arrives as a Resource and is routed to loading, success or error handlers.
 * On success the order is rendered differently for the rider's own order and for a shared one: the
 * adapter is created on first render, the map state follows the order status, and a one-shot
 * pending action stored in the arguments runs once. Secondary sheets (SOS, safety, support, cancel
 * reasons, price change, idle order, charity) are opened through bottomSheetHelper, and each new
 * one replaces the previous reference. Subscriptions are paired with lifecycle callbacks: push
 * notifications and the broadcast receiver on resume and pause, the network listener on start and
 * stop, and view-bound observers from onViewCreated.
 */
package app.timer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import uj.BaseBottomSheet as BottomSheetHelper
import app.extras.getHashSetExtra as getSerializableHashSet
import app.extras.getOrderUid
import app.extras.putFromPush
import app.extras.putOrderUid
import app.extras.putOrderAction as putPendingAction
import orderactions.CancelConfirmationListener
import app.cancelorder.CancelOrderDialog
import cancellation.ReportAccidentListener
import cancelusecase.ShouldNotifyCancelAfterDriverFoundUseCase
import app.home2.CharityAndHelpSheet
import app.city2.CitySettings
import citysettings.UserInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import delivery.DeliveryOrderDraft
import doublecancel.DoubleCancelDialogListener
import app.ride.Driver
import driver.IdleOrderEvent
import app.order.ui2.Driver as DriverInfo
import app.address.StoreLink
import app.navigation.ActivityNavigator
import entities.OrderDraft
import errors.isSosAlreadyActive
import idleorder.IdleOrderBottomSheetHelper
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlinx.android.synthetic.main.fragment_active_order.*
import ua.com.renritra.screen.common.Launcher
import lifecycletools.NonNullObserver
import lifecycletools.subscribeWithLifecycle
import mapevents.MapCameraEvent
import mapstate.MapState
import ua.com.renritra.domain.util.error.ApiException
import notificationcommands.HideNotification
import notifications.CancelAfterDriverFoundNotification
import notifications.CancelUnavailableNotification
import notifications.DriverFoundNotification
import notifications.OrderChangeApprovedNotification
import notifications.OrderChangeRejectedNotification
import notifications.PaymentTypeChangeInProgressNotification
import ua.com.renritra.view.notification.notifications.ReportAccidentNotification
import notifications.SosSentNotification
import orderargs.getOrderDraft
import app.extras.getOrderAction as getPendingAction
import app.extras.getFromPush as isOpenedFromPush
import app.extras.isSharedOrder as isShared
import app.extras.putSharedOrder as putIsShared
import orderargs.putOrderDraft
import order.socket.events.OrderChangeRequestRejectedEvent
import app.order4.OrderSystem
import app.order4.OrderAction as PendingAction
import app.order4.NotificationKind as PushNotification
import activeorder3.ActiveOrderAdapter
import app.order.ui.ActiveOrderState
import app.order.ui.OrderCardType
import ordermodel.RideOrderDraft
import app.order.ui.HelpOption
import orderstatus.currencySymbol
import app.ride.support.isArchived
import app.ride.support.isCanceled
import orderstatus.isCanceledBySystem
import orderstatus.isCanceledByUser
import app.ride.support.isCompleted
import orderstatus.isDriverArrived
import orderstatus.isDriverFound
import orderstatus.isDriverOnTheWay
import orderstatus.isFinished
import orderstatus.isInProgress
import orderstatus.isSearchFinished
import orderstatus.isTerminated
import orderstatus.price
import app.mapping.NetworkMonitor as NetworkStateObserver
import app.mapping.OrderTextFormatter
import orderutil.getSharedTripMessage
import app.mapping.toPresentation as toChatDriver
import app.mapping.toEstimateModel as toChatVehicle
import org.kodein.di.generic.instance
import navigation.ScreenLauncher
import orderui2.OrderEventHandler
import app.ui.popup.NotificationHub

import app.changeprice.ActiveOrderChangePriceSheet
import app.notification.toNotificationItems as toBroadcastNotifications
import broadcast.BaseBroadcastReceiver
import broadcast.register
import broadcast.unregister
import ui.recycler.ItemAdapter
import resourcetools.localizedString
import rxtools.disposeWith
import app.rx.schedulers.ioToMainSingle as doOnIOSubscribeOnMain
import app.safety.SafetyBottomSheet
import screen.ActiveOrderScreen
import sheetbehavior.animateHint
import ua.com.renritra.util.collapse
import ua.com.renritra.util.expand
import ua.com.renritra.util.isCollapsed
import ua.com.renritra.util.isExpanded
import sheethost.BottomSheetHost
import sos.SosActiveBottomSheetHelper
import sos.SosBottomSheetHelper
import app.support.SupportBottomSheetHelper
import ua.com.renritra.R
import ua.com.renritra.base.data.analytics.lorrovia.LorroviaWrapper
import app.payment.model.AppStateProvider
import resource.Resource
import ua.evrivel.base.BaseActivity
import ua.com.renritra.base.presentation.screen.flow.EvrivelMapStateSelector
import ua.com.renritra.screen.activeorder.ActiveOrderNavigator
import ua.com.renritra.base.presentation.util.ui.recycler.UnhideableBottomSheetBehavior
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DoubleCancelGroup
import ua.com.renritra.domain.models.order.CancelOrderResult
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.cancel.CancelReasons
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.domain.util.error.OrderChangeRejectReason
import ua.com.renritra.screen.activeorder.ActiveOrderViewModel
import app.ride2.CashDiscountEligibility as ShouldShowChangePaymentTypeButtonUseCase
import app.holiday.HolidayResourceHelper
import viewanimation.animateIn
import viewanimation.animateOut
import viewanimation.animateRotation
import viewtools.dimenPx
import app.ui.ext.hide
import viewtools.isDisplayed
import app.ui.ext.setBackgroundColorRes
import viewtools.setVisibleOrGone
import app.ui.ext.show

class ActiveOrderFragment :
    AbsMvvmFragment<ActiveOrderViewModel>(R.layout.fragment_active_order),
    ItemAdapter.OnItemClickListener<OrderCardType>,
    ReportAccidentListener,
    ActiveOrderAdapter.Listener,
    NetworkStateObserver.NetworkStateListener,
    ActiveOrderScreen,
    BottomSheetHost {

    /**
     * Set once onOrderCanceled has left the screen, so later cancel signals return early and
     * leaveActiveOrder plus the cancel notification run at most once per fragment instance.
     */
    private var isOrderClosed = false
    /**
     * Built lazily by renderOrderData on the first successful render and cleared in onDestroyView.
     * While it is null, showOrder does not resubscribe and the click handlers that read
     * adapter?.activeOrder do nothing.
     */
    internal var adapter: ActiveOrderAdapter? = null
    /**
     * Cancelled before every resubscribe in onViewCreated and showOrder, so only one order stream
     * feeds onOrderUpdated at a time.
     */
    private var orderUpdatesSubscription: Cancellable? = null
    /**
     * A null value means not subscribed. Both onOrderLoading and onResume call
     * subscribePushNotifications, and this null check keeps them from subscribing twice.
     */
    private var pushNotificationsSubscription: Cancellable? = null
    /**
     * Assigned in setupBottomSheet during onViewCreated. Anything that reads it earlier, such as
     * renderOrderStatus or onViewStateRestored, throws.
     */
    internal lateinit var bottomSheetPanel: UnhideableBottomSheetBehavior
    /**
     * Holds the most recently opened secondary sheet. Opening another one overwrites the reference
     * without collapsing the old one, and isBottomSheetShown and hideBottomSheet only look at this
     * latest sheet.
     */
    private var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * True from an intercepted ACTION_DOWN until the next ACTION_UP. While it is set, onListTouch
     * keeps sending the gesture to the map even after the finger leaves the first item's area.
     */
    private var isTouchIntercepted = false
    /**
     * Set when a completed own order opens the rating screen. From then on, showOrder ignores
     * requests to show another order.
     */
    private var isRatingOpened = false
    /**
     * True while a rider-initiated cancel request is running. While it is set, a "canceled" status
     * leads to onOrderCanceled and an empty map instead of the canceled map state. It is reset on
     * failure and on success, except when a superapp delivery cancellation has started.
     */
    private var isCancelling = false
    /**
     * These four sets are written to the saved-state Bundle and read back in restoreState, so a
     * recreated fragment keeps them. An empty set is used when nothing was saved.
     */
    private lateinit var driverDisabilitiesNotifications: HashSet<String>
    private lateinit var idleNotifications: HashSet<String>
    /**
     * Keyed by event.requestId, so each approved or rejected change request shows its notification
     * and analytics event only once, including across recreation.
     */
    private lateinit var orderChangeApprovedNotifications: HashSet<String>
    private lateinit var orderChangeRejectedNotifications: HashSet<String>
    /**
     * Kept as a field so onDestroyView can unregister it and onViewStateRestored can replay the
     * restored state through it. Removal is guarded with isInitialized because it is only set in
     * setupBottomSheet.
     */
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /**
     * Registered in onResume and unregistered in onPause, so the two actions are only handled
     * while the screen is resumed.
     */
    private val broadcastReceiver = object : BaseBroadcastReceiver("com.lorrovia.closeCampaign", "com.lorrovia.closeForm") {
        override fun onReceive(context: Context?, intent: Intent?) {
            // When the Lorrovia campaign or form closes, the panel is anchored again 100 ms later.
            // The attach call returns false and does nothing if the view is already gone.
            rvBottomSheetList.postDelayed({ attachButtonsPanelToAnchor() }, 100L)
        }
    }

    /**
     * Each dependency is looked up in the Kodein container on first access, through `by
     * instance()`.
     */
    private val resourceHelper: HolidayResourceHelper by instance()
    private val screenLauncher: ScreenLauncher by instance()
    private val lorroviaWrapper: LorroviaWrapper by instance()
    private val appStateProvider: AppStateProvider by instance()
    private val remoteConfigSection: DataSource.RemoteConfigSection by instance()
    private val shouldShowChangePaymentTypeButtonUseCase: ShouldShowChangePaymentTypeButtonUseCase by instance()

    /**
     * A single instance for the whole fragment, handed to every adapter that renderOrderData
     * builds. It is stopped in onDestroyView even though the next view's adapter receives the same
     * ticker.
     */
    private val countdownTicker = CountdownTicker()

    /**
     * Written on every sheet state change and starts as true, so touch forwarding in onListTouch
     * works before the first state callback arrives.
     */
    private var isBottomSheetCollapsed = true

    /**
     * Passed to ActiveOrderChangePriceSheet. Progress and errors go to this fragment's own
     * handlers.
     */
    private val priceChangeListener = object : ActiveOrderChangePriceSheet.PriceChangeListener {
        // The sheet reports the end of its request (changed or not): the order is reloaded.
        override fun hideProgress() {
            viewModel.onOrderPriceChanged()
            this@ActiveOrderFragment.hideProgress()
        }

        override fun showProgress() {
            this@ActiveOrderFragment.showProgress()
        }

        override fun showError(throwable: Throwable) {
            this@ActiveOrderFragment.showError(throwable)
        }
    }

    /**
     * Handed to the idle-order sheet inside a WeakReference. Because this field holds it strongly,
     * it stays reachable as long as the fragment does.
     */
    private val idleOrderListener = object : IdleOrderBottomSheetHelper.Listener {
        override fun onRequestStarted() {
            showProgress()
        }

        override fun onRequestFinished() {
            hideProgress()
        }

        override fun onError(e: Throwable) {
            showError(e)
        }
    }

    /**
     * A confirmed cancel from CancelOrderDialog leads on to the reason sheet rather than
     * cancelling directly. If no order is loaded yet, the confirmation is dropped.
     */
    private val cancelConfirmationListener = object : CancelConfirmationListener {
        override fun onCancelConfirmed() {
            val order = viewModel.getCurrentActiveOrder()
            if (order != null) {
                loadCancelReasons(order)
            }
        }
    }

    private val cancelReasonListener = object : CancelOrderSheet.CancelReasonListener {
        // The currency argument is not used. Only the selected reason reaches cancelOrder.
        override fun onReasonSelected(currency: String, cancelReason: UserOrderCancelReason) {
            cancelOrder(cancelReason)
        }
    }

    /**
     * Holds the endlessly repeating safety-icon rotation started in startSafetyIconAnimation.
     * Because it never finishes by itself, onDestroyView ends and cancels it.
     */
    private val fakeStatusTimerAnimator = AnimatorSet()

    private val supportBottomSheetListener = object : SupportBottomSheetHelper.SupportListener {
        override fun onItemSelected(item: StoreLink) {
            openMessenger(item)
        }
    }

    private val safetyListener = object : SafetyBottomSheet.SafetyItemListener {
        override fun onItemSelected(item: HelpOption) {
            onSafetyItemClick(item)
        }
    }

    /**
     * The SOS sheet's cancel path joins the normal cancel flow through onCancelOrderClick, so
     * confirmation and reason steps still apply.
     */
    private val sosListener = object : SosBottomSheetHelper.Listener {
        override fun onCancelRideClick() {
            viewModel.trackSosEvent("main_screen_sos_cancel_button_tap")
            val order = viewModel.getCurrentActiveOrder()
            if (order != null) {
                onCancelOrderClick(order)
            }
        }

        override fun onSendSosClick() {
            runIfAttached {
                // Added with addDisposable, so the send request lives until the fragment is
                // destroyed rather than until the view is. The success path collapses the sheet
                // and may request the location.
                addDisposable(viewModel.sendSos(orderUid).subscribe({ onSosSent() }, ::onSosError))
            }
        }
    }

    private val sosActiveListener = object : SosActiveBottomSheetHelper.Listener {
        override fun onClearClick() {
            viewModel.trackSosEvent("main_screen_sos_button_clear")
        }
    }

    /**
     * Both actions log a charity event before leaving the screen, one for the donation screen and
     * one for the help link opened in the browser.
     */
    private val charityListener = object : CharityAndHelpSheet.CharityAndHelpListener {
        override fun onSupportCitizensClicked() {
            viewModel.trackCharityEvent("bottom_sheet_charity_and_help_cell_title")
            ActivityNavigator.openDonation(requireActivity())
        }

        override fun onDonateLinkClicked() {
            viewModel.trackCharityEvent("help_army_title")
            Launcher.startBrowser(requireContext(), viewModel.getHelpArmyUrl())
        }
    }

    /**
     * Evaluated on every access by casting the host activity, so the activity must implement
     * EvrivelMapStateSelector. When the fragment is detached, the cast of a null activity throws.
     */
    private val mapStateSelector: EvrivelMapStateSelector
        get() = activity as EvrivelMapStateSelector

    /**
     * Also a fresh cast of the host activity on each access, so the host must implement
     * ActiveOrderNavigator.
     */
    private val navigator: ActiveOrderNavigator
        get() = activity as ActiveOrderNavigator

    /**
     * Read from arguments on every access, so a value written by showOrder or cleared in
     * onOrderLoaded is seen immediately. Like orderUid, it throws through `!!` if arguments were
     * never set.
     */
    private val pendingAction: PendingAction?
        get() = pendingActionOf(arguments)

    override val orderUid: String
        get() = orderUidOf(arguments)

    /**
     * A Loading result may carry a cached state that is rendered at once. Success and Error both
     * hide the progress that Loading showed.
     */
    private fun onOrderUpdated(resource: Resource<ActiveOrderState>) {
        when (resource) {
            is Resource.Loading -> onOrderLoading(resource.value)
            is Resource.Success -> onOrderLoaded(resource.data)
            is Resource.Error -> onOrderLoadingFailed(resource.exception)
        }
    }

    private fun subscribeOrderChangeEvents() {
        // Tied to the fragment's lifetime. Approved and rejected change requests both arrive as
        // the same event type and are told apart in handleOrderChangeEvent.
        addDisposable(
            viewModel
                .subscribeOrderChangeEvent()
                .subscribe(::handleOrderChangeEvent, ::defaultErrorHandle)
        )
    }

    // Forwards touches on the transparent top of the list to the map while the sheet is collapsed
    private fun onListTouch(event: MotionEvent): Boolean {
        // While a secondary sheet is open, returning false leaves every touch to normal handling.
        if (bottomSheetHelper?.isExpanded() == true) {
            return false
        }
        val layoutManager = rvBottomSheetList?.layoutManager as? LinearLayoutManager
        // Only adapter position 0 is tested. If that item is not laid out, for example after
        // scrolling, nothing is forwarded.
        val firstItem = layoutManager?.findViewByPosition(0) ?: return false
        val itemRect = Rect()
        val listRect = Rect()
        firstItem.getGlobalVisibleRect(itemRect)
        rvBottomSheetList.getGlobalVisibleRect(listRect)
        // Because && binds tighter than ||, this reads as (inside the first item, that item not
        // VISIBLE, and the sheet collapsed) or a gesture already intercepted. So once a DOWN was
        // taken, every later MOVE goes to the map wherever it lands.
        if (itemRect.contains(event.rawX.toInt(), event.rawY.toInt()) && firstItem.visibility != View.VISIBLE && isBottomSheetCollapsed || isTouchIntercepted) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                isTouchIntercepted = true
            }
            // ACTION_UP ends the forwarded gesture and is dispatched like the rest, so the map
            // gets the whole gesture including this UP.
            if (event.action == MotionEvent.ACTION_UP) {
                isTouchIntercepted = false
            }
            mapStateSelector.dispatchTouch(event)
            return true
        }
        // A gesture that started outside the forwarded area still clears the flag on its UP, so a
        // stale value cannot capture the next gesture.
        if (event.action == MotionEvent.ACTION_UP) {
            isTouchIntercepted = false
        }
        return false
    }

    private fun subscribePushNotifications() {
        if (pushNotificationsSubscription == null) {
            // Bound to the fragment lifecycle by subscribeWithLifecycle. The returned Cancellable
            // is kept so onPause can stop it early.
            pushNotificationsSubscription = subscribeWithLifecycle(viewModel.observePushNotifications(), ::handleIncomingPushNotifications)
        }
    }

    private fun logContactDriverAttempt() {
        viewModel.trackEvent("contact_button clicked")
        viewModel.trackEvent("Contact Driver Attempt")
    }

    /**
     * A null or unrecognised reason maps to the generic failure text through the else branch.
     */
    private fun getOrderChangeRejectMessage(reason: String?): String =
        when (OrderChangeRejectReason.find(reason)) {
            OrderChangeRejectReason.DRIVER_REJECTED -> localizedString(R.string.pseudo_push_description_order_change_driver_rejected)
            OrderChangeRejectReason.HOLD_REJECTED -> localizedString(R.string.pseudo_push_description_order_change_hold_rejected)
            OrderChangeRejectReason.PROCESSING_TIMEOUT -> localizedString(R.string.pseudo_push_description_order_change_timeout)
            else -> localizedString(R.string.pseudo_push_description_order_change_failed_unknown)
        }

    /**
     * Nothing is tracked or opened when the driver cannot be mapped to a chat driver. A missing
     * vehicle is passed on as null.
     */
    private fun openChatWithDriver(activeOrder: ActiveOrderState, fromPush: Boolean) {
        val chatDriver = activeOrder.driver?.toChatDriver()
        val chatVehicle = activeOrder.vehicle?.toChatVehicle()
        if (chatDriver != null) {
            viewModel.trackChatEvent("contact_with_driver_chat_tap", fromPush)
            pseudoPushView?.hide()
            // The pseudo-push banner is hidden before the chat opens, so it is not still showing
            // when the rider returns.
            ActivityNavigator.openChat(requireActivity(), orderUid, chatDriver, chatVehicle, OrderSystem.RIDE)
        }
    }

    /**
     * The survey is shown only while the app is in the foreground and the order's driver is found.
     * The event name comes from the view model for this order.
     */
    private fun showDriverFoundSurvey(activeOrder: ActiveOrderState, userInfo: UserInfo) {
        if (appStateProvider.isInForeground()) {
            if (activeOrder.order?.isDriverFound() == true) {
                showLorroviaSurvey(viewModel.getSurveyEvent(activeOrder.order), userInfo)
            }
        }
    }

    private fun renderOrderData(citySettings: CitySettings, activeOrder: ActiveOrderState) {
        // The adapter captures the city's chat flag and the view model's features, car types and
        // settings once, at first render. Later renders only submit new state, so those values are
        // not refreshed for this view.
        if (adapter == null) {
            adapter = ActiveOrderAdapter(
                activity as OrderEventHandler,
                this,
                resourceHelper,
                viewModel.getOrderFeatures(),
                viewModel.getCarTypes(),
                viewModel.getOrderSettings(),
                citySettings.isChatEnabled,
                shouldShowChangePaymentTypeButtonUseCase,
                countdownTicker
            ).apply { setClickListener(this@ActiveOrderFragment) }
            rvBottomSheetList.adapter = adapter
            // Resumes the enter transition that onViewCreated postponed, once the list first lays
            // out with real data.
            startTransitionOnPreDraw()
        }
        adapter?.submitActiveOrder(activeOrder)
        renderOrderStatus(activeOrder)
        viewModel.trackOrderRendered()
    }

    /**
     * The hint animation plays only when the view model still allows it, and onExpandedOnArrival
     * is reported right after so the view model can stop it from repeating.
     */
    private fun expandBottomSheetOnArrival(order: RideHailingActiveOrder) {
        if (order.isDriverArrived() && viewModel.shouldExpandOnArrival()) {
            flBottomSheetList.animateHint(bottomSheetPanel)
            viewModel.onExpandedOnArrival()
        }
    }

    /**
     * The result is null when this runs from a status update rather than a cancel response. The
     * use case then decides from the order alone.
     */
    private fun notifyCancelAfterDriverFound(result: CancelOrderResult?) {
        val order = viewModel.getCurrentActiveOrder()
        if (ShouldNotifyCancelAfterDriverFoundUseCase().execute(order, result?.driverWasFound)) {
            notificator.send(CancelAfterDriverFoundNotification(requireActivity()))
        }
    }

    /**
     * While the sheet is expanded, the buttons panel is freed from anchor_view and placed at the
     * bottom. attachButtonsPanelToAnchor restores the anchor when the sheet collapses.
     */
    private fun detachButtonsPanelFromAnchor() {
        val params = flButtonsPanel.layoutParams as CoordinatorLayout.LayoutParams
        params.anchorId = View.NO_ID
        params.anchorGravity = Gravity.BOTTOM
        flButtonsPanel.layoutParams = params
    }

    private fun unsubscribePushNotifications() {
        // Cancelling and nulling the handle lets the next onResume subscribe again. The view model
        // is told to stop its own push source as well.
        pushNotificationsSubscription?.cancel()
        pushNotificationsSubscription = null
        viewModel.unsubscribePushNotifications()
    }

    private fun onCancelUnavailable() {
        bottomSheetHelper?.collapse()
        notificator.send(CancelUnavailableNotification(requireContext()))
    }

    private fun onCancelRejectedDriverFound() {
        bottomSheetHelper?.collapse()
        leaveActiveOrder()
    }

    /**
     * On first creation the Bundle is null, so every set starts empty.
     */
    private fun restoreState(bundle: Bundle?) {
        driverDisabilitiesNotifications = bundle?.getSerializableHashSet("STATE_DRIVER_DISABILITY_PUSH") ?: HashSet()
        idleNotifications = bundle?.getSerializableHashSet("STATE_IDLE_PUSH") ?: HashSet()
        orderChangeApprovedNotifications = bundle?.getSerializableHashSet("STATE_ORDER_CHANGED") ?: HashSet()
        orderChangeRejectedNotifications = bundle?.getSerializableHashSet("STATE_ORDER_CHANGE_REJECTED") ?: HashSet()
    }

    private fun updatePeekHeight(activeOrder: ActiveOrderState) {
        // A collapsed sheet whose state asks for a jump update is expanded first. The peek height
        // is then recomputed on every render from the state, the shared flag and the two
        // experiment groups.
        if (bottomSheetPanel.isCollapsed() && activeOrder.needsJumpUpdate) {
            bottomSheetPanel.expand()
        }
        bottomSheetPanel.peekHeight = OrderTextFormatter.peekHeight(
            activeOrder,
            requireContext(),
            viewModel.isSharedOrder(),
            viewModel.getServicesGroup(),
            viewModel.getCancelBtnGroup()
        )
    }

    /**
     * Calls viewModel.onCleared() directly, renders the order one last time and puts the map into
     * the completed state with the shared flag.
     */
    private fun showCompletedSharedOrder(activeOrder: ActiveOrderState) {
        viewModel.onCleared()
        requestRenderOrderData(activeOrder)
        mapStateSelector.setState(MapState.Order.Completed(activeOrder.requireOrder, viewModel.isSharedOrder()))
    }

    private fun leaveActiveOrder() {
        // When the screen was opened from an order draft, the rider goes back to order creation
        // with that draft, which may hold a cost updated by updateOrderDraftCost. Otherwise the
        // app returns to the main screen and resets the map.
        val orderDraft = orderDraftOf(arguments)
        if (orderDraft != null) {
            navigator.openOrderCreation(orderDraft)
        } else {
            navigator.openMain()
            mapStateSelector.resetState()
        }
    }

    private fun updateActionButtonsVisibility(isListScrolled: Boolean = false) {
        // The close button and the more button are mutually exclusive, and all three buttons are
        // hidden while the sheet is expanded. For example, with close enabled and the sheet
        // collapsed, btActiveOrderFirstAction shows and btOrderMore hides.
        val isCloseButtonEnabled = viewModel.isCloseButtonEnabled()
        val isNotExpanded = !bottomSheetPanel.isExpanded()
        btActiveOrderFirstAction.isVisible = isCloseButtonEnabled && isNotExpanded
        btOrderMore.isVisible = !isCloseButtonEnabled && isNotExpanded
        btCharity.isVisible = viewModel.isCharityEnabled() && isNotExpanded
    }

    private fun saveState(bundle: Bundle) {
        bundle.putSerializable("STATE_DRIVER_DISABILITY_PUSH", driverDisabilitiesNotifications)
        bundle.putSerializable("STATE_IDLE_PUSH", idleNotifications)
        bundle.putSerializable("STATE_ORDER_CHANGED", orderChangeApprovedNotifications)
        bundle.putSerializable("STATE_ORDER_CHANGE_REJECTED", orderChangeRejectedNotifications)
    }

    private fun showPromoIfNeeded(order: RideHailingActiveOrder) {
        // The promo is marked as shown before the dialog opens.
        if (viewModel.shouldShowPromo(order)) {
            viewModel.onPromoShown()
            Launcher.Dialogs.showPromoDialog(requireActivity())
        }
    }

    private fun startTransitionOnPreDraw() {
        rvBottomSheetList.doOnPreDraw { startPostponedEnterTransition() }
    }

    /** Whether the order the screen shows has been loaded. */
    fun checkOrderLoaded(): Boolean = viewModel.getCurrentActiveOrder() != null

    private fun updateMapActions(activeOrder: ActiveOrderState) {
        // Visibility of the three map buttons comes straight from uiData. The safety button is
        // computed separately from the order itself.
        ibDriverCenterAction.setVisibleOrGone(activeOrder.uiData.driverLocationButton)
        ibSosAction.setVisibleOrGone(activeOrder.uiData.sosButton)
        ibRouteCenterAction.setVisibleOrGone(activeOrder.uiData.routeLocationButton)
        updateSafetyAction(activeOrder)
    }

    private fun handleIncomingPushNotifications(notifications: List<PushNotification>) {
        // Each push is converted into a broadcast notification item and posted to the shared
        // NotificationHub in the order received.
        val broadcastNotifications = notifications.toBroadcastNotifications(requireContext())
        broadcastNotifications.forEach(NotificationHub.instance::post)
    }

    private fun showLorroviaSurvey(event: String, userInfo: UserInfo) {
        // The fragment manager and icons are set on the shared survey wrapper right before each
        // send, so the latest activity's manager is used.
        with(lorroviaWrapper) {
            setFragmentManager(requireActivity().supportFragmentManager)
            setRatingIcons(R.drawable.ic_star_yellow_lorrovia, R.drawable.ic_star_grey_lorrovia)
            sendEvent(requireContext(), event, userInfo)
        }
    }

    private fun updateOrderDraftCost(order: RideHailingActiveOrder) {
        // Only screens opened with a draft carry a draft to keep in sync. Otherwise nothing
        // happens.
        val orderDraft = orderDraftOf(arguments) ?: return
        updateOrderDraft(orderDraft, order.cost?.extraCost)
    }

    private fun handleOrderChangeEvent(event: OrderChangeRequestRejectedEvent) {
        // Any progress notification for a payment-type change is hidden first. A null reason
        // counts as approved, and any reason counts as rejected.
        notificator.send(HideNotification(PaymentTypeChangeInProgressNotification::class.java))
        if (event.reason == null) {
            onOrderChangeApproved(event)
        } else {
            onOrderChangeRejected(event)
        }
    }

    private fun updateSafetyAction(activeOrder: ActiveOrderState) {
        val order = activeOrder.order
        // Safety is offered only for the rider's own order that is not finished, and only once an
        // order is present.
        val isSafetyVisible = order != null && !order.isFinished() && activeOrder.isOwnOrder
        flSafetyAction.setVisibleOrGone(isSafetyVisible)
    }

    private fun onOwnOrderUpdated(activeOrder: ActiveOrderState) {
        // The branches are checked in order: completed opens rating, canceled or canceled-by-user
        // counts as closed only while this screen is cancelling, archived is always closed, and
        // everything else is rendered. A system cancel during a ride therefore still renders, and
        // the map shows the canceled state.
        val order = activeOrder.requireOrder
        val userInfo = viewModel.getUserInfo()
        updateOrderDraftCost(order)
        if (order.isCompleted()) {
            isRatingOpened = true
            viewModel.onCleared()
            pseudoPushView?.hide()
            navigator.openRating(order.UID, OrderSystem.RIDE)
        } else if (order.isCanceled() && isCancelling) {
            onOrderCanceled()
        } else if (order.isCanceledByUser() && isCancelling) {
            onOrderCanceled()
        } else if (order.isArchived()) {
            onOrderCanceled()
        } else {
            requestRenderOrderData(activeOrder)
        }
        // Runs after every branch, including after navigating to rating or away.
        showDriverFoundSurvey(activeOrder, userInfo)
        // Observers from earlier own-order updates are removed first, so only one observer is
        // active on the same LiveData for this view.
        viewModel.observeDriverFound().removeObservers(viewLifecycleOwner)
        viewModel.observeDriverFound().observe(viewLifecycleOwner, driverFoundObserver(userInfo))
    }

    private fun showCanceledMapState(activeOrder: ActiveOrderState) {
        val order = activeOrder.order
        if (order != null) {
            // A system cancel and a rider cancel use different map states.
            if (order.isCanceledBySystem()) {
                mapStateSelector.setState(MapState.Order.CanceledBySystem(activeOrder.requireOrder))
            } else {
                mapStateSelector.setState(MapState.Order.Canceled(activeOrder.requireOrder))
            }
        }
    }

    private fun renderOrderStatus(activeOrder: ActiveOrderState) {
        val order = activeOrder.order
        // Before the order arrives, only the loading peek height is set and the buttons and map
        // are left unchanged.
        if (order == null) {
            bottomSheetPanel.peekHeight = requireContext().dimenPx(R.dimen.active_order_peek_height_loading)
            return
        }
        updatePeekHeight(activeOrder)
        updateMapActions(activeOrder)
        updateActionButtonsVisibility()
        // For these statuses the pseudo-push banner is stale and is hidden. "processing" then
        // falls through to the Searching map state below.
        when (order.status) {
            "processing", "canceled", "completed" -> pseudoPushView?.hide()
        }
        when (order.status) {
            "accepted" -> showAcceptedMapState(activeOrder)
            "completed" -> showCompletedMapState(order)
            "arrived" -> showArrivedMapState(activeOrder)
            "canceled" -> if (isCancelling) {
                mapStateSelector.setState(MapState.Empty)
            } else {
                showCanceledMapState(activeOrder)
            }
            "running" -> showRunningMapState(activeOrder)
            else -> mapStateSelector.setState(MapState.Order.Searching(order))
        }
    }

    private fun onSharedOrderUpdated(activeOrder: ActiveOrderState) {
        // The branches are checked in order: in progress renders, completed on a shared view shows
        // the completed screen, and completed or finished otherwise leaves. A state matching none
        // of them does nothing.
        val order = activeOrder.requireOrder
        if (order.isInProgress()) {
            requestRenderOrderData(activeOrder)
        } else if (order.isCompleted() && viewModel.isSharedOrder()) {
            showCompletedSharedOrder(activeOrder)
        } else if (order.isCompleted() || order.isFinished()) {
            leaveActiveOrder()
        }
    }

    private fun showAcceptedMapState(activeOrder: ActiveOrderState) {
        // The view model is told about the acceptance every time an accepted status renders,
        // before the map state is set.
        viewModel.onOrderAccepted()
        mapStateSelector.setState(MapState.Order.Accepted(activeOrder.requireOrder, viewModel.isSharedOrder()))
    }

    private fun onSosError(error: Throwable) {
        // When the server says an SOS is already active, the active-SOS sheet replaces the send
        // sheet. Any other error goes to the default handler.
        if (error is ApiException && error.isSosAlreadyActive()) {
            bottomSheetHelper?.collapse()
            showSosActiveBottomSheet()
        } else {
            defaultErrorHandle(error)
        }
    }

    private fun onSosSent() {
        bottomSheetHelper?.collapse()
        notificator.send(SosSentNotification(requireContext()))
        // Without location permission only the notification is shown. With it, every non-null
        // location the LiveData emits while the view lives is sent, not just the first one.
        if (isLocationPermissionGranted()) {
            requestLocation { location -> viewModel.sendSosLocation(location) }
        }
    }

    private fun notifyDriverFound(order: RideHailingActiveOrder) {
        // The notification is deduplicated by driver uid in the view model. When the uid is null,
        // nothing is recorded, so the notification is sent again on the next update that reaches
        // here.
        if (order.isDriverFound() && !isDriverNotificationShown(order)) {
            val driverId = order.driver?.uid
            if (driverId != null) {
                viewModel.setDriverNotificationShown(driverId)
            }
            notificator.send(DriverFoundNotification(requireContext()))
        }
    }

    private fun updateOrderDraft(orderDraft: OrderDraft, extraCost: Float?) {
        // Only delivery and ride drafts are updated. An unchanged cost, or any other draft type,
        // yields null and leaves the arguments untouched.
        val updatedDraft: OrderDraft? = when (orderDraft) {
            is DeliveryOrderDraft -> updateDeliveryDraftCost(orderDraft, extraCost)
            is RideOrderDraft -> updateRideDraftCost(orderDraft, extraCost)
            else -> null
        }
        if (updatedDraft != null) {
            arguments?.putOrderDraft(updatedDraft)
        }
    }

    private fun applyExpandedButtonsStyle() {
        // The dark translucent panel and the white close icon match the darkened background shown
        // while the sheet is expanded.
        flButtonsPanel.setBackgroundColorRes(R.color.uk_graphite_alpha_60)
        btActiveOrderFirstAction.setBackgroundResource(R.drawable.selector_ripple_button_circle_normal_dark)
        btActiveOrderFirstAction.setImageResource(closeIconRes(true))
        updateActionButtonsVisibility()
    }

    private fun applyCollapsedButtonsStyle() {
        // The transparent panel and the dark close icon are used over the map while the sheet is
        // collapsed.
        flButtonsPanel.setBackgroundColorRes(android.R.color.transparent)
        btActiveOrderFirstAction.setBackgroundResource(R.drawable.selector_ripple_button_circle_normal_white)
        btActiveOrderFirstAction.setImageResource(closeIconRes(false))
        updateActionButtonsVisibility()
    }

    private fun setupBottomSheet() {
        // Holds the last state as STATE_EXPANDED or -1. It lets the collapse handlers run exactly
        // once, on the first state change after leaving expanded.
        var lastState = -1
        bottomSheetPanel = BottomSheetBehavior.from(flBottomSheetList) as UnhideableBottomSheetBehavior
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            private var lastSlideOffset = 0f

            private fun updateViews(slideOffset: Float) {
                // buttonsAlpha is 1 - 2 * offset, with negative offsets treated as 0. Offset 0
                // gives 1, offset 0.25 gives 0.5, and offset 0.5 or more gives 0 or less, so the
                // buttons are fully faded by half-way.
                val buttonsAlpha = buttonsAlpha(slideOffset)
                btActiveOrderFirstAction.alpha = buttonsAlpha
                // Only the fully expanded offset of 1 hides the panel. Any other offset shows it
                // and animates the first action back in.
                if (slideOffset != 1f) {
                    btActiveOrderFirstAction.animateIn()
                    flButtonsPanel.show()
                } else {
                    flButtonsPanel.hide()
                }
                ibDriverCenterAction.alpha = buttonsAlpha
                ibRouteCenterAction.alpha = buttonsAlpha
                flSafetyAction.alpha = buttonsAlpha
                ibSosAction.alpha = buttonsAlpha
                // darkAlpha is 2 * offset - 1. Offset 0.75 gives 0.5, and offset 0.5 or below
                // gives 0 or less, which also turns the view GONE so it stops drawing and taking
                // touches.
                val darkAlpha = darkBackgroundAlpha(slideOffset)
                flDarkBG.alpha = darkAlpha
                flDarkBG.setVisibleOrGone(darkAlpha > 0f)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Repeated identical offsets are skipped, which avoids redundant view updates.
                if (lastSlideOffset != slideOffset) {
                    updateViews(slideOffset)
                }
                lastSlideOffset = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanding triggers the expand handlers. Any following state, whether dragging,
                // settling or collapsed, triggers the collapse handlers once.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    onBottomSheetExpanded()
                    lastState = BottomSheetBehavior.STATE_EXPANDED
                } else if (lastState == BottomSheetBehavior.STATE_EXPANDED) {
                    onBottomSheetCollapsed()
                    lastState = -1
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // A hidden sheet is pulled back to collapsed 300 ms later, so the order sheet
                    // never stays hidden.
                    rvBottomSheetList.postDelayed({ bottomSheetPanel.collapse() }, 300L)
                }
                isBottomSheetCollapsed = newState == BottomSheetBehavior.STATE_COLLAPSED
            }

            // Dark background fades in over the upper half of the slide
            private fun darkBackgroundAlpha(slideOffset: Float): Float = 2 * max(slideOffset, 0f) - 1

            // Map buttons fade out over the lower half of the slide
            private fun buttonsAlpha(slideOffset: Float): Float = -2 * max(slideOffset, 0f) + 1
        }
        bottomSheetCallback = callback
        bottomSheetPanel.addBottomSheetCallback(callback)
    }

    private fun shareTrip(sharedUid: String) {
        // The share message needs the city's support number. It is built with `!!` on the current
        // order, so the order must be loaded when the callback runs.
        addDisposable(
            viewModel
                .getCitySettings()
                .map { it.customerServiceNumber }
                .subscribe(
                    {
                        val msg = getSharedTripMessage(
                            requireContext(),
                            viewModel.getCurrentActiveOrder()!!,
                            sharedUid,
                            it,
                            viewModel.isNewShareTripLinkEnabled()
                        )
                        Launcher.startShareActivity(requireContext(), msg)
                    },
                    ::defaultErrorHandle
                )
        )
    }

    private fun setupClickListeners() {
        ibRouteCenterAction.setOnClickListener {
            // The route button spins and the map recenters on the route. handleMapCameraEvent
            // later animates the button out once the route is centered.
            ibRouteCenterAction.animateRotation(true)
            mapStateSelector.centerRoute()
            viewModel.trackEvent("Find Route")
        }
        ibDriverCenterAction.setOnClickListener {
            mapStateSelector.centerDriver()
            viewModel.trackEvent("Find Driver")
        }
        ibSosAction.setOnClickListener {
            viewModel.trackSosEvent("main_screen_sos_tap")
            showSosBottomSheet()
        }
        flSafetyAction.setOnClickListener {
            // The safety items are fetched on every tap and kept only for the view's lifetime. The
            // sheet opens with whatever list arrives.
            addViewDisposable(
                viewModel.getSafetyItems()
                    .subscribe(
                        ::showBottomSheetSafety,
                        ::defaultErrorHandle
                    )
            )
        }
        // The endless icon rotation and the charity icon are started here together with the
        // listeners, once per view.
        startSafetyIconAnimation()
        updateEmblemDrawable()
    }

    private fun showBottomSheetSafety(items: List<HelpOption>) {
        // Every secondary sheet follows the same pattern: build it, store it in bottomSheetHelper,
        // call start, then expand.
        bottomSheetHelper = SafetyBottomSheet(requireView(), safetyListener, items).apply {
            start()
            expand()
        }
    }

    private fun showSosBottomSheet() {
        bottomSheetHelper = SosBottomSheetHelper(sosListener, remoteConfigSection, requireView()).apply {
            start()
            expand()
        }
    }

    private fun showSupportBottomSheet() {
        // The messenger list is loaded before the sheet opens, and a failure goes to the default
        // error handler.
        addViewDisposable(
            viewModel.getSupportMessengersItems()
                .subscribe(
                    { messengerItems ->
                        bottomSheetHelper = SupportBottomSheetHelper(requireView(), messengerItems, supportBottomSheetListener).apply {
                            start()
                            expand()
                        }
                    },
                    ::defaultErrorHandle
                )
        )
    }

    private fun attachButtonsPanelToAnchor(): Boolean {
        // Returns false without touching anything when there is no view, which matters for the
        // delayed call from the broadcast receiver.
        if (view == null) {
            return false
        }
        val params = flButtonsPanel.layoutParams as CoordinatorLayout.LayoutParams
        params.anchorId = R.id.anchor_view
        params.anchorGravity = Gravity.CENTER_VERTICAL
        flButtonsPanel.layoutParams = params
        return true
    }

    private fun setupRecyclerView() {
        rvBottomSheetList.layoutManager = LinearLayoutManager(requireContext())
        // Item animations are turned off, so each submitted order state redraws in place.
        rvBottomSheetList.itemAnimator = null
        addOnListScrollListener(rvBottomSheetList) { updateActionButtonsVisibility(it) }
        // Both the coordinator and the list send their touches through onListTouch, so the
        // transparent top of the list can pass gestures to the map behind it.
        coordinatorLayout.setOnTouchListener { _, event -> onListTouch(event) }
        rvBottomSheetList.setOnTouchListener { _, event -> onListTouch(event) }
    }

    private fun callDriver(driver: Driver?) {
        // A call starts only when the driver and a phone are present, and only then is success
        // tracked.
        if (driver != null) {
            val phone = driver.phone
            if (phone != null) {
                viewModel.trackEventWithParam("Contact Driver Success", "Type", "Phone")
                Launcher.startCallActivity(requireContext(), phone)
            }
        }
    }

    private fun showDoubleCancelDialog(order: RideHailingActiveOrder) {
        // Confirming goes to onCancelOrderClick, so the confirmation and reason steps can still
        // follow. Tap and shown events carry the experiment group, order id and city.
        Launcher.Dialogs.showDoubleCancelDialog(requireActivity(), object : DoubleCancelDialogListener {
            override fun onConfirm() {
                viewModel.trackEvent("Cancel Search")
                onCancelOrderClick(order)
            }

            override fun onTap(tap: String) {
                viewModel.trackEventWithParams(
                    "gwth_cancel_modal_tap",
                    mapOf(
                        "group" to viewModel.getDoubleCancelGroup().groupName,
                        "order_id" to order.UID,
                        "tap" to tap,
                        "CityID" to viewModel.getCityId()
                    )
                )
            }

            override fun onShown() {
                viewModel.trackEventWithParams(
                    "gwth_cancel_modal",
                    mapOf(
                        "group" to viewModel.getDoubleCancelGroup().groupName,
                        "order_id" to order.UID,
                        "CityID" to viewModel.getCityId()
                    )
                )
            }
        })
    }

    private fun cancelOrder(cancelReason: UserOrderCancelReason? = null) {
        // Set before the request, so status updates that arrive during it are treated as this
        // screen's own cancel. A pending CANCEL_ORDER action calls this with no reason.
        isCancelling = true
        // Progress shows on subscribe. Fragment-scoped disposal keeps the response handled across
        // view recreation.
        addDisposable(
            viewModel.cancelOrder(cancelReason)
                .pauseOnStop()
                .doOnIOSubscribeOnMain()
                .doOnSubscribe { showProgress() }
                .subscribe(
                    { cancelResult ->
                        onCancelOrderRequestSuccess(cancelResult, cancelReason)
                    },
                    ::onCancelOrderRequestFailed
                )
        )
    }

    private fun loadCancelReasons(order: RideHailingActiveOrder) {
        // Reasons depend on car type and order system. A failure is reported through the non-fatal
        // handler and no sheet opens.
        val carType = order.parameters.carType
        val orderSystem = order.orderSystem
        addViewDisposable(
            viewModel.getOrderCancelReasons(carType, orderSystem)
                .subscribe(
                    this::showSelectCancelOrderReasonDialog,
                    this::handleNonFatalError
                )
        )
    }

    private fun updateEmblemDrawable() {
        // Left compound drawable only, chosen by charityIconRes from whether charity is marked.
        btCharity.setCompoundDrawablesWithIntrinsicBounds(charityIconRes(), 0, 0, 0)
    }

    private fun showCancelOrderDialog() {
        // A new dialog is created each time, wired to the shared confirmation listener.
        val dialog = CancelOrderDialog()
        dialog.setCallback(cancelConfirmationListener)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun showCharityBottomSheet() {
        viewModel.trackCharityOpened()
        // Charity is marked as seen before the icon refresh, so the emblem updates as the sheet
        // opens.
        viewModel.setCharitySeen(true)
        updateEmblemDrawable()
        bottomSheetHelper = CharityAndHelpSheet(requireActivity() as BaseActivity, requireView(), charityListener).apply {
            start()
            expand()
        }
    }

    private fun openOrderDetails() {
        // Uses the state last submitted to the adapter. Before the first render the adapter is
        // null and the tap does nothing.
        val order = adapter?.activeOrder?.order
        if (order != null) {
            screenLauncher.openOrderDetails(requireActivity(), order.UID)
        }
    }

    private fun openDriverProfile() {
        val state = adapter?.activeOrder ?: return
        val driver = state.driver ?: return
        viewModel.trackEventWithParam("Driver Profile", "Source", "Active Order")
        // When the car type is missing, an empty string is passed.
        Launcher.startDriverInfoActivity(requireContext(), driver, state.vehicle, state.order?.parameters?.carType.orEmpty())
    }

    private fun openChangePaymentType() {
        // The event carries order and city ids and is tracked only when an order is rendered.
        val order = adapter?.activeOrder?.order
        if (order != null) {
            viewModel.trackEventWithParams(
                "trip_detail_screen_change_payment_type",
                mapOf("order_id" to order.UID, "CityID" to viewModel.getCityId())
            )
            ActivityNavigator.openPaymentTypeChange(requireActivity(), order.UID)
        }
    }

    private fun onOrderChangeApproved(event: OrderChangeRequestRejectedEvent) {
        // The requestId is added to the set after tracking, and the set survives recreation
        // through saveState.
        if (!isOrderChangeApprovedShown(event)) {
            viewModel.trackEventWithParams(
                "order_change_result_success",
                mapOf("order_id" to orderUid, "CityID" to viewModel.getCityId(), "request_id" to event.requestId)
            )
            orderChangeApprovedNotifications.add(event.requestId)
            notificator.send(OrderChangeApprovedNotification(requireContext()))
        }
    }

    private fun openOrderRoute() {
        val order = adapter?.activeOrder?.order
        if (order != null) {
            ActivityNavigator.openRouteChange(requireActivity(), order.UID)
        }
    }

    private fun onOrderChangeRejected(event: OrderChangeRequestRejectedEvent) {
        // The analytics key is lowercased from "Reason", and a null reason is sent as an empty
        // string.
        if (!isOrderChangeRejectedShown(event)) {
            viewModel.trackEventWithParams(
                "order_change_result_declined",
                mapOf(
                    "order_id" to orderUid,
                    "CityID" to viewModel.getCityId(),
                    "request_id" to event.requestId,
                    "Reason".lowercase() to (event.reason ?: "")
                )
            )
            orderChangeRejectedNotifications.add(event.requestId)
            notificator.send(OrderChangeRejectedNotification(requireContext(), getOrderChangeRejectMessage(event.reason)))
        }
    }

    private fun collapseBottomSheet() {
        // The list is scrolled to the top first. The collapse is posted to the next frame, after
        // the scroll.
        rvBottomSheetList.layoutManager?.scrollToPosition(0)
        flButtonsPanel.post { bottomSheetPanel.collapse() }
    }

    private fun contactDriver() {
        // Each tap reads the chat flag. With chat on, the chat opens if the adapter has state;
        // with chat off, an SMS goes to the adapter's driver.
        addViewDisposable(
            viewModel
                .getIsChatEnabled()
                .subscribe(
                    { chatEnabled ->
                        val activeOrder = adapter?.activeOrder
                        if (chatEnabled) {
                            activeOrder?.let {
                                openChatWithDriver(activeOrder, fromPush = false)
                            }
                        } else {
                            contactViaSmsWithDriver(activeOrder?.driver)
                        }
                    },
                    ::defaultErrorHandle
                )
        )
    }

    private fun reportAccident() {
        // This fragment is the dialog's listener, and onReportAccidentConfirmed sends the report.
        viewModel.trackEventWithParam("Report An Accident Tap", "Source", "Active Order")
        Launcher.Dialogs.showReportAccidentDialog(requireActivity(), this)
    }

    private fun contactViaSmsWithDriver(driver: DriverInfo?) {
        // Uses the order UI driver type, unlike callDriver, which takes the ride driver from the
        // view model.
        if (driver != null) {
            val phone = driver.phone
            if (phone != null) {
                viewModel.trackEventWithParam("Contact Driver Success", "Type", "Text")
                Launcher.startSmsActivity(requireContext(), phone)
            }
        }
    }

    private fun goBackToMain() {
        // The view model hears the close before the activity handles back.
        viewModel.onCloseClick()
        requireActivity().onBackPressed()
    }

    private fun showSelectCancelOrderReasonDialog(reasons: CancelReasons) {
        viewModel.trackEvent("Cancel Ride Attempt")
        val view = requireView()
        // An empty symbol is used when no order is rendered.
        val currencySymbol = adapter?.activeOrder?.order?.currencySymbol() ?: ""
        bottomSheetHelper = CancelOrderSheet(view, currencySymbol, reasons.cancelReasons, cancelReasonListener).apply {
            start()
            expand()
        }
    }

    private fun updateDeliveryDraftCost(orderDraft: DeliveryOrderDraft, extraCost: Float?): DeliveryOrderDraft? {
        val cost = orderDraft.cost
        // Costs are compared after truncating to Int. An extraCost of 15.7 becomes 15, so a draft
        // already holding 15 is left alone and null is returned.
        return if (extraCost != null && cost != null && extraCost.toInt() != cost.extraCost) {
            // The stored cost is copied before it is changed, so the draft passed in keeps its
            // original cost object.
            val newCost = cost.copy()
            newCost.extraCost = extraCost.toInt()
            orderDraft.copy(cost = newCost)
        } else {
            null
        }
    }

    private fun onCancelOrderRequestFailed(error: Throwable) {
        // Clearing the flag first means later canceled statuses are no longer treated as this
        // screen's own cancel.
        isCancelling = false
        showError(error)
        hideProgress()
        bottomSheetHelper?.collapse()
        handleNonFatalError(error)
    }

    private fun showSosActiveBottomSheet() {
        // Opened from onSosError when the server reports an SOS already active.
        bottomSheetHelper = SosActiveBottomSheetHelper(sosActiveListener, requireView()).apply {
            start()
            expand()
        }
    }

    private fun updateRideDraftCost(orderDraft: RideOrderDraft, extraCost: Float?): RideOrderDraft? {
        val cost = orderDraft.cost
        // Exact Float comparison against currentExtraCost. Unchanged or missing values return
        // null.
        return if (extraCost != null && cost != null && extraCost != cost.currentExtraCost) {
            orderDraft.copy(cost = cost.copy(extraCost = extraCost))
        } else {
            null
        }
    }

    private fun onCancelOrderRequestSuccess(cancelResult: CancelOrderResult, cancelReason: UserOrderCancelReason?) {
        // An early return leaves isCancelling true and the progress showing while a superapp
        // delivery cancellation continues.
        if (cancelResult.deliverySuperappCancellationStarted) {
            return
        }
        isCancelling = false
        hideProgress()
        // The checks run in order. For example, driverArrived true with reason PLANS_CHANGED,
        // orderInProgress false and driverWasFound true skips the arrival branch and reaches
        // onCancelRejectedDriverFound. When every flag is false, nothing more happens.
        if (cancelResult.cancelled) {
            onOrderCanceled(cancelResult)
        } else if (cancelResult.driverArrived && cancelReason != UserOrderCancelReason.PLANS_CHANGED) {
            onCancelUnavailable()
        } else if (cancelResult.orderInProgress) {
            onCancelUnavailable()
        } else if (cancelResult.driverWasFound) {
            onCancelRejectedDriverFound()
        }
    }

    private fun requestRenderOrderData(activeOrder: ActiveOrderState) {
        // City settings are fetched for every render, and the render is dropped if the view is
        // destroyed first.
        addViewDisposable(
            viewModel.getCitySettings()
                .subscribe(
                    { citySettings ->
                        renderOrderData(citySettings, activeOrder)
                    },
                    ::defaultErrorHandle
                )
        )
    }

    private fun onBottomSheetExpanded() {
        // Expanding widens the card, switches to the dark buttons style and detaches the buttons
        // panel from its anchor.
        expandOrderCard()
        applyExpandedButtonsStyle()
        detachButtonsPanelFromAnchor()
    }

    private fun onBottomSheetCollapsed() {
        // Collapsing mirrors onBottomSheetExpanded step by step.
        collapseOrderCard()
        applyCollapsedButtonsStyle()
        attachButtonsPanelToAnchor()
    }

    private fun onSafetyItemClick(item: HelpOption) {
        // Options not listed here do nothing.
        when (item) {
            HelpOption.Insurance -> ActivityNavigator.openInsurance(requireActivity())
            HelpOption.Support -> showSupportBottomSheet()
            HelpOption.ReportAccident -> reportAccident()
            else -> {}
        }
    }

    private fun onOrderLoadingFailed(error: Throwable) {
        hideProgress()
        showError(error)
    }

    private fun startSafetyIconAnimation() {
        // A linear 0 to 360 degree Y-axis spin, 2500 ms per turn, repeating forever.
        val animator = ObjectAnimator.ofFloat(ibSafetyIcon, "rotationY", 0f, 360f)
        animator.duration = 2500L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        fakeStatusTimerAnimator.play(animator)
        fakeStatusTimerAnimator.start()
    }

    private fun onOrderLoading(activeOrder: ActiveOrderState?) {
        // Progress stays visible until Success or Error. A cached state is rendered meanwhile and
        // push subscription starts.
        showProgress()
        if (activeOrder != null) {
            subscribePushNotifications()
            requestRenderOrderData(activeOrder)
        }
    }

    private fun openMessenger(item: StoreLink) {
        when (item) {
            is StoreLink.CustomerServiceLink -> ActivityNavigator.dialPhone(requireContext(), item.customerServiceNumber)
            is StoreLink.ViberLink -> {
                val userId = viewModel.getUserInfo().userId
                // The user id is appended to this link type's url only.
                ActivityNavigator.openUrlWithFallback(requireContext(), item.url + userId, item.appUrl, item.webUrl)
            }
            is StoreLink.MessengerLink -> ActivityNavigator.openUrlWithFallback(requireContext(), item.url, item.appUrl, item.webUrl)
            is StoreLink.TelegramLink -> ActivityNavigator.openUrlWithFallback(requireContext(), item.url, item.appUrl, item.webUrl)
            else -> {}
        }
    }

    private fun onOrderLoaded(activeOrder: ActiveOrderState) {
        hideProgress()
        // The own and shared branches run first, and then any pending action.
        if (activeOrder.isOwnOrder) {
            onOwnOrderUpdated(activeOrder)
        } else {
            onSharedOrderUpdated(activeOrder)
        }
        // Each pending action runs once, because the arguments are cleared right after. A
        // change-price action needs a loaded order to build the sheet.
        when (pendingAction) {
            PendingAction.CANCEL_ORDER -> cancelOrder()
            PendingAction.CHANGE_ORDER_PRICE -> {
                val order = activeOrder.order
                if (order != null) {
                    val price = order.price()
                    showChangePriceBottomSheet(orderUid, price, order.currencySymbol())
                }
            }
            PendingAction.OPEN_CHAT -> openChatWithDriver(activeOrder, isFromPush())
            else -> {}
        }
        arguments?.putPendingAction(null)
        val order = activeOrder.order
        // Terminated orders skip these follow-ups. Search-finished is checked before
        // driver-on-the-way, so the driver-found notice only fires when the search is not yet
        // finished.
        if (order != null && !order.isTerminated()) {
            if (order.isSearchFinished()) {
                showPromoIfNeeded(order)
                // Once the search is finished, the idle-order and cancel-reason sheets no longer
                // apply and are collapsed if they are the current sheet.
                closeIdleOrderBottomSheet()
                closeCancelReasonBottomSheet()
            } else if (order.isDriverOnTheWay()) {
                notifyDriverFound(order)
            }
            expandBottomSheetOnArrival(order)
        }
    }

    private fun observeIdleOrderEvents() {
        // Observed on the view lifecycle. The observer opens the idle sheet when its conditions
        // allow it.
        viewModel.observeIdleOrderEvents().observe(viewLifecycleOwner, idleOrderObserver())
    }

    private fun handleMapCameraEvent(event: MapCameraEvent) {
        // Only RouteCentered is handled. The route button hides once it is already centered.
        if (event == MapCameraEvent.RouteCentered) {
            if (ibRouteCenterAction.isDisplayed()) {
                ibRouteCenterAction.animateOut()
            }
        }
    }

    private fun observeOrderChangeAvailability() {
        // The availability flag is patched into the adapter's current state without reloading the
        // order. A value that arrives before the adapter exists is dropped.
        viewModel.observeOrderChangeAvailability().observe(viewLifecycleOwner, object : NonNullObserver<Boolean> {
            override fun onNonNullChanged(value: Boolean) {
                val currentAdapter = adapter
                if (currentAdapter != null) {
                    val activeOrder = currentAdapter.activeOrder
                    currentAdapter.submitActiveOrder(
                        activeOrder.copy(uiData = activeOrder.uiData.copy(isOrderChangeAvailable = value))
                    )
                }
            }
        })
    }

    private fun onOrderCanceled(cancelResult: CancelOrderResult? = null) {
        // onOrderCanceled can be reached from both the cancel response and a status update, and
        // this guard keeps the second call from acting.
        if (isOrderClosed) {
            return
        }
        pseudoPushView?.hide()
        notifyCancelAfterDriverFound(cancelResult)
        leaveActiveOrder()
        isOrderClosed = true
    }

    override fun showOrder(orderUid: String, isShared: Boolean, pendingAction: PendingAction?, fromPush: Boolean) {
        // Ignored once rating is open. Otherwise the arguments are rewritten, so orderUid,
        // pendingAction and isFromPush read the new values, and a null pendingAction is written as
        // well.
        if (!isRatingOpened) {
            arguments?.putOrderUid(orderUid)
            arguments?.putPendingAction(pendingAction)
            arguments?.putFromPush(fromPush)
            viewModel.setSharedOrder(orderUid, isShared)
            viewModel.loadOrder(orderUid)
            // The stream is only switched to the new uid once the view has rendered an order.
            if (adapter != null) {
                orderUpdatesSubscription?.cancel()
                orderUpdatesSubscription = subscribeWithLifecycle(viewModel.observeOrder(orderUid), ::onOrderUpdated)
            }
        }
    }

    fun showChangePriceBottomSheet(orderUid: String, price: Int, currencySymbol: String) {
        val baseActivity = activity as BaseActivity
        val rootView = requireView()
        val listener = priceChangeListener
        // Corporate is read from the rendered user and counts as false when unknown.
        val isCorporate = adapter?.activeOrder?.user?.corporate ?: false
        bottomSheetHelper = ActiveOrderChangePriceSheet(baseActivity, rootView, listener, price, orderUid, isCorporate, currencySymbol).apply {
            start()
            expand()
        }
    }

    /** Loads the order again (its price changed elsewhere). */
    fun reloadOrder() {
        // The loaded order arrives through the existing observeOrder subscription.
        viewModel.loadOrder(orderUid)
    }

    /** The comment screen has saved the rider's new comment; the order is loaded again to show it. */
    fun updateComment(comment: String?) {
        viewModel.loadOrder(orderUid)
    }

    override fun onCancelSearchClick(activeOrder: RideHailingActiveOrder) {
        // The double-cancel dialog appears only when both experiment groups are B. Otherwise the
        // cancel goes ahead directly with tracking.
        if (viewModel.getCancelBtnGroup() == CancelBtnGroup.B && viewModel.getDoubleCancelGroup() == DoubleCancelGroup.B) {
            showDoubleCancelDialog(activeOrder)
        } else {
            viewModel.trackEvent("Cancel Search")
            onCancelOrderClick(activeOrder)
        }
    }

    override fun onCancelOrderClick(activeOrder: RideHailingActiveOrder) {
        // The sheet collapses first. Then confirmation, reason selection or an immediate cancel
        // follow, in that order of precedence.
        collapseBottomSheet()
        if (viewModel.shouldConfirmCancel()) {
            showCancelOrderDialog()
        } else if (viewModel.shouldAskCancelReason()) {
            loadCancelReasons(activeOrder)
        } else {
            cancelOrder()
        }
    }

    fun onPaymentTypeChangeInProgress(newPaymentType: String?) {
        // Tracked only when the new type is known. The in-progress notification is always sent and
        // is hidden later by handleOrderChangeEvent.
        if (newPaymentType != null) {
            viewModel.trackEventWithParams(
                "active_trip_change_payment_type_result_in_progress",
                mapOf(
                    "order_id" to orderUid,
                    "CityID" to viewModel.getCityId(),
                    "new_payment_type" to newPaymentType
                )
            )
        }
        notificator.send(PaymentTypeChangeInProgressNotification(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a stored true value marks the order as shared. An absent key or false leaves the
        // view model as it is.
        if (arguments?.containsKey("KEY_IS_SHARED_ORDER") == true) {
            val isShared = isSharedOf(arguments)
            if (isShared) {
                viewModel.setSharedOrder(orderUid, isShared)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared so the next view builds a fresh one bound to its own list. The
        // callback is removed so the old behavior stops calling into views that are gone.
        countdownTicker.stop()
        fakeStatusTimerAnimator.end()
        fakeStatusTimerAnimator.cancel()
        adapter = null
        if (this::bottomSheetCallback.isInitialized) {
            bottomSheetPanel.removeBottomSheetCallback(bottomSheetCallback)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // The view model is told before super.onPause. The receiver and push subscription are then
        // dropped until the next onResume.
        viewModel.onScreenPaused()
        super.onPause()
        broadcastReceiver.unregister(requireActivity())
        unsubscribePushNotifications()
    }

    override fun onResume() {
        super.onResume()
        broadcastReceiver.register(requireActivity())
        subscribePushNotifications()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the sets go into the same Bundle.
        saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Network changes are only reported while started, through onConnectionChanged.
        subscribeNetworkState()
    }

    override fun onStop() {
        super.onStop()
        unsubscribeNetworkState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoration runs first because later callbacks read the sets. The transition is
        // postponed until the first data render.
        restoreState(savedInstanceState)
        postponeEnterTransition()
        setupRecyclerView()
        setupBottomSheet()
        setDebouncedClickListener(btActiveOrderFirstAction) { goBackToMain() }
        btOrderMore.setOnClickListener { runIfOnline { goBackToMain() } }
        btCharity.setOnClickListener { runIfOnline { showCharityBottomSheet() } }
        // Any earlier stream is cancelled before subscribing with the uid from arguments.
        orderUpdatesSubscription?.cancel()
        orderUpdatesSubscription = subscribeWithLifecycle(viewModel.observeOrder(orderUid), ::onOrderUpdated)
        setupClickListeners()
        observeMapCameraEvents()
        subscribeOrderChangeEvents()
        observeIdleOrderEvents()
        observeOrderChangeAvailability()
        trackScreenShown()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored sheet state fires no callback, so it is replayed here. Expanded runs
        // onStateChanged, which sets lastState, then onSlide at 1 hides the panel. A hidden sheet
        // is collapsed.
        when (bottomSheetPanel.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetCallback.onStateChanged(flBottomSheetList, BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetCallback.onSlide(flBottomSheetList, 1f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> onBottomSheetCollapsed()
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheetPanel.collapse()
        }
    }

    override fun onReportAccidentConfirmed() {
        // Progress wraps the request, and success shows the confirmation notification.
        viewModel
            .reportAccident(orderUid)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                {
                    notificator.send(ReportAccidentNotification(requireContext()))
                },
                { showError(it) }
            )
            .disposeWith(disposables)
    }

    /**
     * Each own-order update builds a new observer holding that update's user info.
     * onOwnOrderUpdated removes the previous one before adding it.
     */
    private fun driverFoundObserver(userInfo: UserInfo) = object : NonNullObserver<Boolean> {
        override fun onNonNullChanged(value: Boolean) {
            if (appStateProvider.isInForeground() && value) {
                showLorroviaSurvey("driver-found", userInfo)
            }
        }
    }

    private fun trackScreenShown() {
        viewModel.trackScreenShown()
    }

    private fun closeIdleOrderBottomSheet() {
        (bottomSheetHelper as? IdleOrderBottomSheetHelper)?.collapse()
    }

    private fun addOnListScrollListener(recyclerView: RecyclerView, onScrollChanged: (Boolean) -> Unit) {
        // The scroll callback reports true when the list can still scroll up, that is, when it is
        // not at the top.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollChanged(recyclerView.canScrollVertically(-1))
            }
        })
    }

    private fun showArrivedMapState(activeOrder: ActiveOrderState) {
        mapStateSelector.setState(MapState.Order.Arrived(activeOrder.requireOrder, viewModel.isSharedOrder()))
    }

    private fun showCompletedMapState(order: RideHailingActiveOrder) {
        mapStateSelector.setState(MapState.Order.Completed(order, viewModel.isSharedOrder()))
    }

    private fun showRunningMapState(activeOrder: ActiveOrderState) {
        mapStateSelector.setState(MapState.Order.Running(activeOrder.requireOrder, viewModel.isSharedOrder()))
    }

    private fun closeCancelReasonBottomSheet() {
        (bottomSheetHelper as? CancelOrderSheet)?.collapse()
    }

    private fun collapseOrderCard() {
        adapter?.setExpanded(false)
    }

    private fun isLocationPermissionGranted(): Boolean = permissionsHelper.isLocationPermissionGranted()

    /**
     * A missing arguments Bundle or flag counts as not from push.
     */
    private fun isFromPush(): Boolean = isFromPushOf(arguments) ?: false

    private fun isOrderChangeApprovedShown(event: OrderChangeRequestRejectedEvent): Boolean =
        orderChangeApprovedNotifications.contains(event.requestId)

    private fun openOrderEditing() {
        navigator.openOrderEditing(orderUid)
    }

    private fun isOrderChangeRejectedShown(event: OrderChangeRequestRejectedEvent): Boolean =
        orderChangeRejectedNotifications.contains(event.requestId)

    private fun isDriverNotificationShown(order: RideHailingActiveOrder): Boolean {
        // Returns false when the driver or its uid is missing, which lets notifyDriverFound send
        // again.
        var isShown = false
        val driver = order.driver
        if (driver != null) {
            val driverId = driver.uid
            if (driverId != null) {
                isShown = viewModel.isDriverNotificationShown(driverId)
            }
        }
        return isShown
    }

    private fun expandOrderCard() {
        adapter?.setExpanded(true)
    }

    private fun subscribeNetworkState() {
        // Removed again in onStop, so this fragment only receives network changes between start
        // and stop.
        NetworkStateObserver.addListener(this)
    }

    private fun idleOrderObserver() = object : NonNullObserver<IdleOrderEvent> {
        override fun onNonNullChanged(eventData: IdleOrderEvent) {
            val priceChangeHelper = bottomSheetHelper as? ActiveOrderChangePriceSheet
            // No idle sheet opens while the price-change sheet is expanded or while the app is in
            // the background. Otherwise it replaces the current sheet.
            if (priceChangeHelper?.isExpanded() != true && appStateProvider.isInForeground()) {
                val baseActivity = activity as BaseActivity
                val rootView = view!!
                val listenerReference = WeakReference(idleOrderListener)
                val currentOrderUid = orderUid
                val isCorporate = adapter?.activeOrder?.user?.corporate ?: false
                // Falls back to "econom" when no order is loaded.
                val carType = viewModel.getCurrentActiveOrder()?.parameters?.carType ?: "econom"
                bottomSheetHelper = IdleOrderBottomSheetHelper(
                    baseActivity,
                    rootView,
                    listenerReference,
                    eventData,
                    currentOrderUid,
                    isCorporate,
                    carType
                ).apply {
                    start()
                    expand()
                }
            }
        }
    }

    private fun unsubscribeNetworkState() {
        NetworkStateObserver.removeListener(this)
    }

    private fun charityIconRes(): Int =
        if (viewModel.isCharityMarked()) R.drawable.ic_emblem_of_ukraine_marked else R.drawable.ic_emblem_of_ukraine_new

    @DrawableRes
    private fun closeIconRes(isDark: Boolean): Int =
        if (isDark) R.drawable.ic_close_white else R.drawable.ic_close_dark

    private fun requestLocation(onLocationReady: (Location) -> Unit) {
        // Delivers only non-null locations, for as long as the view lives.
        viewModel.observeLocation(requireContext()).observe(viewLifecycleOwner) { location ->
            if (location != null) {
                onLocationReady(location)
            }
        }
    }

    private fun observeMapCameraEvents() {
        // Null events are skipped. The observer ends with the view.
        viewModel.observeMapCameraEvents().observe(viewLifecycleOwner) { event ->
            if (event != null) {
                handleMapCameraEvent(event)
            }
        }
    }

    override fun getCurrentOrderUid(): String = orderUid

    override fun hideBottomSheet() {
        bottomSheetHelper?.collapse()
    }

    override fun provideViewModelClass(): Class<ActiveOrderViewModel> = ActiveOrderViewModel::class.java

    /**
     * With the new link format, a share id is fetched first with progress shown. Otherwise the
     * latest order uid is shared directly.
     */
    override fun onShareTripClick() {
        runIfAttached {
            if (viewModel.isNewShareTripLinkEnabled()) {
                addDisposable(
                    viewModel
                        .getShareOrderId(
                            viewModel.getCurrentActiveOrderLatestOrderUid(),
                            viewModel.getCurrentActiveOrderSystem()
                        )
                        .doOnSubscribe { showProgress() }
                        .doFinally { hideProgress() }
                        .subscribe(::shareTrip, ::defaultErrorHandle)
                )
            } else {
                shareTrip(viewModel.getCurrentActiveOrderLatestOrderUid())
            }
        }
    }

    override fun onOpenChatClick() {
        // Opened with the fromPush flag true.
        val activeOrder = adapter?.activeOrder
        if (activeOrder != null) {
            openChatWithDriver(activeOrder, true)
        }
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Only losing the connection is reported. Reconnecting shows nothing.
        if (!isConnected) {
            showMessage(R.string.no_internet_connection_message)
        }
    }

    override fun onItemClick(item: OrderCardType, position: Int, view: View) {
        // Ignored when detached. Some rows share a target, such as route, editing and payment
        // change.
        runIfAttached {
            when (view.id) {
                R.id.ibMessage -> {
                    logContactDriverAttempt()
                    contactDriver()
                }
                R.id.ivCall -> {
                    logContactDriverAttempt()
                    callDriver(viewModel.getCurrentActiveOrder()?.driver)
                }
                R.id.btOrderDetails -> openOrderDetails()
                R.id.ivDriverAvatar -> openDriverProfile()
                R.id.btChangePaymentType -> openChangePaymentType()
                R.id.btOrderRoute -> openOrderRoute()
                R.id.btEditOrder -> openOrderEditing()
                R.id.tvActiveOrderAddRoutePoint -> openOrderRoute()
                R.id.tvActiveOrderAddAdditionalService -> openOrderEditing()
                R.id.tvActiveOrderChangePaymentType -> openChangePaymentType()
                R.id.tmActiveOrderNotifications -> navigator.showNotifications(orderUid)
                R.id.btReportAccident -> reportAccident()
                R.id.btSupport -> showSupportBottomSheet()
            }
        }
    }

    /**
     * False when no secondary sheet has been opened.
     */
    override fun isBottomSheetShown(): Boolean = bottomSheetHelper?.isExpanded() ?: false

    // Lives until the fragment is destroyed.
    internal fun addDisposable(disposable: Disposable) {
        // Freed when the fragment is destroyed, not the view, so results still arrive after the
        // view is recreated.
        disposable.addTo(onDestroyDisposable)
    }

    // Lives until the view is destroyed.
    private fun addViewDisposable(disposable: Disposable) {
        addToViewSubscriptions(disposable)
    }

    private fun runIfAttached(action: () -> Unit) {
        // Used by click paths that call requireContext or requireActivity.
        if (isAdded) action()
    }

    companion object {

        fun newInstance(
            orderUid: String,
            orderDraft: OrderDraft?,
            isShared: Boolean,
            pendingAction: PendingAction?,
            fromPush: Boolean
        ): ActiveOrderFragment {
            val fragment = ActiveOrderFragment()
            // Bundle(5) sizes for the five possible entries. The draft and pending action are
            // written only when non-null.
            fragment.arguments = Bundle(5).apply {
                putOrderUid(orderUid)
                if (orderDraft != null) {
                    putOrderDraft(orderDraft)
                }
                putFromPush(fromPush)
                putIsShared(isShared)
                if (pendingAction != null) {
                    putPendingAction(pendingAction)
                }
            }
            return fragment
        }

        /**
         * These accessors assert that the Bundle is non-null with `!!`, while isFromPushOf returns
         * null for a missing Bundle.
         */
        fun pendingActionOf(bundle: Bundle?): PendingAction? = bundle!!.getPendingAction()

        fun orderUidOf(bundle: Bundle?): String = bundle!!.getOrderUid()

        fun orderDraftOf(bundle: Bundle?): OrderDraft? = bundle!!.getOrderDraft()

        fun isFromPushOf(bundle: Bundle?): Boolean? = bundle?.isOpenedFromPush()

        fun isSharedOf(bundle: Bundle?): Boolean = bundle!!.isShared()
    }
}
