/*
 * Binds the last route point row. It sets the address text from getNameForActiveOrder and, when a
 * user is known, picks the text color. Graphite is used for history orders or when the point's
 * riderId equals the user's uid, and the subtitle color otherwise.
 */
package ua.com.renritra.screen.sidebar.history.holder

import android.view.View
import android.widget.TextView

import ua.com.renritra.R
import address.Address2
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.util.getNameForActiveOrder

class RoutePointBottomViewHolder(private val containerView: View) : SimpleHolder<Address2>(containerView) {
    private val addressView: TextView = containerView.findViewById(R.id.tvRouteAddress)

    fun bind(item: Address2, currentUser: User?, isHistoryOrder: Boolean) {
        // When currentUser is null, no color is set and the text keeps its current color.
        currentUser?.let {
            if (it.uid == item.riderId || isHistoryOrder) {
                addressView.setTextColor(containerView.context.getColorByRes(R.color.graphite))
            } else {
                addressView.setTextColor(containerView.context.getColorByRes(R.color.subtitle))
            }
        }
        addressView.text = item.getNameForActiveOrder()
    }
}
