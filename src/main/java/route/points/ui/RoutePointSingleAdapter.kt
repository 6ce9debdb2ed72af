/*
 * Shows a flat list of addresses as a route in a RecyclerView. The first row gets the top layout,
 * the last row the bottom layout, and every row between gets a center stops layout.
 * getItemViewType picks the type from the position alone, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder back to that type. The listener and order system
 * from the setters are passed to every bind, with false as the fourth argument.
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
import address.Address2
import ua.com.renritra.R
import ui.recycler.ItemAdapter

class RoutePointSingleAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ItemAdapter<Address2, RecyclerView.ViewHolder>() {

    private var listener: User? = null
    private var orderSystem = OrderSystem.RIDE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // With one item, position 0 is both first and last, so itemCount == 1 passes true to
            // the top holder.
            0 -> (holder as RouteAddressWithLineViewHolder)
                .bind(
                    getItem(position),
                    itemCount == 1,
                    listener,
                    false,
                    orderSystem
                )
            1 -> (holder as RouteStopsViewHolder)
                .bind(listOf(getItem(position)), listener, false, orderSystem)
            2 -> (holder as RouteAddressViewHolder)
                .bind(getItem(position), listener, false, orderSystem)
        }
    }

    /**
     * Each new holder is also put into the shared recycledViewPool. getItemViewType returns only
     * 0, 1 or 2, so the spacer branch is not reached from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> RouteAddressWithLineViewHolder(parent.inflateChild(R.layout.item_view_route_point_top))
            1 -> RouteStopsViewHolder(parent.inflateChild(R.layout.item_view_route_point_center))
            2 -> RouteAddressViewHolder(parent.inflateChild(R.layout.item_view_route_point_bottom))
            else -> createSpacerHolder(parent)
        }.also(recycledViewPool::putRecycledView)

    /**
     * Position 0 is tested first, so a one-item list shows the top row and not the bottom one.
     * With 4 items, positions 0, 1, 2 and 3 map to 0, 1, 1 and 2.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        itemCount - 1 -> 2
        else -> 1
    }

    internal fun setListener(listener: User?) {
        this.listener = listener
    }

    internal fun setOrderSystem(orderSystem: OrderSystem) {
        this.orderSystem = orderSystem
    }

    companion object
}
