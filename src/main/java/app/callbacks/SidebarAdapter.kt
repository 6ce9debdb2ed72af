/*
 * Binds side menu items to rows that show an icon, a title and a count badge. The adapter holds
 * two unread counts, fed in by setters, and each bind picks the row's number through countOf.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.SidebarItem
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R
import ui.recycler.ItemAdapter

/**
 * The side menu's entries, each an icon (for icon items) and a title; the support entry shows the
 * unread chats count and the what's-new entry the unread notifications count, when not zero.
 */
class SidebarAdapter : ItemAdapter<SidebarItem, SidebarAdapter.SidebarItemViewHolder>() {

    private var unreadChatCount = 0
    private var unreadNotificationCount = 0

    /**
     * Both setters redraw every row so that the affected badge picks up the new count on its next
     * bind.
     */
    fun setUnreadChatCount(count: Int) {
        unreadChatCount = count
        notifyDataSetChanged()
    }

    fun setUnreadNotificationCount(count: Int) {
        unreadNotificationCount = count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SidebarItemViewHolder =
        SidebarItemViewHolder(inflateItemView(parent, R.layout.item_sidebar))

    override fun onBindViewHolder(holder: SidebarItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, countOf(item))
        holder.itemView.setOnClickListener { dispatchItemClick(holder, it) }
    }

    /**
     * Support and WhatsNew are matched as single objects, and CounterItem brings its own value.
     * Any other item gets 0, which hides its badge. For example, unreadChatCount 3 puts 3 on the
     * Support row.
     */
    private fun countOf(item: SidebarItem): Int = when (item) {
        SidebarItem.IconItem.Support -> unreadChatCount
        SidebarItem.IconItem.WhatsNew -> unreadNotificationCount
        is SidebarItem.IconItem.CounterItem -> item.value
        else -> 0
    }

    class SidebarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val iconView: ImageView = view.findViewById(R.id.ivSidebarItemIcon)
        private val titleView: TextView = view.findViewById(R.id.tvSidebarItemTitle)
        private val countView: TextView = view.findViewById(R.id.tvSidebarItemCount)

        fun bind(item: SidebarItem, count: Int) {
            // An iconRes of 0 means no icon, so the view is hidden rather than left showing a
            // recycled row's image.
            if (item is SidebarItem.IconItem && item.iconRes != 0) {
                iconView.setImageResource(item.iconRes)
                iconView.show()
            } else {
                iconView.hide()
            }
            // A literal title wins over titleRes; with neither, the title is blank.
            titleView.text = item.title ?: if (item.titleRes != 0) itemView.context.getString(item.titleRes) else ""
            countView.text = count.toString()
            // A count of zero or below hides the badge.
            if (count > 0) countView.show() else countView.hide()
        }
    }
}
