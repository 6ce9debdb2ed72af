/*
 * Shows help actions for an order, choosing which ones are visible from the order's status string.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible

class HelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvActiveOrderHelpLostStuffs: TextView = itemView.findViewById<TextView>(R.id.tvActiveOrderHelpLostStuffs)
    val tvActiveOrderHelpAccident: TextView = itemView.findViewById<TextView>(R.id.tvActiveOrderHelpAccident)
    val tvActiveOrderHelpCallSupport: TextView = itemView.findViewById<TextView>(R.id.tvActiveOrderHelpCallSupport)
    /**
     * The call-support text view is never changed in bind, so its visibility comes only from the
     * layout.
     */
    val divider: View = itemView.findViewById<View>(R.id.dividerMiddle)


    fun bind(orderDetails: UIOrderDetails) {
        // The status must match the exact lowercase strings. For example, "completed" shows lost
        // stuff, accident and the divider; "canceled" hides all three; any other value,
        // "Completed" included, shows only accident.
        when (orderDetails.status) {
            "completed" -> {
                tvActiveOrderHelpLostStuffs.visible()
                tvActiveOrderHelpAccident.visible()
                divider.visible()
            }

            "canceled" -> {
                tvActiveOrderHelpLostStuffs.gone()
                tvActiveOrderHelpAccident.gone()
                divider.gone()
            }

            else -> {
                tvActiveOrderHelpLostStuffs.gone()
                tvActiveOrderHelpAccident.visible()
                divider.gone()
            }
        }
    }

}
