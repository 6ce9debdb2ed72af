/*
 * Exposes a placeholder card's header view; the forced lookup throws if the layout lacks it.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

import ua.com.renritra.R

class EmptyViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {
    val rootView: View = itemView.findViewById<View>(R.id.flActiveOrderHeader)!!
}
