/*
 * Lists a route's points, using a top layout for the first point, a bottom layout for the last and
 * a center layout for every point between. The view type depends only on the position and
 * itemCount, and onBindViewHolder casts the holder back to the matching class. Each holder created
 * here is also handed to the RecycledViewPool passed to the constructor.
 */
package ua.com.renritra.screen.orderdetails.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UiRoute
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.screen.orderdetails.holder.OrderDetailsRoutePointBottomViewHolder
import ua.com.renritra.screen.orderdetails.holder.OrderDetailsRoutePointCenterViewHolder
import ua.com.renritra.screen.orderdetails.holder.OrderDetailsRoutePointTopViewHolder
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.view.BaseRVAdapter

class OrderDetailsRoutePointsAdapter(private val recycledViewPool: RecyclerView.RecycledViewPool) : BaseRVAdapter<UiRoute.RoutePoint, RecyclerView.ViewHolder>() {

    companion object {
        const val HEADER = 0

        const val ITEM = 1

        const val FOOTER = 2
    }

    /**
     * Position 0 is checked first, so a single-point route gives HEADER and no FOOTER. Two points
     * give HEADER and FOOTER with no ITEM.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> HEADER
        itemCount - 1 -> FOOTER
        else -> ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)

        when (itemViewType) {
            // The second argument is true only when the list holds exactly one point.
            HEADER -> (holder as OrderDetailsRoutePointTopViewHolder)
                    .bind(getItem(position), itemCount == 1)
            ITEM -> (holder as OrderDetailsRoutePointCenterViewHolder)
                    .bind(getItem(position), position)
            FOOTER -> (holder as OrderDetailsRoutePointBottomViewHolder)
                    .bind(getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            HEADER -> OrderDetailsRoutePointTopViewHolder(parent.inflateView(R.layout.item_view_route_point_top))
            ITEM -> OrderDetailsRoutePointCenterViewHolder(parent.inflateView(R.layout.item_view_route_point_center))
            FOOTER -> OrderDetailsRoutePointBottomViewHolder(parent.inflateView(R.layout.item_view_route_point_bottom))
            else -> createEmptyViewHolder(parent)
        }

        // The new holder is put into the constructor's pool before it is returned.
        recycledViewPool.putRecycledView(viewHolder)
        return viewHolder

    }

}
