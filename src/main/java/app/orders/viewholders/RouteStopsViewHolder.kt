/*
 * Shows either a single stop address or a count of stops in one row, depending on how many
 * addresses it receives.
 */
package app.orders.viewholders

import android.view.View
import android.widget.TextView
import app.order4.OrderSystem
import address.Address2
import app.city2.User
import app.localization.LocalizedStrings
import app.mapping.getDisplayName
import app.ui.ext.getColorCompat
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds
import viewholder.ListItemViewHolder

class RouteStopsViewHolder(
    containerView: View
) : ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(ViewIds.tvRouteAddress)

    fun bind(items: List<Address2>, user: User?, forceHighlight: Boolean, orderSystem: OrderSystem) {
        // Only the single-address case applies the user-based highlight, and a null user leaves
        // the colour untouched.
        if (items.size == 1) {
            val address = items[0]

            user?.let {
                if (it.uid == address.riderId || forceHighlight || orderSystem.isRouteHighlighted) {
                    addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_text))
                } else {
                    addressView.setTextColor(itemView.context.getColorCompat(R.color.uk_subtitle))
                }
            }

            addressView.text = address.getDisplayName()
        } else {
            // Any other size shows the localized stops label with the count, so three stops give
            // "<label>: 3". The colour is not changed here, and an empty list also lands here with
            // a count of 0.
            addressView.text = "${LocalizedStrings.getLocalizedString(itemView.context, R.string.stops)}: ${items.size}"
        }
    }

}
