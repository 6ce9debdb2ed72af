/*
 * Binds a route's addresses to three row layouts chosen by position: the first row, the last row
 * and every row between them. The user and order system set through the setters are passed into
 * each bind, so they reach only rows bound after they change. Each holder created is also offered
 * to the shared recycled view pool.
 */
package app.ride.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activeorder2.createSpacerHolder
import address.Address2
import app.order4.OrderSystem
import app.resources.R
import app.routeaddress.RouteAddressLineViewHolder
import app.routeaddress.RouteAddressListViewHolder
import app.routeaddress.RouteAddressViewHolder
import app.city2.User
import app.ui.ext.inflateChild
import ui.recycler.ItemAdapter

class RideItemsAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ItemAdapter<Address2, RecyclerView.ViewHolder>() {

    private var statusInfo: User? = null
    private var orderSystem: OrderSystem = OrderSystem.RIDE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (getItemViewType(position)) {
            VIEW_TYPE_MOVE ->
                (holder as RouteAddressLineViewHolder).bind(
                    getItem(position),
                    itemCount == 1,
                    statusInfo,
                    false,
                    orderSystem
                )

            VIEW_TYPE_ADDRESS ->
                (holder as RouteAddressListViewHolder).bind(
                    listOf(getItem(position)),
                    statusInfo,
                    false,
                    orderSystem
                )

            VIEW_TYPE_DESTINATION ->
                (holder as RouteAddressViewHolder).bind(
                    getItem(position),
                    statusInfo,
                    false,
                    orderSystem
                )

            else -> {
            } // spacer
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_MOVE ->
            RouteAddressLineViewHolder(parent.inflateChild(R.layout.route_address_line))

        VIEW_TYPE_DESTINATION ->
            RouteAddressViewHolder(parent.inflateChild(R.layout.route_address))

        VIEW_TYPE_ADDRESS ->
            RouteAddressListViewHolder(parent.inflateChild(R.layout.route_address_list))

        else ->
            createSpacerHolder(parent)
    }.apply(recycledViewPool::putRecycledView)

    /**
     * With one item, position 0 matches first, so a single address gets the first-row type and
     * never the destination type; two items give first and destination, and middle rows appear
     * only from three items on.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> VIEW_TYPE_MOVE
        itemCount - 1 -> VIEW_TYPE_DESTINATION
        else -> VIEW_TYPE_ADDRESS
    }

    fun setStatusInfo(user: User?) {
        this.statusInfo = user
    }

    fun setOrderSystem(orderSystem: OrderSystem) {
        this.orderSystem = orderSystem
    }

    companion object {
        private const val VIEW_TYPE_MOVE = 0
        private const val VIEW_TYPE_ADDRESS = 1
        private const val VIEW_TYPE_DESTINATION = 2
    }
}
