/*
 * Row for a route point that also controls a connecting line view, showing it unless the route has
 * only one point.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.TextView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UiRoute
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getFullAddress

class OrderDetailsRoutePointTopViewHolder(
    containerView: View
) : SimpleHolder<UiRoute.RoutePoint>(containerView) {
    private val tvRouteAddress: TextView = containerView.findViewById(R.id.tvRouteAddress)
    private val ivRouteLine: View = containerView.findViewById(R.id.ivRouteLine)

    /**
     * This is an overload, not the SimpleHolder override, so callers must use this two-argument
     * form to get the line visibility right.
     */
    fun bind(item: UiRoute.RoutePoint, isSinglePoint: Boolean) {
        tvRouteAddress.text = item.getFullAddress()
        // Both branches are set explicitly, because a recycled holder may still carry the
        // visibility from its previous item.
        if (isSinglePoint) ivRouteLine.gone() else ivRouteLine.visible()
    }
}
