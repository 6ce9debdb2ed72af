/*
 * Holds the views of an order actions row: the route-point and additional-service action texts,
 * plus the payment-type action text with its divider. Each is looked up once by id so binding code
 * can read them as fields.
 */
package activeorder3

import android.view.View
import android.widget.TextView
import ua.com.renritra.R

class ActiveOrderActionsViewHolder(itemView: View) : BaseOrderHolder(itemView) {
    val addRoutePointText: TextView
    val addAdditionalServiceText: TextView
    val changePaymentTypeText: TextView
    val changePaymentDivider: View

    init {
        addRoutePointText = itemView.findViewById(R.id.tvActiveOrderAddRoutePoint)
        addAdditionalServiceText = itemView.findViewById(R.id.tvActiveOrderAddAdditionalService)
        changePaymentDivider = itemView.findViewById(R.id.dividerActiveOrderChangePaymentType)
        changePaymentTypeText = itemView.findViewById(R.id.tvActiveOrderChangePaymentType)
    }
}
