/*
 * Holds the call-support and accident actions of the help card plus a divider view, each looked up
 * once at construction.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import android.widget.TextView

import ua.com.renritra.R

class HelpViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {
    val tvActiveOrderHelpCallSupport: TextView = itemView.findViewById(R.id.tvActiveOrderHelpCallSupport)
    val tvActiveOrderHelpAccident: TextView = itemView.findViewById(R.id.tvActiveOrderHelpAccident)
    val divider: View = itemView.findViewById(R.id.divider)
}
