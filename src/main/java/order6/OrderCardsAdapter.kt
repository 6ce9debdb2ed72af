/*
 * Shows the cards of an order's details as a list whose items are CardType values. getItemViewType
 * maps each card to a private integer, and onCreateViewHolder and onBindViewHolder both branch on
 * that integer, so the three mappings must stay in step. Cards carry no data themselves: each bind
 * pulls the current OrderDetails from the supplied function. Route, service and comment cards are
 * also told whether they sit second to last.
 */
package order6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activeorder2.createSpacerHolder
import app.ui.widget.ClickableListAdapter
import ride.tips.holders.AdditionalServicesViewHolder
import ride.tips.holders.CommentForDriverViewHolder
import ride.tips.holders.DriverViewHolder
import ride.tips.holders.HelpViewHolder
import ride.tips.holders.OrderDetailsViewHolderFactory
import ride.tips.holders.PaymentViewHolder
import ride.tips.holders.RatingViewHolder
import ride.tips.holders.RoutePointsViewHolder
import app.order.ui2.CardType
import app.order.ui2.CardType.ADDITIONAL_SERVICES_CARD
import app.order.ui2.CardType.COMMENT_FOR_DRIVER_CARD
import app.order.ui2.CardType.DRIVER_VIEW_CARD
import app.order.ui2.CardType.HELP_CARD
import app.order.ui2.CardType.PAYMENT_INFO_CARD
import app.order.ui2.CardType.RATE_TRIP_VIEW_CARD
import app.order.ui2.CardType.ROUTES_POINTS_INFO_CARD
import app.order.ui2.OrderDetails

/**
 * orderDetailsGet is called on every access, so bindings use whatever details it returns at bind
 * time; mode is passed only to the driver card.
 */
class OrderCardsAdapter(
    private val mode: Int,
    private val orderDetailsGet: () -> OrderDetails
) : ClickableListAdapter<CardType, RecyclerView.ViewHolder>() {

    /**
     * Not cached: the driver branch alone calls orderDetailsGet four times in one bind.
     */
    private val orderDetails: OrderDetails
        get() = orderDetailsGet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Clicks from the driver card are forwarded through dispatchItemClick by the lambda
            // from createClickHandler.
            DRIVER_VIEW -> OrderDetailsViewHolderFactory.createDriverHolder(parent, createClickHandler())
            RATE_TRIP_VIEW -> OrderDetailsViewHolderFactory.createRateTripHolder(parent, this)
            PAYMENT_INFO -> OrderDetailsViewHolderFactory.createPaymentHolder(parent)
            ROUTE_POINTS -> OrderDetailsViewHolderFactory.createRoutePointsHolder(parent)
            ADDITIONAL_SERVICES -> OrderDetailsViewHolderFactory.createAdditionalServicesHolder(parent)
            COMMENT_FOR_DRIVER -> OrderDetailsViewHolderFactory.createCommentHolder(parent)
            HELP -> OrderDetailsViewHolderFactory.createHelpHolder(parent, this)
            else -> {
                createSpacerHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while onCreateViewHolder builds the matching holder class for each
        // view type.
        when (getItemViewType(position)) {
            DRIVER_VIEW -> (holder as DriverViewHolder).bind(
                orderDetails.driver,
                orderDetails.vehicle,
                orderDetails.carClassType,
                mode
            )
            RATE_TRIP_VIEW -> (holder as RatingViewHolder).bind(orderDetails)
            PAYMENT_INFO -> (holder as PaymentViewHolder).bind(orderDetails)
            ROUTE_POINTS -> (holder as RoutePointsViewHolder)
                .bind(orderDetails, isPenultimateItem(position))
            ADDITIONAL_SERVICES -> (holder as AdditionalServicesViewHolder)
                .bind(orderDetails, isPenultimateItem(position))
            COMMENT_FOR_DRIVER -> (holder as CommentForDriverViewHolder)
                .bind(orderDetails, isPenultimateItem(position))
            HELP -> (holder as HelpViewHolder).bind(orderDetails)
        }
    }

    /**
     * The when has no else, so it must list every CardType; a new card type needs a branch here, a
     * constant and a holder branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            DRIVER_VIEW_CARD -> DRIVER_VIEW
            RATE_TRIP_VIEW_CARD -> RATE_TRIP_VIEW
            PAYMENT_INFO_CARD -> PAYMENT_INFO
            ROUTES_POINTS_INFO_CARD -> ROUTE_POINTS
            ADDITIONAL_SERVICES_CARD -> ADDITIONAL_SERVICES
            COMMENT_FOR_DRIVER_CARD -> COMMENT_FOR_DRIVER
            HELP_CARD -> HELP
        }
    }

    /**
     * With five items, only position 3 counts as second to last.
     */
    private fun isPenultimateItem(position: Int) = position == itemCount - 2

    private fun createClickHandler(): (RecyclerView.ViewHolder, View) -> Unit = { holder, view ->
        dispatchItemClick(holder, view)
    }

    /**
     * The values only need to be distinct within this adapter.
     */
    private companion object {
        private const val DRIVER_VIEW = 1
        private const val RATE_TRIP_VIEW = 2
        private const val PAYMENT_INFO = 3
        private const val ROUTE_POINTS = 4
        private const val ADDITIONAL_SERVICES = 5
        private const val COMMENT_FOR_DRIVER = 6
        private const val HELP = 7
    }
}
