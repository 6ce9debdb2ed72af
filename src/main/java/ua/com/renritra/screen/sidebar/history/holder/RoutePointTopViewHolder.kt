/*
 * Binds the first route point of a list row: it shows the address, grays it out for another
 * rider's point on an active order, and hides the connecting route line when the route has only
 * one point.
 */
package ua.com.renritra.screen.sidebar.history.holder

import android.view.View
import kotlinx.android.extensions.LayoutContainer
import android.widget.TextView
import ua.com.renritra.R
import address.Address2
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getNameForActiveOrder

class RoutePointTopViewHolder(
    override val containerView: View
) : SimpleHolder<Address2>(containerView), LayoutContainer {
    private val addressView: TextView = containerView.findViewById(R.id.tvRouteAddress)
    private val routeLineView: View = containerView.findViewById(R.id.ivRouteLine)

    fun bind(item: Address2, isSinglePoint: Boolean, currentUser: User?, isHistoryOrder: Boolean) {
        // Subtitle color applies only when the rider differs and the order is not from history;
        // history rows always use graphite.
        currentUser?.let {
            if(currentUser.uid != item.riderId && !isHistoryOrder){
                addressView.setTextColor(containerView.context.getColorByRes(R.color.subtitle))
            }else{
                addressView.setTextColor(containerView.context.getColorByRes(R.color.graphite))
            }
        }

        addressView.text = item.getNameForActiveOrder()

        // Both branches set visibility, so a reused row never keeps a hidden or shown line from an
        // earlier bind.
        if (isSinglePoint) routeLineView.gone()
        else routeLineView.visible()
    }

}
