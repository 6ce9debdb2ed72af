/*
 * Binds a single route address into its TextView and formats it with AddressText. When a user is
 * given, it picks the highlighted colour if that user is the item's rider, if highlightAll is true
 * or if the order system is a delivery, and the regular colour otherwise.
 */
package app.routeaddress

import app.order4.OrderSystem
import address.Address2
import android.view.View
import android.widget.TextView
import app.city2.User
import app.di2.ColorResources as ColorIds
import app.di.ViewIds as IdResources
import app.ui.AddressText
import app.ui.ext.getColorCompat
import viewholder.ListItemViewHolder

class RouteAddressViewHolder(private val containerView: View) :
    ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(IdResources.tvRouteAddress)

    fun bind(item: Address2, user: User?, highlightAll: Boolean, orderSystem: OrderSystem) {
        // A null user leaves the current text colour untouched.
        user?.let {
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
}
