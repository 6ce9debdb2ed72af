/*
 * Shows one route address with a line view. The text is highlighted when the address's riderId
 * matches the user's uid, when highlighting is forced, or when the order system highlights routes;
 * otherwise it is dimmed.
 */
package app.orders.viewholders

import android.view.View
import android.widget.TextView
import app.order4.OrderSystem
import address.Address2
import app.city2.User
import app.mapping.getDisplayName
import app.ui.ext.getColorCompat
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds
import viewholder.ListItemViewHolder

class RouteAddressWithLineViewHolder(
    containerView: View
) : ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(ViewIds.tvRouteAddress)
    private val lineView: View = containerView.findViewById(ViewIds.ivRouteLine)

    fun bind(item: Address2, hideLine: Boolean, user: User?, forceHighlight: Boolean, orderSystem: OrderSystem) {
        // A null user skips colouring, which leaves the previous colour in place.
        user?.let {
            if (it.uid == item.riderId || forceHighlight || orderSystem.isRouteHighlighted) {
                addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_text))
            } else {
                addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_subtitle))
            }
        }
        addressView.text = item.getDisplayName()
        // Both branches set the line, so a recycled row never keeps the line state from its
        // previous bind.
        if (hideLine) {
            lineView.hide()
        } else {
            lineView.show()
        }
    }

}
