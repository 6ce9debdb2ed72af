/*
 * Holds the route-point card's three clickable texts and the divider before the payment-type text.
 * The factory attaches one click listener to each text, and the adapter tells them apart by view.
 */
package activeorder2

import android.view.View
import android.widget.TextView
import app.di.ViewIds as IdResources

class RoutePointViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val routePointText: TextView = itemView.findViewById(
        IdResources.tvActiveOrderAddRoutePoint
    )
    val additionalServiceText: TextView = itemView.findViewById(
        IdResources.tvActiveOrderAddAdditionalService
    )
    val divider: View = itemView.findViewById(
        IdResources.dividerActiveOrderChangePaymentType
    )
    val changePaymentText: TextView = itemView.findViewById(
        IdResources.tvActiveOrderChangePaymentType
    )
}
