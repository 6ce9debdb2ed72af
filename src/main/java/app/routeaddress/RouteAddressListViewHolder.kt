/*
 * Binds a route summary into a single TextView. One address is shown formatted and coloured the
 * same way as a single route row. Any other count shows a localized label followed by the number
 * of addresses. Colouring happens only for a single address, and only when a user is given.
 */
package app.routeaddress

import app.order4.OrderSystem
import address.Address2
import android.view.View
import android.widget.TextView
import app.city2.User
import app.localization.LocalizedStrings
import app.di2.ColorResources as ColorIds
import app.di.ViewIds as IdResources
import app.resources.ResourceIds
import app.ui.AddressText
import app.ui.ext.getColorCompat
import viewholder.ListItemViewHolder

class RouteAddressListViewHolder(private val containerView: View) :
    ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(IdResources.tvRouteAddress)

    fun bind(items: List<Address2>, user: User?, highlightAll: Boolean, orderSystem: OrderSystem) {
        // Two addresses render as the label, a colon and 2. An empty list also falls to the else
        // branch and shows a count of 0.
        when (items.count()) {
            1 -> {
                val item = items[0]
                user?.let {
                    // Highlighted when the user is the rider, when highlightAll is set or when the
                    // order is a delivery. Any one of these is enough.
                    when (val completed = (it.uid == item.riderId) || highlightAll || orderSystem.isDelivery) {
                        true ->
                            addressView.setTextColor(
                                containerView.context.getColorCompat(ColorIds.highlightedText),
                            )
                        false ->
                            addressView.setTextColor(
                                containerView.context.getColorCompat(ColorIds.regularText),
                            )
                    }
                }
                addressView.text = AddressText.format(item)
            }
            else -> {
                val string = LocalizedStrings.getLocalizedString(
                    containerView.context,
                    ResourceIds.addressesCount
                )
                addressView.text = "$string: ${items.count()}"
            }
        }
    }
}
