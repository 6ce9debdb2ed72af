/*
 * Caches the views of an order row: bindOrder fills orderInfo, title and avatar, and the adapter
 * puts its click listener on root.
 */
package app.notifications.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.RoundedImageView

class OrderInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val root: View = itemView
    val orderInfo: TextView = itemView.findViewById(R.id.tvOrderInfo)
    val title: TextView = itemView.findViewById(R.id.tvTitle)
    val avatar: RoundedImageView = itemView.findViewById(R.id.ivDriverAvatar)

}
