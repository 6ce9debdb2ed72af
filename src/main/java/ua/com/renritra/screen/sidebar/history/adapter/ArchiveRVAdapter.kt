/*
 * Shows archive items in a list with two row kinds, headers and messages. A row's item subtype
 * decides its view type, the view type decides which holder is created, and the holder's class
 * decides which cast is applied when binding.
 */
package ua.com.renritra.screen.sidebar.history.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.models.UIArchiveItem
import ua.com.renritra.screen.sidebar.history.holder.ArchiveHeaderViewHolder
import ua.com.renritra.screen.sidebar.history.holder.ArchiveMessageViewHolder
import ua.com.renritra.view.BaseRVAdapter

class ArchiveRVAdapter : BaseRVAdapter<UIArchiveItem, RecyclerView.ViewHolder>() {
    val HEADER_ITEM_TYPE = 1
    val MESSAGE_ITEM_TYPE = 2

    /**
     * This when has no else branch, so the compiler requires these two cases to cover every
     * UIArchiveItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UIArchiveItem.UIHeader -> HEADER_ITEM_TYPE
            is UIArchiveItem.UIMessage -> MESSAGE_ITEM_TYPE
        }
    }

    /**
     * The casts rely on getItemViewType having produced the holder of the matching type for the
     * item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArchiveHeaderViewHolder) {
            holder.bind(getItem(position) as UIArchiveItem.UIHeader)
        } else if (holder is ArchiveMessageViewHolder) {
            holder.bind(getItem(position) as UIArchiveItem.UIMessage)
        }
    }

    /**
     * Any view type other than 1 yields a message holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_ITEM_TYPE)
            ArchiveHeaderViewHolder(parent)
        else ArchiveMessageViewHolder(parent)
    }
}
