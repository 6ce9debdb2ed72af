/*
 * Lays out a route as a list whose item layout depends only on position: the first point uses the
 * top layout, the last the bottom layout, and any in between the center layout. Each holder
 * created here is also handed to the shared pool passed in by the caller.
 */
package order6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activeorder2.createSpacerHolder
import app.ui.widget.ClickableListAdapter
import app.ui.ext.inflateChild
import ride.tips.holders.RouteAddressOnlyViewHolder
import ride.tips.holders.RouteAddressViewHolder
import ride.tips.holders.RouteLineViewHolder
import app.order.ui2.RoutePoint
import ua.com.renritra.R

class RoutePointsAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ClickableListAdapter<RoutePoint, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            TOP -> RouteLineViewHolder(parent.inflateChild(R.layout.item_view_route_point_top))
            CENTER -> RouteAddressOnlyViewHolder(parent.inflateChild(R.layout.item_view_route_point_center))
            BOTTOM -> RouteAddressViewHolder(parent.inflateChild(R.layout.item_view_route_point_bottom))
            else -> createSpacerHolder(parent)
        }
        recycledViewPool.putRecycledView(viewHolder)//плохой тон, менять поведение пулла в рандомном месте
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The flag marks a route with one point, which gets only the top layout.
            TOP -> (holder as RouteLineViewHolder).bindRoute(getItem(position), itemCount == 1)
            CENTER -> (holder as RouteAddressOnlyViewHolder).bind(getItem(position), position)
            BOTTOM -> (holder as RouteAddressViewHolder).bind(getItem(position), position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first, so a single item is TOP, not BOTTOM. Four items map to TOP,
        // CENTER, CENTER, BOTTOM.
        return when (position) {
            0 -> TOP
            itemCount - 1 -> BOTTOM
            else -> CENTER
        }
    }

    private companion object {
        private const val TOP = 0
        private const val CENTER = 1
        private const val BOTTOM = 2
    }
}
