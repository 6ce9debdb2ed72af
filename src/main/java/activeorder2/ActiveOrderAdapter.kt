/*
 * Shows an active order as a RecyclerView list of cards. Each ActiveOrderCardType item maps to an
 * integer view type, that type picks a holder factory in onCreateViewHolder, and onBindViewHolder
 * fills the holder from the current activeOrder. updateOrder must run before any bind, because
 * binding and orderState read the lateinit activeOrder; it swaps the card list and lets DiffUtil
 * send row-level notifications. The emptyCardShown flag, the constructor's callbacks and
 * providers, and the order's uiData are passed into the bind functions at each bind.
 */
package activeorder2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cards.ActiveOrder
import app.cards.ActiveOrderCardType
import app.payment.model.TimestampProvider
import app.tracking2.Scheduler
import app.ui.ResourcesProvider
import app.ui.widget.ClickableListAdapter
import app.order.model.DeliveryActiveOrder
import delivery.flow.ChangePaymentTypeUseCase
import orderui2.OrderEventHandler
import ua.com.renritra.util.diff.BaseDiffCallback

class ActiveOrderAdapter(
    private val activeOrderNavigator: OrderEventHandler,
    private val activeOrderCallback: ActiveOrderCallback,
    private val resourceHelper: ResourcesProvider,
    private val ntpTimeProvider: TimestampProvider,
    private val idleTimer: Scheduler,
    private val driverInfoStyle: Int,
    private val showEditButtons: Boolean,
    private val driverComment: String?,
    private val shouldShowChangePaymentTypeButtonUseCase: ChangePaymentTypeUseCase
) : ClickableListAdapter<ActiveOrderCardType, RecyclerView.ViewHolder>() {

    /**
     * Current order behind the cards, set only by updateOrder. Reading it before then throws
     * UninitializedPropertyAccessException, which is why setExpanded checks isInitialized.
     */
    lateinit var activeOrder: ActiveOrder

    /**
     * Read when binding both EMPTY_CARD and LOADING_DATA_STATUS_CARD rows to toggle their content
     * visibility.
     */
    private var emptyCardShown = false

    /**
     * Listener handed to the bind calls for driver-info, route-points and PAYMENT_INFO_WITH_BUTTON
     * rows.
     */
    interface ActiveOrderCallback {
        fun onRetryClick()
        fun onPaymentClick(activeOrder: DeliveryActiveOrder)
        fun onRouteClick(activeOrder: DeliveryActiveOrder)
        fun onCancelSearchClick(activeOrder: DeliveryActiveOrder)
    }

    /** Keeps the sheet's expanded state on the order the cards show. */
    fun setExpanded(expanded: Boolean) {
        // Before the first updateOrder there is no order, so the call is dropped rather than kept
        // for later.
        if (::activeOrder.isInitialized) activeOrder.setExpanded(expanded)
    }

    fun setEmptyCardShown(emptyCardShown: Boolean) {
        this.emptyCardShown = emptyCardShown
        // Only the EMPTY_CARD row is redrawn; a LOADING_DATA_STATUS_CARD row reads the same flag
        // but shows the change only when it is next bound.
        notifyItemChanged(indexOf2(ActiveOrderCardType.EMPTY_CARD))
    }

    fun updateOrder(newOrder: ActiveOrder) {
        // Assigned before any notification so rows rebound by the diff read the new order.
        this.activeOrder = newOrder
        // A first load has no old rows to compare against, so the whole list is reset instead of
        // diffed.
        if (copyItems().isEmpty()) {
            resetItems(newOrder.items)
        } else {
            // Copied before replaceItems so the diff compares the previous cards with the new
            // ones.
            val oldItems = copyItems()
            val diffCallback = ActiveOrderDiffCallback(oldItems, newOrder.items)
            replaceItems(newOrder.items, false)
            // calculateDiff runs synchronously on the calling thread; dispatchUpdatesTo then sends
            // insert, remove, move and change notifications for just the affected rows.
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardViewHolder {
        return when (viewType) {
            // The literal 12 equals DELIVERY_INFO_HOLDER_VIEW_TYPE, so DELIVERY_INFO_CARD rows are
            // created here.
            12 -> createRiderInfoCell(parent)
            // The literal 13 equals ROUTE_CHANGE_INFO_HOLDER_VIEW_TYPE, so ROUTE_CHANGE_CARD rows
            // are created here.
            13 -> createRoutePointHolder(parent, this)
            EMPTY_HOLDER_VIEW_TYPE -> createSpacerHolder(parent)
            // Same factory as ERROR_HOLDER_VIEW_TYPE below, but with the flag true where
            // ERROR_CARD passes false.
            ERROR_POOL_MATCHER_VIEW_TYPE -> createEmptyHolderWithFlag(parent, true)
            RIDE_INFO_HOLDER_VIEW_TYPE -> createRiderInfoHolder(parent)
            DRIVER_INFO_HOLDER_VIEW_TYPE -> createActiveOrderCell(parent, this, ntpTimeProvider, idleTimer, showEditButtons)
            PAYMENT_INFO_ONLY_CELL_HOLDER_VIEW_TYPE, PAYMENT_INFO_WITH_EDIT_BUTTONS_CELL_HOLDER_VIEW_TYPE -> createCostHolder(parent)
            ROUTES_POINTS_INFO_HOLDER_VIEW_TYPE -> createRoutePointsHolder(parent)
            ROUTE_STATE_INFO_HOLDER_VIEW_TYPE -> createRouteStateHolder(parent)
            COMMENT_FOR_DRIVER_HOLDER_VIEW_TYPE -> createPriceCell(parent)
            ADDITIONAL_SERVICES_HOLDER_VIEW_TYPE -> createCaptionCell(parent)
            NOTIFICATIONS_HOLDER_VIEW_TYPE -> createNotificationsHolder(parent, this)
            LOADING_DATA_STATUS_HOLDER_VIEW_TYPE -> createSpacerHolder(parent)
            LOADING_DATA_EMPTY_HOLDER_VIEW_TYPE -> createEmptyHolder(parent)
            ERROR_HOLDER_VIEW_TYPE -> createEmptyHolderWithFlag(parent, false)
            ERROR_PAYMENT_HOLDER_VIEW_TYPE -> createEmptyHolder(parent)
            PAYMENT_INFO_WITH_BUTTON -> createPaymentHolder(ntpTimeProvider, parent)
            else -> createSpacerHolder(parent)
        }
    }

    /**
     * With no else branch the when must cover every card type, so a new card type won't compile
     * until it gets a view type here. Each card type maps to a different constant, e.g.
     * LOOKING_DRIVER_CARD to 1006.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            ActiveOrderCardType.EMPTY_CARD -> EMPTY_HOLDER_VIEW_TYPE
            ActiveOrderCardType.LOADING_DATA_STATUS_CARD -> LOADING_DATA_STATUS_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ERROR_CARD -> ERROR_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ERROR_PAYMENT_CARD -> ERROR_PAYMENT_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ERROR_POOL_MATCHER -> ERROR_POOL_MATCHER_VIEW_TYPE
            ActiveOrderCardType.RIDER_INFO_CARD -> RIDE_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.DRIVER_INFO_CARD -> DRIVER_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.PAYMENT_INFO_ONLY_CARD -> PAYMENT_INFO_ONLY_CELL_HOLDER_VIEW_TYPE
            ActiveOrderCardType.PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD -> PAYMENT_INFO_WITH_EDIT_BUTTONS_CELL_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ROUTE_STATE_INFO_CARD -> ROUTE_STATE_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.COMMENT_FOR_DRIVER_CARD -> COMMENT_FOR_DRIVER_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ADDITIONAL_SERVICES_CARD -> ADDITIONAL_SERVICES_HOLDER_VIEW_TYPE
            ActiveOrderCardType.NOTIFICATIONS_CARD -> NOTIFICATIONS_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ROUTES_POINTS_INFO_CARD -> ROUTES_POINTS_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.LOADING_DATA_EMPTY_CARD -> LOADING_DATA_EMPTY_HOLDER_VIEW_TYPE
            ActiveOrderCardType.DELIVERY_INFO_CARD -> DELIVERY_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.ROUTE_CHANGE_CARD -> ROUTE_CHANGE_INFO_HOLDER_VIEW_TYPE
            ActiveOrderCardType.LOOKING_DRIVER_CARD -> PAYMENT_INFO_WITH_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the item at this position, so each cast matches the
        // holder onCreateViewHolder built for that same type. Types with no branch here, such as
        // NOTIFICATIONS_HOLDER_VIEW_TYPE, are left as created.
        when (val viewType = getItemViewType(position)) {
            DELIVERY_INFO_HOLDER_VIEW_TYPE -> bindPlaneInfo(holder as RiderInfoViewHolder, orderState, driverComment)
            ROUTE_CHANGE_INFO_HOLDER_VIEW_TYPE -> bindPaymentButtons(holder as RoutePointViewHolder, orderState, shouldShowChangePaymentTypeButtonUseCase)
            LOADING_DATA_STATUS_HOLDER_VIEW_TYPE -> setContentVisible(holder as EmptyViewHolder, emptyCardShown)
            ERROR_POOL_MATCHER_VIEW_TYPE -> bindError(holder as ErrorViewHolder, orderState)
            RIDE_INFO_HOLDER_VIEW_TYPE -> bindStatus(holder as RiderInfoViewHolder, orderState)
            DRIVER_INFO_HOLDER_VIEW_TYPE -> (holder as ActiveOrderViewHolder).bind(orderState, activeOrderCallback, driverInfoStyle, activeOrder.uiData.chatHasUnreadMessages)
            PAYMENT_INFO_ONLY_CELL_HOLDER_VIEW_TYPE,
            PAYMENT_INFO_WITH_EDIT_BUTTONS_CELL_HOLDER_VIEW_TYPE -> {

                // The fourth argument is true only for PAYMENT_INFO_ONLY_CARD rows (type 5) and
                // false for the edit-buttons variant (type 4).
                bindDriverInfo(
                    holder as ActiveOrderCostViewHolder,
                    orderState,
                    activeOrder.uiData,
                    viewType == PAYMENT_INFO_ONLY_CELL_HOLDER_VIEW_TYPE,
                    activeOrderNavigator,
                    isTripCancellable(),
                    activeOrder.isActive
                )
            }
            ROUTES_POINTS_INFO_HOLDER_VIEW_TYPE -> bindOrderFooter(holder as RoutePointsShareViewHolder, orderState, activeOrder, activeOrderCallback)
            ROUTE_STATE_INFO_HOLDER_VIEW_TYPE -> bindDescription(holder as RouteStateViewHolder, orderState)
            COMMENT_FOR_DRIVER_HOLDER_VIEW_TYPE -> bindComment(holder as CommentForDriverViewHolder, orderState)
            ADDITIONAL_SERVICES_HOLDER_VIEW_TYPE -> bindRoute(holder as AdditionalServicesViewHolder, orderState)
            EMPTY_HOLDER_VIEW_TYPE -> setContentVisible(holder as EmptyViewHolder, emptyCardShown)
            ERROR_HOLDER_VIEW_TYPE -> bindError(holder as ErrorViewHolder, orderState)
            ERROR_PAYMENT_HOLDER_VIEW_TYPE -> bindErrorPayment(holder as ErrorPaymentViewHolder, orderState)
            PAYMENT_INFO_WITH_BUTTON -> bindActiveOrder(holder as ActiveOrderPaymentViewHolder, orderState, activeOrderCallback, activeOrder.uiData,
                    activeOrderNavigator, isTripCancellable(), activeOrder.isActive)
            else -> { }
        }
    }

    /**
     * A getter rather than a stored value, so each bind reads, through requireOrder, the order
     * activeOrder holds at that moment.
     */
    private val orderState: DeliveryActiveOrder
        get() = activeOrder.requireOrder()

    /**
     * True only when the order has a user marked corporate; a null user gives false.
     */
    private fun isTripCancellable(): Boolean {
        return activeOrder.user?.corporate ?: false
    }

    /**
     * Compares cards through BaseDiffCallback for the diff dispatched in updateOrder.
     */
    class ActiveOrderDiffCallback(
        old: List<ActiveOrderCardType>,
        update: List<ActiveOrderCardType>
    ) : BaseDiffCallback<ActiveOrderCardType>(old, update)

    /**
     * Content cards use small ids and the status, error and placeholder cards use 1000 and above.
     * Values must stay distinct, because RecyclerView pools holders per view type and a shared
     * value would hand one card another card's holder.
     */
    companion object {
        private const val RIDE_INFO_HOLDER_VIEW_TYPE = 2
        private const val DRIVER_INFO_HOLDER_VIEW_TYPE = 3
        private const val PAYMENT_INFO_ONLY_CELL_HOLDER_VIEW_TYPE = 5
        private const val PAYMENT_INFO_WITH_EDIT_BUTTONS_CELL_HOLDER_VIEW_TYPE = 4
        private const val ROUTES_POINTS_INFO_HOLDER_VIEW_TYPE = 6
        private const val ROUTE_STATE_INFO_HOLDER_VIEW_TYPE = 7
        private const val COMMENT_FOR_DRIVER_HOLDER_VIEW_TYPE = 8
        private const val ADDITIONAL_SERVICES_HOLDER_VIEW_TYPE = 9
        private const val NOTIFICATIONS_HOLDER_VIEW_TYPE = 10
        private const val EMPTY_HOLDER_VIEW_TYPE = 1003
        private const val LOADING_DATA_EMPTY_HOLDER_VIEW_TYPE = 1001
        private const val LOADING_DATA_STATUS_HOLDER_VIEW_TYPE = 1000
        private const val ERROR_POOL_MATCHER_VIEW_TYPE = 1010
        private const val ERROR_HOLDER_VIEW_TYPE = 1004
        private const val ERROR_PAYMENT_HOLDER_VIEW_TYPE = 1005
        private const val DELIVERY_INFO_HOLDER_VIEW_TYPE = 12
        private const val ROUTE_CHANGE_INFO_HOLDER_VIEW_TYPE = 13
        private const val PAYMENT_INFO_WITH_BUTTON = 1006
    }
}
