/*
 * Drives the active-order screen's list of cards. Each UIActiveOrderItem in the adapter's items
 * maps to a numeric view type, onCreateViewHolder builds a holder for that number, and
 * onBindViewHolder casts the holder back and passes it data read from the current UIActiveOrder.
 * updateActiveOrder assigns the lateinit activeOrder, so it must run before any card that reads
 * the order is bound. The three when blocks share the same numbers, so a type added or renumbered
 * in one must be matched in the other two.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.models.UIActiveOrder
import ua.com.renritra.models.UIActiveOrderItem
import ua.com.renritra.screen.activeorder.ActiveOrderNavigator
import ua.com.renritra.util.diff.BaseDiffCallback
import ua.com.renritra.view.BaseRVAdapter
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class ActiveOrderRVAdapter(
    private val navigator: ActiveOrderNavigator,
    private val callback: ActiveOrderCallback,
    resourceHelper: HolidaysResourceHelper,
    private val countryInfo: CountryInfo
) : BaseRVAdapter<UIActiveOrderItem, RecyclerView.ViewHolder>() {

    /**
     * Set only by updateActiveOrder; reading it, or forceActiveOrder, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeOrder: UIActiveOrder
    private val forceActiveOrder: ActiveOrder
        get() = activeOrder.forceActiveOrder

    /**
     * Read only when binding types 1003 and 1000, and changed through setHeaderVisibility.
     */
    private var headerVisible: Boolean = false

    /**
     * False whenever currentUser is null; passed to the payment and looking-driver binds.
     */
    private val isCurrentUserCorporate: Boolean
        get() = activeOrder.currentUser?.corporate ?: false

    // Each card maps to a numeric view type; payment cards differ by edit buttons (4) or info only (5)
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so it compiles only while it covers every UIActiveOrderItem
        // value, and each new value must be given a number here. Numbers from 1000 upward are used
        // for the loading, empty, error and searching cards.
        return when (item) {
            UIActiveOrderItem.LOOKING_DRIVER_CARD -> 1006
            UIActiveOrderItem.EMPTY_CARD -> 1003
            UIActiveOrderItem.ERROR_CARD -> 1004
            UIActiveOrderItem.ERROR_PAYMENT_CARD -> 1005
            UIActiveOrderItem.ERROR_POOL_MATCHER -> 1010
            UIActiveOrderItem.RIDER_INFO_CARD -> 2
            UIActiveOrderItem.POOL_COMPANION_INFO_CARD -> 12
            UIActiveOrderItem.DELIVERY_INFO_CARD -> 13
            UIActiveOrderItem.DRIVER_INFO_CARD -> 3
            UIActiveOrderItem.PAYMENT_INFO_ONLY_CARD -> 5
            UIActiveOrderItem.PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD -> 4
            UIActiveOrderItem.ROUTES_POINTS_INFO_CARD -> 6
            UIActiveOrderItem.ROUTE_STATE_INFO_CARD -> 7
            UIActiveOrderItem.COMMENT_FOR_DRIVER_CARD -> 8
            UIActiveOrderItem.ADDITIONAL_SERVICES_CARD -> 9
            UIActiveOrderItem.HELP_CARD -> 11
            UIActiveOrderItem.NOTIFICATIONS_CARD -> 10
            UIActiveOrderItem.LOADING_DATA_STATUS_CARD -> 1000
            UIActiveOrderItem.LOADING_DATA_EMPTY_CARD -> 1001
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // number, so a mismatch between the two methods fails here with ClassCastException. Types
        // 10 and 1001 have no branch and get no per-position binding.
        when (getItemViewType(position)) {
            1003 -> bind(
                holder as EmptyViewHolder,
                headerVisible
            )
            1000 -> bind(
                holder as EmptyViewHolder,
                headerVisible
            )
            2 -> bind(
                holder as RiderInfoViewHolder,
                forceActiveOrder
            )
            3 -> bind(
                holder as DriverViewHolder,
                forceActiveOrder, callback
            )
            // Types 4 and 5 share PaymentTypeViewHolder and differ only in the third argument,
            // false for 4 and true for 5. For example, PAYMENT_INFO_ONLY_CARD gives 5 and binds
            // with true.
            4 -> bind(
                holder as PaymentTypeViewHolder,
                forceActiveOrder,
                activeOrder.uiData,
                false,
                navigator,
                countryInfo,
                isCurrentUserCorporate,
                activeOrder.uwalletEnabled
            )
            5 -> bind(
                holder as PaymentTypeViewHolder,
                forceActiveOrder,
                activeOrder.uiData,
                true,
                navigator,
                countryInfo,
                isCurrentUserCorporate,
                activeOrder.uwalletEnabled
            )
            6 -> bind(
                holder as RoutePointsViewHolder,
                forceActiveOrder,
                activeOrder,
                callback
            )
            7 -> bind(
                holder as RouteStateInfoViewHolder,
                forceActiveOrder
            )
            8 -> bind(
                holder as CommentForDriverViewHolder,
                forceActiveOrder
            )
            9 -> bind(
                holder as AdditionalServicesViewHolder,
                forceActiveOrder
            )
            11 -> bind(holder as HelpViewHolder, forceActiveOrder)
            // Companion and delivery cards reuse RiderInfoViewHolder but go through their own bind
            // functions.
            12 -> bindCompanionVH(
                holder as RiderInfoViewHolder,
                forceActiveOrder
            )
            13 -> bindDeliveryVH(
                holder as RiderInfoViewHolder,
                forceActiveOrder
            )
            // 1004 and 1010 bind the same way and differ only in the flag given to
            // createErrorViewHolder.
            1004 -> bind(holder as ErrorViewHolder, forceActiveOrder)
            1010 -> bind(holder as ErrorViewHolder, forceActiveOrder)
            1005 -> bind(
                holder as ErrorPaymentViewHolder,
                forceActiveOrder
            )
            1006 -> bind(
                holder as LookingDriverViewHolder,
                forceActiveOrder,
                callback,
                activeOrder.uiData,
                navigator,
                isCurrentUserCorporate,
                activeOrder.uwalletEnabled
            )
        }
    }

    fun setHeaderVisibility(visible: Boolean) {
        this.headerVisible = visible
        // Only the EMPTY_CARD position is notified, although a LOADING_DATA_STATUS_CARD (type
        // 1000) also reads headerVisible.
        notifyItemChanged(getItemPosition(UIActiveOrderItem.EMPTY_CARD))
    }

    fun updateActiveOrder(newOrder: UIActiveOrder) {
        this.activeOrder = newOrder
        // With no current items there is nothing to diff, so the new list is set directly.
        if (items.isEmpty()) {
            updateItems(this.activeOrder.items)
        } else {
            // The callback captures the current items before they are replaced. The new list is
            // then stored before dispatchUpdatesTo, so the adapter already reports the new
            // contents when DiffUtil sends its change notifications. calculateDiff runs on the
            // calling thread.
            val diffCallback = ActiveOrderDiffCallback(items, this.activeOrder.items)
            updateItems(this.activeOrder.items, false)
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        }
    }

    /**
     * Receives click actions from the cards; the adapter passes it to the driver, route-point and
     * looking-driver binds.
     */
    interface ActiveOrderCallback {
        fun onCancelOrderClick()
        fun onCancelOrderSearchingClick()
        fun onShareTripClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
        // Any number not listed here falls back to an empty holder.
        return when (viewType) {
            1003 -> createEmptyViewHolder(parent)
            1000 -> createEmptyViewHolder(parent)
            2 -> createRiderInfoViewHolder(parent)
            3 -> createDriverInfoViewHolderNew(parent, this)
            4, 5 -> createPaymentInfoViewHolder(parent)
            6 -> createRoutePointsViewHolder(parent)
            7 -> createRouteStateInfoViewHolder(parent)
            8 -> createCommentForDriverViewHolder(parent)
            9 -> createAdditionalServicesViewHolder(parent)
            10 -> createNotificationCardViewHolder(parent, this)
            11 -> createHelpViewHolder(parent, this)
            12 -> createPoolCompanionInfoViewHolder(parent)
            13 -> createDeliveryInfoViewHolder(parent)
            1001 -> createLoadingBlankCard(parent)
            1004 -> createErrorViewHolder(parent, false)
            1010 -> createErrorViewHolder(parent, true)
            1005 -> createErrorPaymentViewHolder(parent)
            1006 -> createLookingDriverViewHolderNew(parent)
            else -> createEmptyViewHolder(parent)
        }
    }

    companion object

    /**
     * Leaves item comparison to BaseDiffCallback and passes it the old list and then the updated
     * list.
     */
    class ActiveOrderDiffCallback(
        old: List<UIActiveOrderItem>, update: List<UIActiveOrderItem>
    ) : BaseDiffCallback<UIActiveOrderItem>(old, update)
}
