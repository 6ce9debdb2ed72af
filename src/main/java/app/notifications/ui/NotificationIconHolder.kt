/*
 * Holds a notification row's icon and caption text block, looked up by id once when the holder is
 * created; a missing icon id throws at that point.
 */
package app.notifications.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asCaptionTextCell
import ua.com.renritra.R

class NotificationIconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val itemRoot = itemView
    val icon = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!
    val textBlock = itemView.findViewById<View>(R.id.tmNotification).asCaptionTextCell()
}
