/*
 * Shows an archive header row by inflating item_archive_header and writing the header's left text
 * into the date view and its right text into the time view.
 */
package ua.com.renritra.screen.sidebar.history.holder

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.UIArchiveItem
import ua.com.renritra.uicomponents.util.view.inflateView

class ArchiveHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_archive_header)) {
    val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    val tvTime: TextView = itemView.findViewById(R.id.tvTime)

    /**
     * Both texts are overwritten on every call, so a recycled holder keeps nothing from its
     * earlier item.
     */
    fun bind(uiHeader: UIArchiveItem.UIHeader) {
        tvDate.text = uiHeader.textLeft
        tvTime.text = uiHeader.textRight
    }
}
