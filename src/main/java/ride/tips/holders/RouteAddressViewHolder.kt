/*
 * Binds a route point's full address into its text view and ignores the position, the same binding
 * that RouteAddressOnlyViewHolder uses.
 */
package ride.tips.holders

import android.view.View
import android.widget.TextView
import app.mapping.fullAddress
import app.order.ui2.RoutePoint
import ua.com.renritra.R
import viewholder.ListItemViewHolder

class RouteAddressViewHolder(containerView: View) : ListItemViewHolder<RoutePoint>(containerView) {

    private val addressView: TextView = containerView.findViewById(R.id.tvRouteAddress)

    override fun bind(item: RoutePoint, position: Int) {
        addressView.text = item.fullAddress()
    }
}
