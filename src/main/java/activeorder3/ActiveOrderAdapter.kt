/*
 * Turns an ActiveOrderState into a list of order cards: each OrderCardType maps to a view type,
 * which picks a holder to create and a bind call that fills it from the current state.
 * submitActiveOrder stores the new state and swaps in its card list, diffing against the previous
 * list so RecyclerView gets precise row updates instead of a full reload. setExpanded and
 * setEmptyCardVisible change state kept here and rebind only the rows that read it. Every bind
 * reads activeOrder, so a state must be submitted before any row is bound. Taps from holders that
 * were given this adapter come back through onViewClick to the list adapter's item click handling.
 */
package activeorder3

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import activeorder3.ActiveOrderBinder.bindCostAndPayment
import activeorder3.ActiveOrderBinder.bindDriverInfo
import activeorder3.ActiveOrderBinder.bindErrorText
import activeorder3.ActiveOrderBinder.bindEstimates
import activeorder3.ActiveOrderBinder.bindFareText
import activeorder3.ActiveOrderBinder.bindInProgressOrderView
import activeorder3.ActiveOrderBinder.bindPaymentError
import activeorder3.ActiveOrderBinder.bindPaymentTypeButton
import activeorder3.ActiveOrderBinder.bindRecipient
import activeorder3.ActiveOrderBinder.bindRoute
import activeorder3.ActiveOrderBinder.bindSearchingOrderView
import activeorder3.ActiveOrderBinder.bindStops
import activeorder3.ActiveOrderBinder.bindVisibility
import app.holiday.HolidayResourceHelper
import app.order.ui.ActiveOrderState
import app.order.ui.OrderCardType
import app.payment.model.TimestampProvider
import app.ride2.CashDiscountEligibility
import app.timer.CountdownTicker
import app.tracking2.Scheduler
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.util.diff.BaseDiffCallback
import orderui2.OrderEventHandler
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * driverInfoMode and showRouteInfo are fixed for the adapter's life and reach only the driver
 * card; countDownTimerProgressBar is handed to every search holder created, and
 * shouldShowChangePaymentTypeButtonUseCase is read only when binding the route change card.
 */
@StabilityInferred(parameters = 0)
class ActiveOrderAdapter(
    private val activeOrderNavigator: OrderEventHandler,
    private val activeOrderCallback: ActiveOrderCallback,
    private val resourceHelper: HolidayResourceHelper,
    private val ntpTimeProvider: TimestampProvider,
    private val idleTimer: Scheduler,
    private val driverInfoMode: Int,
    private val showRouteInfo: Boolean,
    private val shouldShowChangePaymentTypeButtonUseCase: CashDiscountEligibility,
    private val countDownTimerProgressBar: CountdownTicker
) : ClickableListAdapter<OrderCardType, RecyclerView.ViewHolder>() {

    /**
     * Must be assigned through submitActiveOrder before any row is bound, since the bind paths read it
     * directly and through order.
     */
    lateinit var activeOrder: ActiveOrderState
    /**
     * Kept outside activeOrder so it can be toggled without a new state; it is passed to
     * bindVisibility for both the empty card and the loading status card.
     */
    private var emptyCardVisible = false

    /**
     * Each view type gets its own holder kind, except that the two payment view types share one
     * holder, and EMPTY, LOADING_DATA_STATUS and any unknown view type all get an empty header
     * holder. The route change, driver and notifications holders receive this adapter itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderHolder = when (viewType) {
        VIEW_TYPE_LOOKING_DRIVER -> createLookingDriverHolder(
            parent,
            countDownTimerProgressBar
        )
        VIEW_TYPE_LOOKING_DRIVER_VIDEO -> createLookingDriverVideoHolder(parent)
        VIEW_TYPE_EMPTY -> createEmptyHeaderHolder(parent)
        VIEW_TYPE_ERROR -> createTextErrorHolder(parent)
        VIEW_TYPE_ERROR_PAYMENT -> createErrorHolder(parent)
        VIEW_TYPE_DELIVERY_INFO -> createRiderInfoHolder(parent)
        VIEW_TYPE_ROUTE_CHANGE -> createRouteChangeHolder(parent, this)
        VIEW_TYPE_RIDER_INFO -> createEvvaRiaHolder(parent)
        VIEW_TYPE_DRIVER_INFO -> createDriverHolder(parent, this, ntpTimeProvider, idleTimer, showRouteInfo)
        VIEW_TYPE_PAYMENT_INFO_ONLY,
        VIEW_TYPE_PAYMENT_INFO_WITH_EDIT_BUTTONS -> createPaymentInfoHolder(parent)
        VIEW_TYPE_ROUTES_POINTS_INFO -> createRoutePointsHolder(parent)
        VIEW_TYPE_ROUTE_STATE_INFO -> createRouteStateInfoHolder(parent)
        VIEW_TYPE_COMMENT_FOR_DRIVER -> createCommentForDriverHolder(parent)
        VIEW_TYPE_ADDITIONAL_SERVICES -> createAdditionalServicesHolder(parent)
        VIEW_TYPE_NOTIFICATIONS -> createNotificationHolder(parent, this)
        VIEW_TYPE_LOADING_DATA_STATUS -> createEmptyHeaderHolder(parent)
        VIEW_TYPE_LOADING_DATA_EMPTY -> createBlankCardHolder(parent)
        else -> createEmptyHeaderHolder(parent)
    }

    /**
     * The rows holding EMPTY_CARD and LOADING_DATA_STATUS_CARD are rebound. The flag is read in onBindViewHolder for both
     * the empty card and the loading status card.
     */
    /** A tap on one of a holder's buttons goes to the item click listener with the tapped view. */
    fun onViewClick(holder: RecyclerView.ViewHolder, view: android.view.View) {
        dispatchItemClick(holder, view)
    }

    /** An expanded sheet shows the driver card in full, a collapsed one in its short form. */
    fun setExpanded(expanded: Boolean) {
        // A call before the first submitActiveOrder is ignored, because reading an unassigned
        // lateinit property would throw.
        if (!::activeOrder.isInitialized) return
        // The state is copied rather than changed in place, with a new uiData whose isCompact is
        // the inverse of expanded, e.g. expanded true stores isCompact false.
        activeOrder = activeOrder.copy(uiData = activeOrder.uiData.copy(isCompact = !expanded))
        // Only the driver card reads isCompact, so just its row is rebound, at the position
        // indexOf2 finds in the current list.
        notifyItemChanged(indexOf2(OrderCardType.DRIVER_INFO_CARD))
    }

    fun setEmptyCardVisible(visible: Boolean) {
        emptyCardVisible = visible
        // Both rows are notified because onBindViewHolder passes the same flag to both; each
        // position is looked up in the current list.
        notifyItemChanged(indexOf2(OrderCardType.EMPTY_CARD))
        notifyItemChanged(indexOf2(OrderCardType.LOADING_DATA_STATUS_CARD))
    }

    fun submitActiveOrder(newOrder: ActiveOrderState) {
        // The old list is copied before the state changes, so the diff compares the previous cards
        // with the new ones rather than a list that has already been replaced.
        val oldItems = copyItems()
        this.activeOrder = newOrder
        // With no earlier rows there is nothing to diff, so the new list is loaded in one step.
        if (oldItems.isEmpty()) {
            super.resetItems(activeOrder.items)
        } else {
            val diffCallback = ActiveOrderDiffCallback(oldItems, activeOrder.items)
            // The new items are stored before dispatchUpdatesTo runs, because DiffUtil's insert,
            // remove, move and change events must land on an adapter whose item count already
            // matches the new list. calculateDiff runs synchronously on the calling thread.
            super.replaceItems(activeOrder.items, false)
            val diffResults = DiffUtil.calculateDiff(diffCallback)
            diffResults.dispatchUpdatesTo(this)
        }
    }

    /**
     * Each card type maps to one view type; both error cards share VIEW_TYPE_ERROR and so share a
     * holder and a bind. The when is used as a value with no else, so a new OrderCardType must be
     * given a branch here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            OrderCardType.LOOKING_DRIVER_CARD -> VIEW_TYPE_LOOKING_DRIVER
            OrderCardType.LOOKING_DRIVER_CARD_VIDEO -> VIEW_TYPE_LOOKING_DRIVER_VIDEO
            OrderCardType.EMPTY_CARD -> VIEW_TYPE_EMPTY
            OrderCardType.ERROR_CARD -> VIEW_TYPE_ERROR
            OrderCardType.ERROR_POOL_MATCHER -> VIEW_TYPE_ERROR
            OrderCardType.ERROR_PAYMENT_CARD -> VIEW_TYPE_ERROR_PAYMENT
            OrderCardType.DELIVERY_INFO_CARD -> VIEW_TYPE_DELIVERY_INFO
            OrderCardType.ROUTE_CHANGE_CARD -> VIEW_TYPE_ROUTE_CHANGE
            OrderCardType.RIDER_INFO_CARD -> VIEW_TYPE_RIDER_INFO
            OrderCardType.DRIVER_INFO_CARD -> VIEW_TYPE_DRIVER_INFO
            OrderCardType.PAYMENT_INFO_ONLY_CARD -> VIEW_TYPE_PAYMENT_INFO_ONLY
            OrderCardType.PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD -> VIEW_TYPE_PAYMENT_INFO_WITH_EDIT_BUTTONS
            OrderCardType.ROUTES_POINTS_INFO_CARD -> VIEW_TYPE_ROUTES_POINTS_INFO
            OrderCardType.ROUTE_STATE_INFO_CARD -> VIEW_TYPE_ROUTE_STATE_INFO
            OrderCardType.COMMENT_FOR_DRIVER_CARD -> VIEW_TYPE_COMMENT_FOR_DRIVER
            OrderCardType.ADDITIONAL_SERVICES_CARD -> VIEW_TYPE_ADDITIONAL_SERVICES
            OrderCardType.NOTIFICATIONS_CARD -> VIEW_TYPE_NOTIFICATIONS
            OrderCardType.LOADING_DATA_STATUS_CARD -> VIEW_TYPE_LOADING_DATA_STATUS
            OrderCardType.LOADING_DATA_EMPTY_CARD -> VIEW_TYPE_LOADING_DATA_EMPTY
        }
    }

    /**
     * Dispatches on the same view type onCreateViewHolder used, so each cast matches the holder
     * built for that row. VIEW_TYPE_NOTIFICATIONS and VIEW_TYPE_LOADING_DATA_EMPTY have no branch,
     * so their holders get no bind call here. The order and isDriverAssigned properties are read
     * anew for each branch, from whatever state was last submitted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ROUTE_CHANGE -> bindPaymentTypeButton(
                holder as ActiveOrderActionsViewHolder,
                order,
                shouldShowChangePaymentTypeButtonUseCase
            )
            VIEW_TYPE_DELIVERY_INFO -> bindRecipient(holder as RiderInfoViewHolder, order)
            VIEW_TYPE_RIDER_INFO -> bindFareText(holder as RiderInfoViewHolder, order)
            // The driver card is the only row bound through the holder's own bind, and the only
            // one that gets the compact flag set by setExpanded.
            VIEW_TYPE_DRIVER_INFO -> (holder as ActiveOrderViewHolder).bind(
                order,
                activeOrderCallback,
                driverInfoMode,
                activeOrder.uiData.isCompact
            )
            // The two payment view types share bindCostAndPayment and differ only in the fourth
            // argument: true for the info-only card, false for the card with edit buttons.
            VIEW_TYPE_PAYMENT_INFO_ONLY -> bindCostAndPayment(
                holder as ActiveOrderPaymentViewHolder,
                order,
                activeOrder.uiData,
                true,
                activeOrderNavigator,
                isDriverAssigned,
                activeOrder.firstLoad
            )
            VIEW_TYPE_PAYMENT_INFO_WITH_EDIT_BUTTONS -> bindCostAndPayment(
                holder as ActiveOrderPaymentViewHolder,
                order,
                activeOrder.uiData,
                false,
                activeOrderNavigator,
                isDriverAssigned,
                activeOrder.firstLoad
            )
            VIEW_TYPE_ROUTES_POINTS_INFO -> bindDriverInfo(
                holder as RoutePointsViewHolder,
                order,
                activeOrder,
                activeOrderCallback
            )
            VIEW_TYPE_ROUTE_STATE_INFO -> bindEstimates(holder as TimeJamsViewHolder, order)
            VIEW_TYPE_COMMENT_FOR_DRIVER -> bindRoute(holder as CommentForDriverHolder, order)
            VIEW_TYPE_ADDITIONAL_SERVICES -> bindStops(
                holder as AdditionalServicesHolder,
                order
            )
            VIEW_TYPE_ERROR -> bindErrorText(holder as ErrorTextHolder, order)
            VIEW_TYPE_ERROR_PAYMENT -> bindPaymentError(holder as InvalidPaymentHolder, order)
            // Both header rows take emptyCardVisible, which is why setEmptyCardVisible rebinds
            // both.
            VIEW_TYPE_EMPTY,
            VIEW_TYPE_LOADING_DATA_STATUS -> bindVisibility(holder as HeaderHolder, emptyCardVisible)
            VIEW_TYPE_LOOKING_DRIVER -> bindInProgressOrderView(
                holder as LookingDriverHolder,
                order,
                activeOrderCallback,
                activeOrder.uiData,
                activeOrderNavigator,
                isDriverAssigned,
                activeOrder.firstLoad
            )
            VIEW_TYPE_LOOKING_DRIVER_VIDEO -> bindSearchingOrderView(
                holder as LookingDriverVideoHolder,
                order,
                activeOrderCallback,
                activeOrder.uiData,
                activeOrderNavigator,
                isDriverAssigned,
                activeOrder.firstLoad
            )
        }
    }

    /**
     * A getter rather than a stored value, so each bind sees the order of the state stored last.
     */
    private val order: RideHailingActiveOrder get() = activeOrder.requireOrder
    /**
     * Defaults to false when user is null. The value comes from the user's corporate flag.
     */
    private val isDriverAssigned: Boolean get() = activeOrder.user?.corporate ?: false

    /**
     * Compares the old and new card lists for submitActiveOrder; how items are matched comes
     * entirely from BaseDiffCallback.
     */
    class ActiveOrderDiffCallback(
        old: List<OrderCardType>,
        update: List<OrderCardType>
    ) : BaseDiffCallback<OrderCardType>(old, update)

    /**
     * Card actions; the adapter hands this callback to the driver, route points and both search
     * card binds.
     */
    interface ActiveOrderCallback {
        fun onDriverCallClick(order: RideHailingActiveOrder)
        fun onOrderCancelClick(order: RideHailingActiveOrder)
        fun onAddServicesClick()
    }

    /**
     * The active order screen's side of the cards: the search card's cancel, the driver card's
     * cancel and the share button reach it through [ActiveOrderCallback].
     */
    interface Listener : ActiveOrderCallback {
        fun onCancelSearchClick(activeOrder: RideHailingActiveOrder)
        fun onCancelOrderClick(activeOrder: RideHailingActiveOrder)
        fun getCurrentOrderUid(): String
        fun onShareTripClick()
        fun onOpenChatClick()

        override fun onDriverCallClick(order: RideHailingActiveOrder) = onCancelSearchClick(order)
        override fun onOrderCancelClick(order: RideHailingActiveOrder) = onCancelOrderClick(order)
        override fun onAddServicesClick() = onShareTripClick()
    }

    /**
     * The view type ids only have to differ from one another; they are private and used only for
     * dispatch in onCreateViewHolder, getItemViewType and onBindViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_RIDER_INFO = 2
        private const val VIEW_TYPE_DRIVER_INFO = 3
        private const val VIEW_TYPE_PAYMENT_INFO_WITH_EDIT_BUTTONS = 4
        private const val VIEW_TYPE_PAYMENT_INFO_ONLY = 5
        private const val VIEW_TYPE_ROUTES_POINTS_INFO = 6
        private const val VIEW_TYPE_ROUTE_STATE_INFO = 7
        private const val VIEW_TYPE_COMMENT_FOR_DRIVER = 8
        private const val VIEW_TYPE_ADDITIONAL_SERVICES = 9
        private const val VIEW_TYPE_NOTIFICATIONS = 10
        private const val VIEW_TYPE_DELIVERY_INFO = 12
        private const val VIEW_TYPE_ROUTE_CHANGE = 13
        private const val VIEW_TYPE_LOADING_DATA_STATUS = 1000
        private const val VIEW_TYPE_LOADING_DATA_EMPTY = 1001
        private const val VIEW_TYPE_EMPTY = 1003
        private const val VIEW_TYPE_ERROR = 1004
        private const val VIEW_TYPE_ERROR_PAYMENT = 1005
        private const val VIEW_TYPE_LOOKING_DRIVER = 1006
        private const val VIEW_TYPE_LOOKING_DRIVER_VIDEO = 1007
    }
}
