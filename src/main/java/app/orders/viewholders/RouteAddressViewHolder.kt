/*
 * Shows one route address. The text is highlighted when the address's riderId matches the user's
 * uid, when highlighting is forced, or when the order system highlights routes; otherwise it is
 * dimmed.
 */
package app.orders.viewholders

import android.view.View
import android.widget.TextView
import app.order4.OrderSystem
import address.Address2
import app.city2.User
import app.mapping.getDisplayName
import app.ui.ext.getColorCompat
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds
import viewholder.ListItemViewHolder

class RouteAddressViewHolder(
    containerView: View
) : ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(ViewIds.tvRouteAddress)

    fun bind(item: Address2, user: User?, forceHighlight: Boolean, orderSystem: OrderSystem) {
        // With a null user the colour is not set at all, so the view keeps whatever colour it
        // already had.
        user?.let {
            if (it.uid == item.riderId || forceHighlight || orderSystem.isRouteHighlighted) {
                addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_text))
            } else {
                addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_subtitle))
            }
        }

        addressView.text = item.getDisplayName()
    }

}
