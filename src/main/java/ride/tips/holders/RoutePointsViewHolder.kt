/*
 * Renders an order's route points in a row that holds its own nested vertical list, and hides the
 * bottom divider when the row is the last one.
 */
package ride.tips.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setVisible
import app.order.ui2.OrderDetails
import order6.RoutePointsAdapter
import ua.com.renritra.R

class RoutePointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val routePointsList: RecyclerView = itemView.findViewById(R.id.rvRoutePoints)
    private val dividerBottom: View = itemView.findViewById(R.id.dividerBottom)
    /**
     * The adapter is built once per holder and is given the nested list's own recycled view pool.
     * The apply block attaches the layout manager and the adapter before any bind runs.
     */
    private val routePointsAdapter = RoutePointsAdapter(routePointsList.recycledViewPool).apply {
        routePointsList.layoutManager = LinearLayoutManager(routePointsList.context)
        routePointsList.adapter = this
    }

    fun bind(orderDetails: OrderDetails, isLast: Boolean) {
        with(routePointsAdapter) {
            // Items are reset on every bind because this holder is reused across orders.
            resetItems(orderDetails.routePoints)
        }
        dividerBottom.setVisible(!isLast)
    }
}
