/*
 * Shows an order's details as a list of cards, one card per UIOrderDetailsItem entry.
 * getItemViewType turns each entry into an int view type, onCreateViewHolder builds the holder for
 * that type, and onBindViewHolder fills it from the current UIOrderDetails. That UIOrderDetails is
 * not stored; the constructor lambda is called again each time it is read, so binds always use the
 * caller's latest object. Cards that end in a divider learn from isBeforeLast whether they sit
 * second to last, and then hide their bottom divider.
 */
package ua.com.renritra.screen.orderdetails.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.models.orderdetails.UIOrderDetailsItem
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.screen.orderdetails.holder.AdditionalServicesViewHolder
import ua.com.renritra.screen.orderdetails.holder.CommentForDriverViewHolder
import ua.com.renritra.screen.orderdetails.holder.DriverInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.HelpViewHolder
import ua.com.renritra.screen.orderdetails.holder.PaymentInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.RateTripViewHolder
import ua.com.renritra.screen.orderdetails.holder.RoutePointsViewHolder
import ua.com.renritra.screen.orderdetails.holder.createAdditionalServicesViewHolder
import ua.com.renritra.screen.orderdetails.holder.createCommentForDriverViewHolder
import ua.com.renritra.screen.orderdetails.holder.createDriverInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.createHelpViewHolder
import ua.com.renritra.screen.orderdetails.holder.createPaymentInfoViewHolder
import ua.com.renritra.screen.orderdetails.holder.createRateTripViewHolder
import ua.com.renritra.screen.orderdetails.holder.createRoutePointsViewHolder
import ua.com.renritra.view.BaseRVAdapter

class OrderDetailsAdapter(private val orderDetailsGet: () -> UIOrderDetails) : BaseRVAdapter<UIOrderDetailsItem, RecyclerView.ViewHolder>() {

    /**
     * View type ids run 1 to 7, one per card; any other value falls through to the else branches
     * below.
     */
    companion object {
        private const val DRIVER_VIEW_CARD = 1

        private const val RATE_TRIP_VIEW_CARD = 2

        private const val PAYMENT_INFO_CARD = 3

        private const val ROUTES_POINTS_INFO_CARD = 4

        private const val ADDITIONAL_SERVICES_CARD = 5

        private const val COMMENT_FOR_DRIVER_CARD = 6

        private const val HELP_CARD = 7
    }

    private val orderDetails: UIOrderDetails
        get() = orderDetailsGet()

    /**
     * The when has no else, so it covers every UIOrderDetailsItem entry; a new entry will not
     * compile until it is mapped here and given a holder below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            UIOrderDetailsItem.DRIVER_VIEW_CARD -> DRIVER_VIEW_CARD
            UIOrderDetailsItem.RATE_TRIP_VIEW_CARD -> RATE_TRIP_VIEW_CARD
            UIOrderDetailsItem.PAYMENT_INFO_CARD -> PAYMENT_INFO_CARD
            UIOrderDetailsItem.ROUTES_POINTS_INFO_CARD -> ROUTES_POINTS_INFO_CARD
            UIOrderDetailsItem.ADDITIONAL_SERVICES_CARD -> ADDITIONAL_SERVICES_CARD
            UIOrderDetailsItem.COMMENT_FOR_DRIVER_CARD -> COMMENT_FOR_DRIVER_CARD
            UIOrderDetailsItem.HELP_CARD -> HELP_CARD
        }
    }

    /**
     * The holder is cast to the class that onCreateViewHolder made for the same view type. An
     * unknown type binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (getItemViewType(position)) {
        // The driver card gets only the driver, the vehicle and the car class, not the whole
        // details object.
        DRIVER_VIEW_CARD -> (holder as DriverInfoViewHolder).bind(orderDetails.driver, orderDetails.vehicle, orderDetails.carClassType)
        RATE_TRIP_VIEW_CARD -> (holder as RateTripViewHolder).bind(orderDetails)
        PAYMENT_INFO_CARD -> (holder as PaymentInfoViewHolder).bind(orderDetails)
        ROUTES_POINTS_INFO_CARD -> (holder as RoutePointsViewHolder).bind(orderDetails, isBeforeLast(position))
        ADDITIONAL_SERVICES_CARD -> (holder as AdditionalServicesViewHolder).bind(orderDetails, isBeforeLast(position))
        COMMENT_FOR_DRIVER_CARD -> (holder as CommentForDriverViewHolder).bind(orderDetails, isBeforeLast(position))
        HELP_CARD -> (holder as HelpViewHolder).bind(orderDetails)
        else -> Unit
    }

    /**
     * An unknown view type gets an empty holder instead of an error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        DRIVER_VIEW_CARD -> createDriverInfoViewHolder(parent, createItemClickListener())
        // The rate-trip and help holders get the adapter itself, while the other holders get only
        // the parent.
        RATE_TRIP_VIEW_CARD -> createRateTripViewHolder(parent, this)
        PAYMENT_INFO_CARD -> createPaymentInfoViewHolder(parent)
        ROUTES_POINTS_INFO_CARD -> createRoutePointsViewHolder(parent)
        ADDITIONAL_SERVICES_CARD -> createAdditionalServicesViewHolder(parent)
        COMMENT_FOR_DRIVER_CARD -> createCommentForDriverViewHolder(parent)
        HELP_CARD -> createHelpViewHolder(parent, this)
        else -> createEmptyViewHolder(parent)
    }

    /**
     * True only for the second-to-last position. For example, with 5 cards position 3 returns
     * true, and positions 0, 1, 2 and 4 return false.
     */
    private fun isBeforeLast(position: Int): Boolean = position == (itemCount - 2)

    /**
     * Wraps the base class's callOnItemClick so the driver card can report clicks with its holder
     * and the clicked view.
     */
    private fun createItemClickListener(): (RecyclerView.ViewHolder, View) -> Unit = { holder, view -> callOnItemClick(holder, view) }

}
