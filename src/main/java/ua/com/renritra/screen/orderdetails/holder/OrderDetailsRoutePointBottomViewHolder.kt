/*
 * Shows one route point in a list row by writing its full address, built with getFullAddress, into
 * a single text view.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.TextView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UiRoute
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getFullAddress

class OrderDetailsRoutePointBottomViewHolder(
    containerView: View
) : SimpleHolder<UiRoute.RoutePoint>(containerView) {
    private val tvRouteAddress: TextView = containerView.findViewById(R.id.tvRouteAddress)

    /**
     * The position argument is not used; the row looks the same wherever it appears.
     */
    override fun bind(item: UiRoute.RoutePoint, position: Int) {
        tvRouteAddress.text = item.getFullAddress()
    }
}
