/*
 * Binds a row holding a nested vertical list of the order's route points. It also shows a bottom
 * divider unless the row sits just before the last one.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.screen.orderdetails.adapter.OrderDetailsRoutePointsAdapter
import ua.com.renritra.uicomponents.util.view.setVisibility

class RoutePointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rvRoutePoints: RecyclerView = itemView.findViewById(R.id.rvRoutePoints)
    val dividerBottom: View = itemView.findViewById(R.id.dividerBottom)
    /**
     * The adapter is created once per holder and is given the nested list's own recycled view
     * pool.
     */
    val adapter = OrderDetailsRoutePointsAdapter(rvRoutePoints.recycledViewPool)

    init {
        rvRoutePoints.layoutManager = LinearLayoutManager(rvRoutePoints.context)
        rvRoutePoints.adapter = adapter
    }

    fun bind(orderDetails: UIOrderDetails, isItemBeforeLast: Boolean) {
        adapter.updateItems(orderDetails.routePoints)
        // When isItemBeforeLast is true the divider is hidden, and when it is false the divider is
        // shown.
        dividerBottom.setVisibility(!isItemBeforeLast)
    }
}
