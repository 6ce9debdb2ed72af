/*
 * Binds an archive header row. The holder inflates item_archive_header into the parent, and each
 * bind copies the header's textLeft into the date view.
 */
package app.orders.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.ChatItem
import app.ui.ext.inflateChild
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds

class ArchiveHeaderViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateChild(R.layout.item_archive_header)) {

    private val dateView: TextView = itemView.findViewById(ViewIds.tvDate)

    fun bind(uiHeader: ChatItem.ChatHeader) {
        dateView.text = uiHeader.textLeft
    }

}
