/*
 * Holds the views of a notification row built around a card, resolving the icon and caption text
 * block by id once at construction; a missing card or icon id throws there.
 */
package app.notifications.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asCaptionTextCell
import ua.com.renritra.R

class NotificationBlockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cardView = itemView.findViewById<View>(R.id.cvNotificatiomRoot)!!
    val icon = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!
    val textBlock = itemView.findViewById<View>(R.id.tmNotification).asCaptionTextCell()
}
