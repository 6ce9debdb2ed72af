/*
 * Shows help actions for an order and uses the status string to choose which of the lost-items
 * link, the accident link and the middle divider are visible; the factory attaches click handlers
 * to the public views.
 */
package ride.tips.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.OrderDetails
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R

class HelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val lostStuffsView: TextView = itemView.findViewById(R.id.tvActiveOrderHelpLostStuffs)
    val accidentView: TextView = itemView.findViewById(R.id.tvActiveOrderHelpAccident)
    val callSupportView: TextView = itemView.findViewById(R.id.tvActiveOrderHelpCallSupport)
    private val divider: View = itemView.findViewById(R.id.dividerMiddle)

    fun bind(orderDetails: OrderDetails) {
        // "completed" shows all three, "canceled" hides all three, and any other status shows only
        // the accident link; the call-support link is never changed here.
        when (orderDetails.status) {
            "completed" -> {
                lostStuffsView.show()
                accidentView.show()
                divider.show()
            }
            "canceled" -> {
                lostStuffsView.hide()
                accidentView.hide()
                divider.hide()
            }
            else -> {
                lostStuffsView.hide()
                accidentView.show()
                divider.hide()
            }
        }
    }
}
