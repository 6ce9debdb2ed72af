/*
 * Drives the active delivery order screen: it watches the view model's order updates, renders each
 * loaded order into a bottom-sheet list, picks the map state from the order status, and leaves the
 * screen once the order completes, is canceled or is closed. onOrderUpdated routes Loading,
 * Success and Error resources; a loaded order is either rendered via city settings and
 * renderOrderData or handed to its final-status branch. Cancelling runs through an optional
 * confirmation dialog and reason sheet into cancelOrder, with isCancelling and isCompletionHandled
 * keeping the end from being handled twice. Sheet slide callbacks fade the map buttons, and
 * order-change request ids persist across recreation.
 */
package app.ride.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.functions.Cancellable
import java.util.HashSet
import kotlin.math.max
import org.kodein.di.generic.instance
import accident.ReportAccidentDialog
import app.cards.ActiveOrder
import app.cards.ActiveOrderCardType
import activeorder2.ActiveOrderAdapter
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha
import ua.com.renritra.uicomponents.anim.cancelAnimation as stopAnimations
import io.reactivex.rxjava3.disposables.Disposable
import ui.base2.ViewModelFragment
import uj.BaseBottomSheet as BottomSheetHelper
import broadcast.BaseBroadcastReceiver
import broadcast.register
import broadcast.unregister
import app.cancelorder.CancelOrderDialog as CancelOrderConfirmationDialog
import app.order3.CancelReason
import ua.com.renritra.domain.models.order.CancelOrderResult
import app.changeprice.ActiveOrderChangePriceSheet as ChangePriceBottomSheetHelper
import order3.OrderCancelReason as OrderChangeDeclineReason
import app.home2.CharityAndHelpSheet as CharityBottomSheetHelper
import app.order.ui.HelpOption as ServiceItemType
import app.address.StoreLink
import app.delivery.R
import app.ride.Driver
import app.delivery.model.DeliveryUiDriver
import app.extras.getHashSetExtra as getStringHashSet
import app.extras.putDriver as putChatDriver
import app.extras.putVehicle as putChatVehicle
import app.extras.putFromPush
import app.extras.putOrderAction
import app.extras.putOrderSystem
import app.extras.putOrderUid
import app.extras.putSharedOrder
import app.extras.getFromPush as readFromPush
import app.extras.getOrderAction as readOrderAction
import app.extras.getOrderUid as readOrderUid
import app.extras.isSharedOrder as readSharedOrder
import ui.recycler.ItemAdapter
import resourcetools.localizedString
import mapevents.MapCameraEvent
import mappers.calculatePeekHeight
import orderutil.getSharedTripMessage
import mappers.toChatDriver
import mappers.toChatVehicle
import mapstate.MapState
import notification2.NotificationClassHolder as HideNotification
import app.order4.OrderAction
import app.order4.OrderSystem
import app.order4.NotificationKind as PushNotification
import orderactions.CancelConfirmationListener
import orderactions.OrderActionsListener
import order.socket.events.OrderChangeRequestRejectedEvent as OrderChangeEvent
import app.order.model.DeliveryActiveOrder
import ordernotifications.CancelUnavailableNotification
import ordernotifications.OrderCanceledNotification
import ordernotifications.OrderChangeDeclinedNotification
import ordernotifications.OrderChangeRequestNotification
import ordernotifications.OrderChangeSuccessNotification
import ordernotifications.ReportAccidentNotification
import app.delivery2.DeliveryUIOrderRequest
import app.order2.getOrderCost
import app.order2.getOrderCode
import app.order2.isCanceled
import app.order2.isCanceledByClient
import app.order2.isCanceledByClientReason
import app.order2.isCanceledByDriver
import app.order2.isCompleted
import app.order2.isAccepted
import orderstatus.isFeedbackAvailable
import app.order2.isRunning
import app.order2.isStillOpen
import app.order2.isClosed
import app.order2.isNotFinished
import app.city2.CitySettings
import app.city2.User
import extensions.putOrderRequest
import extensions.getOrderRequest as readOrderRequest
import app.rx.schedulers.ioToMainSingle
import app.safety.SafetyBottomSheet
import screen.ActiveOrderScreen
import screen.ScreenCallback
import ua.com.renritra.util.collapse
import ua.com.renritra.util.expand
import ua.com.renritra.util.isCollapsed
import ua.com.renritra.util.isExpanded
import sheetbehavior.animateHint as showBounceHint
import app.support.SupportBottomSheetHelper
import toolbar.ToolbarCallback
import ua.com.renritra.base.data.analytics.lorrovia.LorroviaWrapper
import app.payment.model.AppStateProvider
import resource.Resource
import ua.evrivel.base.BaseActivity
import ua.com.renritra.base.presentation.screen.flow.EvrivelMapStateSelector
import ua.com.renritra.screen.activeorder.ActiveOrderNavigator
import app.ui.BroadcastRegistrar
import app.ui.ResourcesProvider
import app.ui.popup.NotificationHub
import orderui2.OrderEventHandler
import lifecycletools.NonNullObserver
import lifecycletools.subscribeWithLifecycle as observeCancellable
import ua.com.renritra.base.presentation.util.ui.recycler.UnhideableBottomSheetBehavior
import ua.com.renritra.delivery.presentation.screen.activeorder.DeliveryActiveOrderViewModel
import delivery.flow.ChangePaymentTypeUseCase as ShouldShowChangePaymentTypeButtonUseCase
import ua.com.renritra.delivery.presentation.usecase.ShouldShowOrderCanceledNotificationUseCase
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPx
import app.ui.ext.hide
import ua.com.renritra.uicomponents.util.view.isVisible as isViewVisible
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setVisible
import app.ui.ext.show

/**
 * Acts as its own list click listener, adapter callback, broadcast listener and accident-dialog
 * listener, so each of those callbacks below runs directly against the fragment's state.
 */
class DeliveryOrderFragment : ViewModelFragment<DeliveryActiveOrderViewModel>(R.layout.fragment_delivery_active_order),
        ItemAdapter.OnItemClickListener<ActiveOrderCardType>, OrderActionsListener, ActiveOrderAdapter.ActiveOrderCallback,
        BroadcastRegistrar.Listener, ToolbarCallback, ScreenCallback, ActiveOrderScreen, ReportAccidentDialog.Listener {
    /**
     * Created on the first render in renderOrderData and nulled in onDestroyView; many handlers
     * read the current order through it and do nothing while it is null.
     */
    private var adapter: ActiveOrderAdapter? = null
    /**
     * The one sheet opened most recently from this screen; each show method replaces it, and back
     * presses, list touches and cancel results consult or close it.
     */
    private var bottomSheetHelper: BottomSheetHelper? = null
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    /**
     * Gets the reason chosen in CancelOrderBottomSheet; only the reason is forwarded to
     * cancelOrder.
     */
    private val cancelReasonListener = object : CancelOrderBottomSheet.ReasonSelectionListener {
        override fun onReasonSelected(currencySymbol: String, cancelReason: CancelReason) {
            cancelOrder(cancelReason)
        }
    }
    /**
     * Request ids of order-change results already shown as successful; saved with instance state
     * so that a repeated event after recreation posts no second notification.
     */
    private var changedOrderIds = HashSet<String>()
    /**
     * Listens for the Lorrovia campaign and form close broadcasts and collapses the sheet once the
     * form is gone. Registered only between onResume and onPause.
     */
    private val closeFormReceiver = object : BaseBroadcastReceiver("com.lorrovia.closeCampaign", "com.lorrovia.closeForm") {
        override fun onReceive(context: Context?, intent: Intent?) {
            view!!.findViewById<View>(R.id.rvBottomSheetList).postDelayed({
                bottomSheetPanel.collapse()
            }, 100)
        }
    }
    /**
     * Same role as changedOrderIds, for declined results.
     */
    private var declinedOrderIds = HashSet<String>()
    /**
     * Replaced with a fresh set in onDestroyView, so the next view's icon rotation starts on a set
     * that has no old animator in it.
     */
    private var iconAnimatorSet = AnimatorSet()
    /**
     * True from the moment a cancel request is sent until its result settles; while set, a client
     * cancellation seen in an update ends the screen, and a canceled status shows the Canceling
     * map state.
     */
    private var isCancelling: Boolean = false
    /**
     * Set after finishCanceledOrder has run once, so later updates or cancel results neither
     * notify nor navigate again.
     */
    private var isCompletionHandled: Boolean = false
    /**
     * Keeps the driver-found observer to one per view; reset in onDestroyView.
     */
    private var isDriverFoundObserved: Boolean = false
    /**
     * Set when a completed order opens rating; onOrderSelected ignores every selection after that.
     */
    private var isNavigatingAway: Boolean = false
    /**
     * Mirrors whether the last sheet state was collapsed; handleListTouch passes touches through
     * to the map only while this is true.
     */
    private var isSheetCollapsed = true
    /**
     * True while a gesture that began over the hidden first item is being forwarded to the map.
     */
    private var isTouchingList: Boolean = false
    /**
     * The current order-update subscription; each resubscribe cancels it first, so only one
     * subscription feeds onOrderUpdated.
     */
    private var orderUpdateSubscription: Cancellable? = null
    private lateinit var bottomSheetPanel: UnhideableBottomSheetBehavior
    /**
     * Created on the first Loading resource that carries an order and kept from then on.
     */
    private var pushSubscription: Cancellable? = null
    private val resourceHelper: ResourcesProvider by instance()
    private val shouldShowChangePaymentTypeButtonUseCase: ShouldShowChangePaymentTypeButtonUseCase by instance()
    /**
     * After the confirmation dialog, opens the reason sheet for the current order, or does nothing
     * if no order is held.
     */
    private val orderListener = object : CancelConfirmationListener {
        override fun onCancelConfirmed() {
            viewModel.getCurrentActiveOrder()?.let {
                loadCancelReasons(it)
            }
        }
    }
    private val lorroviaWrapper: LorroviaWrapper by instance()
    private val appStateProvider: AppStateProvider by instance()
    /**
     * Routes the price sheet's progress and error callbacks to the fragment's own.
     */
    private val changePriceListener = object : ChangePriceBottomSheetHelper.PriceChangeListener {
        override fun showProgress() {
            this@DeliveryOrderFragment.showProgress()
        }

        override fun hideProgress() {
            this@DeliveryOrderFragment.hideProgress()
        }

        override fun showError(e: Throwable) {
            this@DeliveryOrderFragment.showError(e)
        }
    }
    private val supportBottomSheetListener = object : SupportBottomSheetHelper.SupportListener {
        override fun onItemSelected(item: StoreLink) {
            handleContactAction(item)
        }
    }
    private val safetyBottomSheetListener = object : SafetyBottomSheet.SafetyItemListener {
        override fun onItemSelected(item: ServiceItemType) {
            handleActionItem(item)
        }
    }
    private val charityBottomSheetListener = object : CharityBottomSheetHelper.CharityAndHelpListener {
        override fun onSupportCitizensClicked() {
            screenLauncher.openCharityInfo(requireActivity())
        }

        override fun onDonateLinkClicked() {
            screenLauncher.openCharityDonation(requireContext(), viewModel.getCharityUrl())
        }
    }

    /**
     * Read from the arguments on each access, so onOrderSelected's putOrderUid changes it for
     * every later use.
     */
    override val orderUid: String
        get() = getOrderUid(arguments)

    /**
     * Both casts throw at runtime unless the hosting activity implements these interfaces.
     */
    private val activeOrderNavigator: ActiveOrderNavigator
        get() = activity as ActiveOrderNavigator

    private val mapStateSelector: EvrivelMapStateSelector
        get() = activity as EvrivelMapStateSelector

    /** The order's notifications not shown yet; hideAll drops them once the screen leaves the order. */
    private val notificationHost: NotificationHub? get() = notificator

    private fun NotificationHub.hideAll() = clearPending()

    private fun showProgress() = showProgress2()

    private fun hideProgress() = hideProgress2()

    // Lives until the fragment is destroyed.
    private fun addDisposable(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    companion object {
        /**
         * Bundle(5) is sized for the five possible entries; the request and the action are only
         * written when they are non-null.
         */
        fun newInstance(orderUid: String, orderRequest: DeliveryUIOrderRequest?, isSharedOrder: Boolean, orderAction: OrderAction?, fromPush: Boolean): DeliveryOrderFragment {
            val fragment = DeliveryOrderFragment()
            fragment.arguments = Bundle(5).apply {
                putOrderUid(orderUid)
                orderRequest?.let { putOrderRequest(it) }
                putFromPush(fromPush)
                putSharedOrder(isSharedOrder)
                orderAction?.let { putOrderAction(it) }
            }
            return fragment
        }

        /**
         * All readers except isFromPush throw on a null bundle through !!; isFromPush returns null
         * instead, which isOpenedFromPush turns into false.
         */
        fun getOrderAction(bundle: Bundle?): OrderAction? = bundle!!.readOrderAction()

        fun getOrderUid(bundle: Bundle?): String = bundle!!.readOrderUid()

        fun getOrderRequest(bundle: Bundle?): DeliveryUIOrderRequest? = bundle!!.readOrderRequest()

        fun isFromPush(bundle: Bundle?): Boolean? = bundle?.readFromPush()

        fun isSharedOrder(bundle: Bundle?): Boolean = bundle!!.readSharedOrder()
    }

    /**
     * Completion, cancellation and closure each leave the screen; only a still-running order is
     * rendered. Feedback and the driver-found observer (once per view) are set up in every branch.
     */
    private fun ActiveOrder.applyActiveOrder() {
        // updateOrderArguments runs before the branches, so a changed total cost is already in the
        // stored request if a branch restarts the order from it.
        val order = requireOrder()
        val user = viewModel.getUser()
        updateOrderArguments(order)
        when {
            order.isCompleted -> {
                // Set before navigating, so an order selection that arrives afterwards is ignored
                // by onOrderSelected.
                isNavigatingAway = true
                viewModel.onCleared()
                notificationHost?.hideAll()
                activeOrderNavigator.openRating(order.UID, OrderSystem.DELIVERY)
            }
            // A client cancellation ends the screen here only while this screen's own cancel
            // request is in flight; otherwise the order falls through, where isClosed may still
            // end it or it is rendered.
            order.isCanceledByClient && isCancelling -> finishCanceledOrder()
            order.isCanceledByClientReason && isCancelling -> finishCanceledOrder()
            order.isClosed -> finishCanceledOrder()
            else -> loadCitySettings(this)
        }
        showFeedbackIfNeeded(this, user)
        if (!isDriverFoundObserved) {
            isDriverFoundObserved = true
            // Bound to viewLifecycleOwner, so it stops with the view; the flag keeps a second
            // observer from being added for the same view.
            viewModel.getDriverFoundEvent().observe(viewLifecycleOwner, createDriverFoundObserver(user))
        }
    }

    /**
     * Builds the share message from the city's customer service number and the current order, then
     * starts a share activity; the !! throws if no active order is held when the settings arrive.
     */
    private fun shareTrip(sharedUid: String) {
        addDisposable(viewModel.getCitySettings()
                .map { it.customerServiceNumber }
                .subscribe({
                    val message = getSharedTripMessage(requireContext(), viewModel.getCurrentActiveOrder()!!, sharedUid, it, viewModel.isNewShareTripLinkEnabled())
                    screenLauncher.startShareActivity(requireContext(), message)
                }, { defaultErrorHandle(it) }))
    }

    /**
     * Handles an order that is no longer active: still-open orders render, a completed order under
     * the new flow switches to searching, and any other completed or canceled order leaves the
     * screen.
     */
    private fun ActiveOrder.applyOrderStatus() {
        val order = requireOrder()
        when {
            order.isStillOpen -> loadCitySettings(this)
            // Checked before the next branch, so under the new flow a completed order is caught
            // here; without it, the order would leave the screen.
            order.isCompleted && viewModel.isNewFlowEnabled() -> handleSearchingState(this)
            order.isCompleted || order.isCanceled -> leaveActiveOrder()
        }
    }

    private fun setupRecyclerView() {
        with(view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList)) {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
        }
        // canScrollVertically(-1) is true once the list has scrolled away from its top.
        setScrollListener(view!!.findViewById(R.id.rvBottomSheetList)) {
            updateActionButtons(it)
        }
        // The root and the list both route touches through handleListTouch, so gestures over the
        // hidden first item can reach the map from either view.
        view!!.findViewById<CoordinatorLayout>(R.id.clActiveOrderRoot).setOnTouchListener { _, event ->
            handleListTouch(event)
        }
        view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList).setOnTouchListener { _, event ->
            handleListTouch(event)
        }
    }

    private fun setupBottomSheet() {
        // Shared with the callback below: holds EXPANDED after an expansion and -1 otherwise, so
        // onSheetCollapsed fires once, on the first state change after an expansion.
        var previousState = -1

        class BottomSheetHideCallback : BottomSheetBehavior.BottomSheetCallback() {
            private var previousOffset: Float = 0.toFloat()
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Skips repeated callbacks that carry an unchanged offset.
                if (previousOffset != slideOffset) {
                    updateHideAlpha(slideOffset)
                }
                previousOffset = slideOffset
            }

            private fun updateHideAlpha(slideOffset: Float) {
                // Hide alpha: offset 0 gives 1 and offset 0.5 gives 0, so these buttons fade out
                // over the first half of the slide; negative offsets count as 0.
                with(getHideAlpha(slideOffset)) {
                    view!!.findViewById<ImageButton>(R.id.btActiveOrderFirstAction).alpha = this
                    // Below full expansion the buttons panel is shown and the first action's
                    // animation is stopped; only at exactly 1 is the panel hidden.
                    if (slideOffset != 1f) {
                        view!!.findViewById<View>(R.id.btActiveOrderFirstAction).stopAnimations()
                        view!!.findViewById<View>(R.id.flButtonsPanel).show()
                    } else {
                        view!!.findViewById<View>(R.id.flButtonsPanel).hide()
                    }
                    view!!.findViewById<ImageButton>(R.id.ibDriverCenterAction).alpha = this
                    view!!.findViewById<ImageButton>(R.id.ibRouteCenterAction).alpha = this
                    view!!.findViewById<FrameLayout>(R.id.flSafetyAction).alpha = this
                }

                // Dark alpha runs the other way: negative up to offset 0.5, then, for example,
                // 0.75 gives 0.5 and 1 gives 1; the background is visible only when the value is
                // above 0.
                with(getDarkAlpha(slideOffset)) {
                    view!!.findViewById<FrameLayout>(R.id.flDarkBG).alpha = this
                    view!!.findViewById<View>(R.id.flDarkBG).setVisible(this > 0)
                }
            }

            private fun getDarkAlpha(slideOffset: Float) = with(slideOffset) {
                2 * max(this, 0f) - 1
            }

            private fun getHideAlpha(slideOffset: Float): Float {
                return with(slideOffset) {
                    -2 * (max(this, 0f)) + 1
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Order matters: an expansion is handled first; any state after an expansion, even
                // HIDDEN, counts as collapsing; only a HIDDEN state without a preceding expansion
                // reaches the last branch.
                when {
                    newState == BottomSheetBehavior.STATE_EXPANDED -> {
                        onSheetExpanded()
                        previousState = BottomSheetBehavior.STATE_EXPANDED
                    }
                    previousState == BottomSheetBehavior.STATE_EXPANDED -> {
                        onSheetCollapsed()
                        previousState = -1
                    }
                    newState == BottomSheetBehavior.STATE_HIDDEN -> {
                        // A hidden sheet is pulled back to collapsed after 300 ms, so the panel
                        // does not stay hidden.
                        view!!.findViewById<View>(R.id.rvBottomSheetList).postDelayed({
                            bottomSheetPanel.collapse()
                        }, 300)
                    }
                }
                // Updated for every state, including dragging and settling, which count as not
                // collapsed.
                isSheetCollapsed = (newState == BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        // The cast throws unless the layout gives this view an UnhideableBottomSheetBehavior.
        bottomSheetPanel = BottomSheetBehavior.from(view!!.findViewById<View>(R.id.flBottomSheetList)) as UnhideableBottomSheetBehavior
        bottomSheetCallback = BottomSheetHideCallback()
        // onDestroyView removes this callback, so each view's sheet carries only its own callback.
        bottomSheetPanel.addBottomSheetCallback(bottomSheetCallback)
    }

    private fun showSupportMessengers() {
        // Added to the pause disposables rather than the destroy disposables that addDisposable
        // uses.
        viewModel.getSupportMessengersItems().subscribe({
            showMessengerBottomSheet(it)
        }, {
            defaultErrorHandle(it)
        }).addToPauseDisposables()
    }

    private fun showMessengerBottomSheet(messengerItems: List<StoreLink>) {
        bottomSheetHelper = SupportBottomSheetHelper(requireView(), messengerItems, supportBottomSheetListener).apply {
            init()
            open()
        }
    }

    private fun setupButtons() {
        view!!.findViewById<ImageButton>(R.id.ibRouteCenterAction).setOnClickListener {
            // The route button fades in again on tap; handleMapCameraEvent hides it once the map
            // reports the route centered.
            view!!.findViewById<View>(R.id.ibRouteCenterAction).showWithAlpha(true)
            mapStateSelector.centerRoute()
            viewModel.trackEvent("Find Route")
        }
        view!!.findViewById<ImageButton>(R.id.ibDriverCenterAction).setOnClickListener {
            mapStateSelector.centerDriver()
            viewModel.trackEvent("Find Driver")
        }
        view!!.findViewById<FrameLayout>(R.id.flSafetyAction).setOnClickListener {
            viewModel.getSafetyItems().subscribe({
                showBottomSheetSafety(it)
            }, {
                defaultErrorHandle(it)
            }).addToPauseDisposables()
        }
        // Starts the endless safety icon rotation, which onDestroyView stops.
        startIconRotation()
        updateCharityIcon()
    }

    private fun showCharityBottomSheet() {
        viewModel.setCharityShown(true)
        updateCharityIcon()
        bottomSheetHelper = CharityBottomSheetHelper(requireActivity() as BaseActivity, requireView(), charityBottomSheetListener).apply {
            init()
            open()
        }
    }

    private fun handleOrderChangeSuccess(changeEvent: OrderChangeEvent) {
        // A repeated event for the same requestId is neither tracked nor notified a second time.
        if (!isOrderChangeHandled(changeEvent)) {
            viewModel.trackEventWithProperties("order_change_result_success", mapOf("order_id" to orderUid,
                    "CityID" to viewModel.getCityId(),
                    "request_id" to changeEvent.requestId
            ))
            changedOrderIds.add(changeEvent.requestId)
            notificator.post(OrderChangeSuccessNotification(requireContext()))
        }
    }

    private fun updateCharityIcon() {
        val iconResources = getCharityIconRes()
        view!!.findViewById<Button>(R.id.btCharity).setCompoundDrawablesWithIntrinsicBounds(iconResources, 0, 0, 0)
    }

    private fun handleOrderChangeDeclined(changeEvent: OrderChangeEvent) {
        if (!isOrderDeclined(changeEvent)) {
            viewModel.trackEventWithProperties("order_change_result_declined", mapOf("order_id" to orderUid,
                    "CityID" to viewModel.getCityId(),
                    "request_id" to changeEvent.requestId,
                    "Reason".lowercase() to changeEvent.reason.orEmpty()
            ))
            declinedOrderIds.add(changeEvent.requestId)
            notificator.post(OrderChangeDeclinedNotification(requireContext(), getDeclineMessage(changeEvent.reason)))
        }
    }

    private fun openAccidentReport() {
        viewModel.trackEventWithProperty("Report An Accident Tap", "Source", "Active Order")
        ReportAccidentDialog.Launcher.show(requireActivity(), this)
    }

    private fun showCancelReasons(items: List<CancelReason>) {
        viewModel.trackEvent("Cancel Ride Attempt")
        bottomSheetHelper = CancelOrderBottomSheet(requireView(), adapter?.activeOrder?.order?.getOrderCode.orEmpty(), items, cancelReasonListener).apply {
            init()
            open()
        }
    }

    private fun handleActionItem(type: ServiceItemType) {
        when (type) {
            ServiceItemType.Insurance -> {
                screenLauncher.openInsurance(requireActivity())
            }
            ServiceItemType.Support -> {
                showSupportMessengers()
            }
            ServiceItemType.ReportAccident -> {
                openAccidentReport()
            }
        }
    }

    /**
     * Returns false without a view; otherwise anchors the buttons panel, centered vertically, to
     * its anchor view, which reverses detachButtonsPanel.
     */
    private fun anchorButtonsPanel(): Boolean {
        view ?: return false

        with(view?.findViewById<View>(R.id.flButtonsPanel)!!) {
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.anchorId = R.id.vButtonsPanelAnchor
            layoutParams.anchorGravity = Gravity.CENTER_VERTICAL
            this.layoutParams = layoutParams
            return true
        }
    }

    /**
     * Leaving is handed to the activity's back handling after the view model is told the screen is
     * closing.
     */
    private fun exitScreen() {
        viewModel.onCloseScreen()
        requireActivity().onBackPressed()
    }

    private fun startIconRotation() {
        val icon = view?.findViewById<View>(R.id.ibSafetyRotate)
        // Rotates around the Y axis from 0 to 360 degrees every 2.5 seconds; repeatCount -1 is
        // ValueAnimator.INFINITE, so it loops until the set is ended.
        val animator = ObjectAnimator.ofFloat(icon, "rotationY", 0f, 360f)
        animator.duration = 2500
        animator.repeatCount = -1
        animator.interpolator = LinearInterpolator()
        iconAnimatorSet.play(animator)
        iconAnimatorSet.start()
    }

    private fun showBottomSheetSafety(items: List<ServiceItemType>) {
        bottomSheetHelper = SafetyBottomSheet(requireView(), safetyBottomSheetListener, items).apply {
            init()
            open()
        }
    }

    override fun provideViewModelClass(): Class<DeliveryActiveOrderViewModel> {
        return DeliveryActiveOrderViewModel::class.java
    }

    /**
     * Dispatches on the id of the clicked child view, not on the card type.
     */
    override fun onItemClick(item: ActiveOrderCardType, position: Int, view: View) {
        runWhenResumed {
            when (view.id) {
                R.id.ibMessage -> {
                    trackContactDriverAttempt()
                    contactDriver()
                }
                R.id.ivCall -> {
                    trackContactDriverAttempt()
                    callDriver(adapter?.activeOrder?.order?.driver)
                }
                R.id.btOrderDetails -> openOrderDetails()
                R.id.btChangePaymentType -> changePaymentType()
                R.id.btOrderReceipt -> openOrderReceipt()
                R.id.btOrderHelp -> openOrderHelp()
            }
        }
    }

    override fun onShareTripClick() {
        runWhenResumed {
            if (viewModel.isNewShareTripLinkEnabled()) {
                // With the new link flow a share id is fetched first, and progress shows until
                // that single finishes; otherwise the latest order uid is shared directly.
                addDisposable(viewModel.getShareOrderId(viewModel.getCurrentActiveOrderLatestOrderUid(), viewModel.getCurrentActiveOrderSystem())
                        .doOnSubscribe { showProgress() }
                        .doFinally { hideProgress() }
                        .subscribe({ shareTrip(it) }, { defaultErrorHandle(it) }))
            } else {
                shareTrip(viewModel.getCurrentActiveOrderLatestOrderUid())
            }
        }
    }

    override fun onChatClick() {
        adapter?.activeOrder?.let { openChatWithDriver(it, fromPush = false) }
    }

    override fun closeBottomSheet() {
        bottomSheetHelper?.close()
    }

    override fun handleBackPress(): Boolean {
        // Returns false when no sheet was opened, so the back press goes on to the default
        // handling.
        return bottomSheetHelper?.onBackPressed() ?: false
    }

    override fun onCancelSearchClick(activeOrder: DeliveryActiveOrder) {
        viewModel.trackEvent("Cancel Search")
        onCancelOrderClick(activeOrder)
    }

    override fun showOrder(orderUid: String, openReview: Boolean, action: OrderAction?, fromPush: Boolean) =
        onOrderSelected(orderUid, openReview, action, fromPush)

    override fun onOrderSelected(orderUid: String, isSharedOrder: Boolean, orderAction: OrderAction?, fromPush: Boolean) {
        // The arguments change before the adapter check, so orderUid and the push and action flags
        // already point at the new order even when no subscription is swapped.
        if (isNavigatingAway) return
        arguments?.putOrderUid(orderUid)
        arguments?.putOrderAction(orderAction)
        arguments?.putFromPush(fromPush)
        viewModel.setSharedOrder(orderUid, isSharedOrder)
        viewModel.setOrderUid(orderUid)
        // Before the first render no adapter exists, and the subscription is left as it is.
        adapter ?: return
        // Cancelled first, so updates for the previous order stop reaching onOrderUpdated.
        orderUpdateSubscription?.cancel()
        orderUpdateSubscription = observeCancellable(viewModel.getOrderUpdates(orderUid), ::onOrderUpdated)
    }

    /** The error card's retry: the order's updates are subscribed again. */
    override fun onRetryClick() {
        orderUpdateSubscription?.cancel()
        orderUpdateSubscription = observeCancellable(viewModel.getOrderUpdates(orderUid), ::onOrderUpdated)
    }

    override fun onPaymentClick(activeOrder: DeliveryActiveOrder) = changePaymentType()

    override fun onRouteClick(activeOrder: DeliveryActiveOrder) = mapStateSelector.centerRoute()

    /**
     * Scrolls and collapses the list, then takes the first flow the view model asks for: the
     * confirmation dialog, else the reason sheet, else an immediate cancel without a reason.
     */
    override fun onCancelOrderClick(activeOrder: DeliveryActiveOrder) {
        scrollListToTop()
        when {
            viewModel.shouldConfirmCancel() -> showCancelDialog()
            viewModel.shouldShowCancelReasons() -> loadCancelReasons(activeOrder)
            else -> cancelOrder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key check keeps isSharedOrder from reading an argument that was never written; only
        // a true value is passed to the view model.
        if (arguments?.containsKey("KEY_IS_SHARED_ORDER") == true) {
            val isSharedOrder = isSharedOrder(arguments)
            if (isSharedOrder) {
                viewModel.setSharedOrder(orderUid, isSharedOrder)
            }
        }
    }

    override fun onDestroyView() {
        // Ending and cancelling stops the infinite rotation; the set is replaced because
        // setupButtons adds a new animator for the next view.
        iconAnimatorSet.end()
        iconAnimatorSet.cancel()
        iconAnimatorSet = AnimatorSet()
        // Lets the next view register its own driver-found observer.
        isDriverFoundObserved = false
        adapter = null
        // Guards against a view destroyed before setupBottomSheet assigned the callback.
        if (::bottomSheetCallback.isInitialized) {
            bottomSheetPanel.removeBottomSheetCallback(bottomSheetCallback)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        closeFormReceiver.unregister(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        closeFormReceiver.register(requireActivity())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super, so both id sets survive recreation; restoreChangedOrders reads them
        // back in onViewCreated.
        saveChangedOrders(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The BroadcastRegistrar listener spans onStart to onStop, a wider window than the
        // close-form receiver's onResume to onPause.
        registerBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the change-event subscription below, so events for ids already handled
        // are not shown again.
        restoreChangedOrders(savedInstanceState)
        // Held until the list first draws; startTransitionOnPreDraw releases it once the adapter
        // has been set.
        postponeEnterTransition()
        setupRecyclerView()
        // Must run in onViewCreated, because onViewStateRestored, which follows it, reads
        // bottomSheetPanel and bottomSheetCallback.
        setupBottomSheet()
        view.findViewById<View>(R.id.btActiveOrderFirstAction).setDebounceClickListener {
            exitScreen()
        }
        view.findViewById<Button>(R.id.btOrderMore).setOnClickListener {
            subscribeDebouncedAction { exitScreen() }
        }
        view.findViewById<Button>(R.id.btCharity).setOnClickListener {
            subscribeDebouncedAction { showCharityBottomSheet() }
        }
        // Cancels any subscription left from a previous view before observing the current uid.
        orderUpdateSubscription?.cancel()
        orderUpdateSubscription = observeCancellable(viewModel.getOrderUpdates(orderUid), ::onOrderUpdated)

        setupButtons()
        observeRouteCenter()
        subscribeOrderChangeEvent()
        observeMapButtonsEnabled()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Replays the restored sheet state: an expanded sheet gets the callback's expanded
        // handling and a full slide, a collapsed one gets the collapsed styling, and a hidden one
        // is collapsed.
        when (bottomSheetPanel.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetCallback.onStateChanged(view?.findViewById<View>(R.id.flBottomSheetList)!!, BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetCallback.onSlide(view?.findViewById<View>(R.id.flBottomSheetList)!!, 1f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> onSheetCollapsed()
            BottomSheetBehavior.STATE_HIDDEN -> {
                bottomSheetPanel.collapse()
            }
        }
    }

    fun showChangePriceBottomSheet(orderUid: String, cost: Int, currencySymbol: String) {
        // The corporate flag is false until a loaded order with a user exists.
        bottomSheetHelper = ChangePriceBottomSheetHelper(activity as BaseActivity, requireView(), changePriceListener,
                cost, orderUid, adapter?.activeOrder?.user?.corporate ?: false, currencySymbol)
                .apply {
                    init()
                    open()
                }
    }

    override fun onReportAccidentConfirmed() {
        addDisposable(viewModel.reportAccident(orderUid)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe(
                        { notificator.post(ReportAccidentNotification(requireContext())) },
                        { showError(it) }
                ))
    }

    override fun provideOrderUid(): String = orderUid

    private fun showCancelDialog() {
        val dialog = CancelOrderConfirmationDialog.newInstance(orderListener)
        dialog.setCallback(orderListener)
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun cancelOrder(cancelReason: CancelReason? = null) {
        // Set before the request, so order updates that arrive during it are treated as this
        // screen's own cancellation.
        isCancelling = true
        addDisposable(viewModel.cancelOrder(cancelReason)
                .bindInvokeScreen()
                .ioToMainSingle()
                .doOnSubscribe { showProgress() }
                .subscribe({ cancelResult ->
                    onCancelOrderRequestSuccess(cancelResult, cancelReason)
                }, { onCancelOrderRequestFailed(it) }))
    }

    private fun callDriver(driver: Driver?) {
        // Without a driver phone, nothing is tracked or dialed.
        driver?.phone?.let {
            viewModel.trackEventWithProperty("Contact Driver Success", "Type", "Phone")
            screenLauncher.startCallActivity(requireContext(), it)
        }
    }

    private fun onCancelOrderRequestFailed(throwable: Throwable) {
        // Clears the flag, so later client cancellations are not taken for this request's.
        isCancelling = false
        showError(throwable)
        hideProgress()
        bottomSheetHelper?.close()
        reportError(throwable)
    }

    private fun handleContactAction(link: StoreLink) {
        when (link) {
            is StoreLink.CustomerServiceLink -> screenLauncher.startCallActivity(requireContext(), link.customerServiceNumber)
            is StoreLink.ViberLink -> screenLauncher.openMessenger(requireContext(), "${link.url}${viewModel.getUser().phone}", link.iconRes, link.labelRes)
            is StoreLink.MessengerLink -> screenLauncher.openMessenger(requireContext(), link.url, link.iconRes, link.labelRes)
            is StoreLink.TelegramLink -> screenLauncher.openMessenger(requireContext(), link.url, link.iconRes, link.labelRes)
        }
    }

    private fun contactDriver() {
        viewModel.getIsChatEnabled().subscribe({ chatEnabled ->
            val activeOrder = adapter?.activeOrder
            // Chat when it is enabled and an order is loaded; otherwise SMS to the driver, which
            // does nothing without a phone.
            if (chatEnabled) {
                activeOrder?.let {
                    openChatWithDriver(activeOrder, fromPush = false)
                }
            } else {
                contactViaSmsWithDriver(activeOrder?.driver)
            }
        }, { defaultErrorHandle(it) }).addToPauseDisposables()
    }

    private fun onCancelOrderRequestSuccess(cancelResult: CancelOrderResult, cancelReason: CancelReason?) {
        // A pending result leaves isCancelling set and progress shown, so the cancellation
        // completes when an order update reports it.
        if (cancelResult.isPending) return
        isCancelling = false
        hideProgress()
        if (cancelResult.isSuccess) {
            finishCanceledOrder(cancelResult)
        } else if (cancelResult.isCancelUnavailable && cancelReason != CancelReason.PLANS_CHANGED) {
            onCancelUnavailable()
        } else if (cancelResult.isCancelTimeExpired) {
            onCancelUnavailable()
        } else if (cancelResult.isOrderAlreadyClosed) {
            onOrderAlreadyClosed()
        }
    }

    private fun onSheetExpanded() {
        expandAdapterItems()
        applyExpandedButtonsStyle()
        detachButtonsPanel()
    }

    private fun observeMapButtonsEnabled() {
        // The order is copied with only the map buttons' enabled flag changed and then assigned
        // back to the adapter.
        viewModel.getMapButtonsEnabled().observe(viewLifecycleOwner, object : NonNullObserver<Boolean> {
            override fun onNonNullChanged(value: Boolean) {
                adapter?.let {
                    val activeOrder = it.activeOrder
                    it.activeOrder = activeOrder.copy(mapButtons = activeOrder.mapButtons.copy(isEnabled = value))
                }
            }
        })
    }

    private fun onSheetCollapsed() {
        collapseAdapterItems()
        applyCollapsedButtonsStyle()
        anchorButtonsPanel()
    }

    private fun onOrderLoadError(throwable: Throwable) {
        hideProgress()
        showError(throwable)
    }

    private fun openOrderDetails() {
        adapter?.activeOrder?.order?.let {
            screenLauncher.openOrderDetails(requireActivity(), it.UID)
        }
    }

    /**
     * Loading may carry the last known order, which is rendered while the update is in flight; the
     * push subscription starts with the first such order.
     */
    private fun onOrderLoading(activeOrder: ActiveOrder?) {
        showProgress()
        if (activeOrder != null) {
            subscribePushNotifications()
            loadCitySettings(activeOrder)
        }
    }

    private fun subscribeOrderChangeEvent() {
        addDisposable(viewModel.subscribeOrderChangeEvent().subscribe({ handleOrderChangeEvent(it) }, { defaultErrorHandle(it) }))
    }

    private fun changePaymentType() {
        adapter?.activeOrder?.order?.let {
            viewModel.trackEventWithProperties("trip_detail_screen_change_payment_type",
                    mapOf("order_id" to it.UID, "CityID" to viewModel.getCityId()))
            screenLauncher.openChangePaymentType(requireActivity(), it.UID)
        }
    }

    private fun onOrderLoaded(activeOrder: ActiveOrder) {
        // Hides the progress that onOrderLoading showed, on every successful load.
        hideProgress()
        if (activeOrder.isActive) {
            activeOrder.applyActiveOrder()
        } else {
            activeOrder.applyOrderStatus()
        }
        // A one-shot action from the arguments; clearing it right afterwards keeps a later load
        // from repeating the cancel, the price change or the chat.
        when (getOrderAction(arguments)) {
            OrderAction.CANCEL_ORDER -> cancelOrder()
            OrderAction.CHANGE_ORDER_PRICE -> activeOrder.order?.let {
                showChangePriceBottomSheet(orderUid, it.getOrderCost, it.getOrderCode)
            }
            OrderAction.OPEN_CHAT -> openChatWithDriver(activeOrder, isOpenedFromPush())
            else -> Unit
        }
        arguments?.putOrderAction(null)
        activeOrder.order?.let {
            if (it.isNotFinished) {
                // A running order shows the accident hint and closes any open reason sheet; every
                // unfinished order may show the sheet hint.
                if (it.isRunning) {
                    showAccidentHintIfNeeded(it)
                    closeCancelReasons()
                }
                showBottomSheetHintIfNeeded(it)
            }
        }
    }

    private fun subscribePushNotifications() {
        // Guarded so that only one push subscription exists per fragment instance.
        if (pushSubscription == null) {
            pushSubscription = observeCancellable(viewModel.getPushNotifications(), ::handleIncomingPushNotifications)
        }
    }

    private fun openOrderReceipt() {
        adapter?.activeOrder?.order?.let {
            screenLauncher.openOrderReceipt(requireActivity(), it.UID)
        }
    }

    private fun trackContactDriverAttempt() {
        viewModel.trackEvent("contact_button clicked")
        viewModel.trackEvent("Contact Driver Attempt")
    }

    private fun scrollListToTop() {
        // Scrolls to the top first, then collapses the sheet on a later pass through the view's
        // message queue.
        view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList).layoutManager?.scrollToPosition(0)
        view!!.findViewById<ConstraintLayout>(R.id.flButtonsPanel).post {
            bottomSheetPanel.collapse()
        }
    }

    private fun handleMapCameraEvent(event: MapCameraEvent) {
        // Only RouteCentered is acted on, and the route button is hidden only while it is visible.
        if (event == MapCameraEvent.RouteCentered) {
            if (view!!.findViewById<View>(R.id.ibRouteCenterAction).isViewVisible()) {
                view!!.findViewById<View>(R.id.ibRouteCenterAction).hideWithAlpha()
            }
        }
    }

    private fun showFeedbackIfNeeded(activeOrder: ActiveOrder, user: User) {
        // Feedback is sent only while the app is in the foreground and the order allows it.
        if (appStateProvider.isInForeground()) {
            if (activeOrder.order?.isFeedbackAvailable() == true) {
                sendFeedbackEvent(viewModel.getFeedbackEvent(activeOrder.order), user)
            }
        }
    }

    private fun finishCanceledOrder(cancelResult: CancelOrderResult? = null) {
        // Whichever path finishes first wins; every later call returns here.
        if (isCompletionHandled) return
        notificationHost?.hideAll()
        showOrderCanceledNotificationIfNeeded(cancelResult)
        leaveActiveOrder()
        isCompletionHandled = true
    }

    private fun showBottomSheetHintIfNeeded(order: DeliveryActiveOrder) {
        if (order.isAccepted && viewModel.shouldShowBottomSheetHint()) {
            view!!.findViewById<View>(R.id.flBottomSheetList).showBounceHint(bottomSheetPanel)
            viewModel.onBottomSheetHintShown()
        }
    }

    private fun contactViaSmsWithDriver(driver: DeliveryUiDriver?) {
        driver?.phone?.let {
            viewModel.trackEventWithProperty("Contact Driver Success", "Type", "Text")
            screenLauncher.startSmsActivity(requireContext(), it)
        }
    }

    private fun showOrderCanceledNotificationIfNeeded(cancelResult: CancelOrderResult?) {
        val order = viewModel.getCurrentActiveOrder()
        // cancelResult is null on update-driven paths, so the use case then gets null for the
        // already-closed flag.
        if (ShouldShowOrderCanceledNotificationUseCase().execute(order, cancelResult?.isOrderAlreadyClosed)) {
            notificator.post(OrderCanceledNotification(requireActivity()))
        }
    }

    // Returns a copy of the request with the order's current cost, or null when nothing changed
    private fun updatedOrderRequest(orderRequest: DeliveryUIOrderRequest, cost: Float?): DeliveryUIOrderRequest? {
        val requestCost = orderRequest.cost
        // Example: cost 152.7 against a request value of 150 gives a copy with value 152; a null
        // cost, a null request cost or equal whole values give null.
        return if (cost != null && requestCost != null && cost.toInt() != requestCost.value) {
            orderRequest.copy(cost = requestCost.copy().apply { value = cost.toInt() })
        } else {
            null
        }
    }

    private fun onOrderUpdated(resource: Resource<ActiveOrder>) {
        when (resource) {
            is Resource.Loading -> onOrderLoading(resource.value)
            is Resource.Success -> onOrderLoaded(resource.data)
            is Resource.Error -> onOrderLoadError(resource.exception)
        }
    }

    private fun detachButtonsPanel() {
        val buttonsPanel = view!!.findViewById<View>(R.id.flButtonsPanel)
        val layoutParams = buttonsPanel.layoutParams as CoordinatorLayout.LayoutParams
        // NO_ID removes the anchor, so the panel sits at bottom gravity while the sheet is
        // expanded.
        layoutParams.anchorId = View.NO_ID
        layoutParams.anchorGravity = Gravity.BOTTOM
        buttonsPanel.layoutParams = layoutParams
    }

    private fun loadCitySettings(activeOrder: ActiveOrder) {
        // renderOrderData runs once the city settings single succeeds; its error goes to the
        // default handler.
        viewModel.getCitySettings().subscribe({ citySettings ->
            renderOrderData(citySettings, activeOrder)
        }, { defaultErrorHandle(it) }).addToPauseDisposables()
    }

    // Passes touches over the hidden first list item through to the map
    private fun handleListTouch(event: MotionEvent): Boolean {
        // While any helper sheet is open, no touch is passed through.
        if (bottomSheetHelper?.isOpened() == true) return false
        val layoutManager = view?.findViewById<RecyclerView>(R.id.rvBottomSheetList)?.layoutManager as? LinearLayoutManager
        // Without a laid-out first item there is nothing to pass through.
        val firstItem = layoutManager?.findViewByPosition(0) ?: return false
        val firstItemRect = Rect()
        val listRect = Rect()
        firstItem.getGlobalVisibleRect(firstItemRect)
        view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList).getGlobalVisibleRect(listRect)
        // && binds tighter than ||: a pass-through starts only inside the first item while it is
        // not VISIBLE and the sheet is collapsed, but once isTouchingList is set, every later
        // event is forwarded wherever it lands.
        if (firstItemRect.contains(event.rawX.toInt(), event.rawY.toInt()) && firstItem.visibility != View.VISIBLE && isSheetCollapsed || isTouchingList) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                isTouchingList = true
            }
            // UP ends the pass-through gesture and is forwarded to the map before being consumed.
            if (event.action == MotionEvent.ACTION_UP) {
                isTouchingList = false
                mapStateSelector.dispatchTouch(event)
                return true
            }
            mapStateSelector.dispatchTouch(event)
            return true
        }
        // An UP outside a forwarded gesture still clears the flag.
        if (event.action == MotionEvent.ACTION_UP) {
            isTouchingList = false
        }
        return false
    }

    private fun onOrderAlreadyClosed() {
        bottomSheetHelper?.close()
        leaveActiveOrder()
    }

    private fun updatePeekHeight(activeOrder: ActiveOrder) {
        // An order that asks to expand opens a collapsed sheet before the new peek height is set.
        if (bottomSheetPanel.isCollapsed() && activeOrder.shouldExpand) {
            bottomSheetPanel.expand()
        }
        // The peek height is recomputed from the order on every render.
        bottomSheetPanel.peekHeight = activeOrder.calculatePeekHeight(requireContext(), viewModel.isNewFlowEnabled())
    }

    private fun updateActionButtons(isScrolled: Boolean = false) {
        // While the sheet is not expanded, exactly one of first action and more is visible, and
        // charity follows its own flag; all three hide while expanded.
        val isFirstActionEnabled = viewModel.isFirstActionEnabled()
        val isNotExpanded = !bottomSheetPanel.isExpanded()
        view!!.findViewById<View>(R.id.btActiveOrderFirstAction).visibility =
                if (isFirstActionEnabled && isNotExpanded) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.btOrderMore).visibility =
                if (!isFirstActionEnabled && isNotExpanded) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.btCharity).visibility =
                if (viewModel.isCharityEnabled() && isNotExpanded) View.VISIBLE else View.GONE
    }

    private fun openChatWithDriver(activeOrder: ActiveOrder, fromPush: Boolean) {
        val chatDriver = activeOrder.driver?.toChatDriver()
        val chatVehicle = activeOrder.vehicle?.toChatVehicle()
        // Chat needs a driver, while the vehicle is optional; pending notifications are cleared
        // before the chat opens.
        if (chatDriver != null) {
            viewModel.trackFromPushEvent("contact_with_driver_chat_tap", fromPush)
            notificationHost?.hideAll()
            screenLauncher.openChat(requireActivity(), Bundle(4).apply {
                putOrderUid(orderUid)
                putChatDriver(chatDriver)
                if (chatVehicle != null) {
                    putChatVehicle(chatVehicle)
                }
                putOrderSystem(OrderSystem.DELIVERY)
            })
        }
    }

    private fun getCharityIconRes(): Int {
        return if (viewModel.isCharityDonated()) R.drawable.ic_charity_donated else R.drawable.ic_charity
    }

    private fun renderOrderData(citySettings: CitySettings, activeOrder: ActiveOrder) {
        // The adapter is built once, with the chat flag of the first city settings; later renders
        // only push the new order into it.
        if (adapter == null) {
            adapter = ActiveOrderAdapter(activity as OrderEventHandler, this, resourceHelper, viewModel.getPriceFormatter(),
                    viewModel.getTimeFormatter(), viewModel.getAddressFormatter(), citySettings.isChatEnabled,
                    getDeliveryType(), shouldShowChangePaymentTypeButtonUseCase).apply {
                setClickListener(this@DeliveryOrderFragment)
            }
            view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList).adapter = adapter
            // Releases the postponed enter transition once the list with its new adapter is about
            // to draw.
            startTransitionOnPreDraw()
        }
        adapter?.updateOrder(activeOrder)
        renderOrderState(activeOrder)
        viewModel.onOrderRendered()
    }

    private fun updateMapButtons(activeOrder: ActiveOrder) {
        view!!.findViewById<View>(R.id.ibDriverCenterAction).setVisible(activeOrder.mapButtons.isDriverCenterVisible)
        view!!.findViewById<View>(R.id.ibRouteCenterAction).setVisible(activeOrder.mapButtons.isRouteCenterVisible)
        updateSafetyButton(activeOrder)
    }

    @DrawableRes
    private fun getFirstActionIcon(isExpanded: Boolean): Int {
        return if (isExpanded) R.drawable.ic_first_action_expanded else R.drawable.ic_first_action_collapsed
    }

    private fun updateOrderArguments(order: DeliveryActiveOrder) {
        val orderRequest = getOrderRequest(arguments) ?: return
        updateOrderRequest(orderRequest, order.cost?.totalCost)
    }

    private fun getDeliveryType(): String? {
        // Maps the request recipient's door flag to the adapter's delivery type; a missing request
        // or recipient gives null.
        return when (getOrderRequest(arguments)?.recipient?.isToDoor) {
            true -> "to_door"
            false -> "by_address"
            null -> null
        }
    }

    private fun updateSafetyButton(activeOrder: ActiveOrder) {
        val order = activeOrder.order
        // The safety button shows only for an active order that is not canceled.
        val isVisible = order != null && !order.isCanceled && activeOrder.isActive
        view!!.findViewById<View>(R.id.flSafetyAction).setVisible(isVisible)
    }

    private fun renderOrderState(activeOrder: ActiveOrder) {
        val order = activeOrder.order
        // Without an order, only the default peek height is applied.
        if (order == null) {
            bottomSheetPanel.peekHeight = requireContext().getDimenPx(R.dimen.active_order_peek_height)
            return
        }
        updatePeekHeight(activeOrder)
        updateMapButtons(activeOrder)
        updateActionButtons()
        // These statuses clear pending notifications before the state below is selected.
        when (order.status) {
            "completed", "canceled", "processing" -> notificationHost?.hideAll()
        }
        when (order.status) {
            "accepted" -> showAcceptedState(activeOrder)
            "arrived" -> showArrivedState(activeOrder)
            "canceled" -> {
                // During this screen's own cancel the map shows Canceling instead of the canceled
                // state.
                if (isCancelling) {
                    mapStateSelector.selectMapState(MapState.Canceling)
                } else {
                    showCanceledState(activeOrder)
                }
            }
            "running" -> showRunningState(activeOrder)
            else -> mapStateSelector.selectMapState(MapState.Order.Pending(order))
        }
    }

    private fun restoreChangedOrders(savedInstanceState: Bundle?) {
        // Missing state, as on first creation, starts with empty sets.
        changedOrderIds = savedInstanceState?.getStringHashSet("STATE_ORDER_CHANGED") ?: HashSet()
        declinedOrderIds = savedInstanceState?.getStringHashSet("STATE_ORDER_DECLINED") ?: HashSet()
    }

    private fun getDeclineMessage(reason: String?): String {
        // An unknown or null reason code falls back to the generic declined text.
        return when (OrderChangeDeclineReason.fromCode(reason)) {
            OrderChangeDeclineReason.DRIVER_REJECTED -> localizedString(R.string.order_change_declined_by_driver)
            OrderChangeDeclineReason.HOLD_REJECTED -> localizedString(R.string.order_change_declined_hold)
            OrderChangeDeclineReason.PROCESSING_TIMEOUT -> localizedString(R.string.order_change_declined_timeout)
            else -> localizedString(R.string.order_change_declined)
        }
    }

    private fun leaveActiveOrder() {
        // With a stored request the order is restarted from it, its cost kept current by
        // updateOrderArguments; otherwise the active screens close and the map state resets.
        val orderRequest = getOrderRequest(arguments)
        if (orderRequest != null) {
            activeOrderNavigator.restartOrder(orderRequest)
        } else {
            activeOrderNavigator.closeActiveOrderScreens()
            mapStateSelector.resetState()
        }
    }

    private fun saveChangedOrders(outState: Bundle) {
        outState.putSerializable("STATE_ORDER_CHANGED", changedOrderIds)
        outState.putSerializable("STATE_ORDER_DECLINED", declinedOrderIds)
    }

    private fun startTransitionOnPreDraw() {
        view!!.findViewById<RecyclerView>(R.id.rvBottomSheetList).doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    private fun sendFeedbackEvent(event: String, user: User) {
        val wrapper = lorroviaWrapper
        // The fragment manager and icons are set on the wrapper before each event is sent.
        wrapper.setFragmentManager(requireActivity().supportFragmentManager)
        wrapper.setFormIcons(R.drawable.ic_feedback_close, R.drawable.ic_feedback_logo)
        wrapper.sendEvent(requireContext(), event, user)
    }

    private fun onCancelUnavailable() {
        bottomSheetHelper?.close()
        notificator.post(CancelUnavailableNotification(requireContext()))
    }

    private fun showCanceledState(activeOrder: ActiveOrder) {
        val order = activeOrder.order
        if (order != null) {
            if (order.isCanceledByDriver) {
                mapStateSelector.selectMapState(MapState.Order.CanceledByDriver(activeOrder.requireOrder()))
            } else {
                mapStateSelector.selectMapState(MapState.Order.Canceled(activeOrder.requireOrder()))
            }
        }
    }

    private fun handleSearchingState(activeOrder: ActiveOrder) {
        // Reached from applyOrderStatus for a completed order under the new flow: clears the view
        // model, renders the order again and switches the map to searching.
        viewModel.onCleared()
        loadCitySettings(activeOrder)
        mapStateSelector.selectMapState(MapState.Order.Searching(activeOrder.requireOrder(), viewModel.isNewFlowEnabled()))
    }

    private fun showAcceptedState(activeOrder: ActiveOrder) {
        viewModel.onOrderAccepted()
        mapStateSelector.selectMapState(MapState.Order.Accepted(activeOrder.requireOrder(), viewModel.isNewFlowEnabled()))
    }

    private fun showAccidentHintIfNeeded(order: DeliveryActiveOrder) {
        if (viewModel.shouldShowAccidentHint(order)) {
            viewModel.onAccidentHintShown()
            ReportAccidentDialog.Launcher.showHint(requireActivity())
        }
    }

    private fun updateOrderRequest(orderRequest: DeliveryUIOrderRequest, cost: Float?) {
        val updatedRequest = updatedOrderRequest(orderRequest, cost)
        if (updatedRequest != null) {
            arguments?.putOrderRequest(updatedRequest)
        }
    }

    private fun handleIncomingPushNotifications(pushNotifications: List<PushNotification>) {
        // Kinds that have no card are dropped by createItemViews; each remaining card is posted.
        pushNotifications.createItemViews(requireContext()).forEach(notificator::post)
    }

    private fun applyExpandedButtonsStyle() {
        view!!.findViewById<View>(R.id.flButtonsPanel).setBackgroundColorRes(R.color.buttons_panel_background)
        view!!.findViewById<ImageButton>(R.id.btActiveOrderFirstAction).setBackgroundResource(R.drawable.bg_first_action_expanded)
        view!!.findViewById<ImageButton>(R.id.btActiveOrderFirstAction).setImageResource(getFirstActionIcon(true))
        updateActionButtons()
    }

    private fun handleOrderChangeEvent(changeEvent: OrderChangeEvent) {
        // Every result first hides the pending change-request notification; a null reason counts
        // as success.
        notificator.post(HideNotification(OrderChangeRequestNotification::class.java))
        if (changeEvent.reason == null) {
            handleOrderChangeSuccess(changeEvent)
        } else {
            handleOrderChangeDeclined(changeEvent)
        }
    }

    private fun applyCollapsedButtonsStyle() {
        view!!.findViewById<View>(R.id.flButtonsPanel).setBackgroundColorRes(android.R.color.transparent)
        view!!.findViewById<ImageButton>(R.id.btActiveOrderFirstAction).setBackgroundResource(R.drawable.bg_first_action_collapsed)
        view!!.findViewById<ImageButton>(R.id.btActiveOrderFirstAction).setImageResource(getFirstActionIcon(false))
        updateActionButtons()
    }

    /**
     * Closes the helper only when it is the reason sheet; any other open sheet stays.
     */
    private fun closeCancelReasons() {
        (bottomSheetHelper as? CancelOrderBottomSheet)?.close()
    }

    private fun collapseAdapterItems() {
        adapter?.setExpanded(false)
    }

    private fun loadCancelReasons(activeOrder: DeliveryActiveOrder) {
        showCancelReasons(viewModel.getCancelReasons())
    }

    private fun openOrderHelp() {
        activeOrderNavigator.openOrderHelp(orderUid)
    }

    private fun isOpenedFromPush(): Boolean {
        return isFromPush(arguments) ?: false
    }

    private fun isOrderChangeHandled(changeEvent: OrderChangeEvent): Boolean {
        return changedOrderIds.contains(changeEvent.requestId)
    }

    private fun isOrderDeclined(changeEvent: OrderChangeEvent): Boolean {
        return declinedOrderIds.contains(changeEvent.requestId)
    }

    private fun expandAdapterItems() {
        adapter?.setExpanded(true)
    }

    private fun registerBroadcastListener() {
        BroadcastRegistrar.register(this)
    }

    private fun unregisterBroadcastListener() {
        BroadcastRegistrar.unregister(this)
    }

    private fun observeRouteCenter() {
        viewModel.getMapCameraEvents().observe(viewLifecycleOwner) { event ->
            if (event != null) {
                handleMapCameraEvent(event)
            }
        }
    }

    private fun createDriverFoundObserver(user: User) = object : NonNullObserver<Boolean> {
        override fun onNonNullChanged(value: Boolean) {
            // Sends the feedback event for each true value that arrives while the app is in the
            // foreground.
            if (appStateProvider.isInForeground() && value) {
                sendFeedbackEvent("driver-found", user)
            }
        }
    }

    private fun showArrivedState(activeOrder: ActiveOrder) {
        mapStateSelector.selectMapState(MapState.Order.Arrived(activeOrder.requireOrder(), viewModel.isNewFlowEnabled()))
    }

    private fun setScrollListener(recyclerView: RecyclerView, listener: (Boolean) -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener(recyclerView.canScrollVertically(-1))
            }
        })
    }

    private fun showRunningState(activeOrder: ActiveOrder) {
        mapStateSelector.selectMapState(MapState.Order.Running(activeOrder.requireOrder(), viewModel.isNewFlowEnabled()))
    }

}

/**
 * Accumulates vertical scroll and reports whether the net total is positive; for example, dy 30
 * then -10 gives 20 and true, and a further -25 gives -5 and false.
 */
private class ScrollDirectionListener(private val callback: ((Boolean) -> Unit)) :
    RecyclerView.OnScrollListener() {

    private var scrollDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollDistance += dy
        callback(scrollDistance > 0)
    }
}
