/*
 * Binds a route point's address and a route-line view through bindRoute instead of the list item
 * bind, and hides the line on the last point so it leads to no further stop.
 */
package ride.tips.holders

import android.view.View
import android.widget.TextView
import app.mapping.fullAddress
import app.order.ui2.RoutePoint
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R
import viewholder.ListItemViewHolder

class RouteLineViewHolder(containerView: View) : ListItemViewHolder<RoutePoint>(containerView) {

    private val addressView: TextView = containerView.findViewById(R.id.tvRouteAddress)

    private val routeLine: View = containerView.findViewById(R.id.ivRouteLine)

    fun bindRoute(item: RoutePoint, isLast: Boolean) {
        addressView.text = item.fullAddress()
        if (isLast) routeLine.hide() else routeLine.show()
    }
}
