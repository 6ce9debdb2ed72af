/*
 * Shows a chat list of header and message rows, choosing each row's view type from the item's
 * subtype and binding it with the holder made for that type.
 */
package history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.ChatItem
import app.orders.viewholders.ArchiveHeaderViewHolder
import app.orders.viewholders.ArchiveMessageViewHolder
import app.ui.widget.ClickableListAdapter

class HistoryAdapter : ClickableListAdapter<ChatItem, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // This when is exhaustive over the two ChatItem subtypes, so every item maps to one of the
        // two view types.
        return when (getItem(position)) {
            is ChatItem.ChatHeader -> TYPE_HEADER
            is ChatItem.ChatMessage -> TYPE_MESSAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArchiveHeaderViewHolder -> holder.bind((getItem(position) as ChatItem.ChatHeader))
            is ArchiveMessageViewHolder -> holder.bind((getItem(position) as ChatItem.ChatMessage))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER gets a message holder.
        return if (viewType == TYPE_HEADER) {
            ArchiveHeaderViewHolder(parent)
        } else {
            ArchiveMessageViewHolder(parent)
        }
    }

    companion object {

        private const val TYPE_HEADER = 1
        private const val TYPE_MESSAGE = 2
    }
}
