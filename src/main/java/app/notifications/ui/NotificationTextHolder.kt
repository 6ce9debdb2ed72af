/*
 * Holds a notification row's card, icon and text block, looked up by id once; unlike the other
 * notification holders, it wraps the text block as a main text cell rather than a caption.
 */
package app.notifications.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asMainTextCell
import ua.com.renritra.R

class NotificationTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cardView: View = itemView.findViewById(R.id.cvNotificatiomRoot)
    val icon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
    val textCell = itemView.findViewById<View>(R.id.tmNotification).asMainTextCell()
}
