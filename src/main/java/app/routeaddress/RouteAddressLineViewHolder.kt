/*
 * Binds one route address row. The text comes from AddressText.format. When a user is present, the
 * colour is highlighted if that user is the item's rider, if highlightAll is set or if the order
 * system is a delivery, and regular otherwise. The connecting line view is hidden or shown from
 * hideLine.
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
import app.ui.ext.hide
import app.ui.ext.show
import viewholder.ListItemViewHolder

class RouteAddressLineViewHolder(private val containerView: View) :
    ListItemViewHolder<Address2>(containerView) {

    private val addressView: TextView = containerView.findViewById(IdResources.tvRouteAddress)
    private val lineView: View = containerView.findViewById(IdResources.ivRouteLine)

    fun bind(item: Address2, hideLine: Boolean, user: User?, highlightAll: Boolean, orderSystem: OrderSystem) {
        // With a null user the text colour is not touched, and only the text and line visibility
        // are set.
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
        if (hideLine) {
            lineView.hide()
        } else {
            lineView.show()
        }
    }
}
