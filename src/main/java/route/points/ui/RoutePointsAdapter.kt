/*
 * Renders a route from RoutePointItem rows using the history layouts. getItemViewType maps each
 * row's subclass to a type: TopItem 0, CenterItem 1, BottomItem 2, and anything else, such as
 * CenterListItem, 3. onCreateViewHolder inflates a layout per type, and onBindViewHolder casts
 * both the holder and the item back by that type. The two mappings must stay in step, or the casts
 * throw. The listener and order system come from the setters and are passed with true as the
 * fourth bind argument.
 */
package route.points.ui

import activeorder2.createSpacerHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.city2.User
import app.order4.OrderSystem
import app.orders.viewholders.RouteAddressViewHolder
import app.orders.viewholders.RouteAddressWithLineViewHolder
import app.orders.viewholders.RouteStopsViewHolder
import app.ui.ext.inflateChild
import ua.com.renritra.R
import ui.recycler.ItemAdapter

class RoutePointsAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ItemAdapter<RoutePointItem, RecyclerView.ViewHolder>() {

    private var listener: User? = null
    private var orderSystem = OrderSystem.RIDE

    override fun getItemViewType(
        position: Int
    ): Int = when (val item = getItem(position)) {
        is RoutePointItem.TopItem -> 0
        is RoutePointItem.CenterItem -> 1
        is RoutePointItem.BottomItem -> 2
        else -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // itemCount == 1 tells the top holder that it is the only row.
            0 -> (holder as RouteAddressWithLineViewHolder)
                .bind(
                    (getItem(position) as RoutePointItem.TopItem).address,
                    itemCount == 1,
                    listener,
                    true,
                    orderSystem
                )
            // Types 1 and 3 share RouteStopsViewHolder. A CenterListItem passes all its addresses,
            // and a CenterItem is wrapped in a one-element list.
            1, 3 -> {
                (holder as RouteStopsViewHolder).bind(
                    when (val item = getItem(position)) {
                        is RoutePointItem.CenterListItem -> item.addresses
                        else -> listOf((item as RoutePointItem.CenterItem).address)
                    },
                    listener,
                    true,
                    orderSystem
                )
            }
            2 -> {
                (holder as RouteAddressViewHolder)
                    .bind(
                        (getItem(position) as RoutePointItem.BottomItem).address,
                        listener,
                        true,
                        orderSystem
                    )
            }
        }
    }

    /**
     * Each created holder is also handed to the shared recycledViewPool.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> RouteAddressWithLineViewHolder(
                parent.inflateChild(R.layout.history_item_view_route_point_top)
            )
            // CenterItem and CenterListItem rows use the same center layout and holder class.
            1, 3 -> RouteStopsViewHolder(
                parent.inflateChild(R.layout.history_item_view_route_point_center)
            )
            2 -> RouteAddressViewHolder(
                parent.inflateChild(R.layout.history_item_view_route_point_bottom)
            )
            else -> createSpacerHolder(parent)
        }.also(recycledViewPool::putRecycledView)

    internal fun setListener(listener: User?) {
        this.listener = listener
    }

    internal fun setOrderSystem(orderSystem: OrderSystem) {
        this.orderSystem = orderSystem
    }

    companion object
}
