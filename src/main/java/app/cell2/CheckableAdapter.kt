/*
 * List adapter that wraps each data element in a CheckableItem, which pairs the value with a
 * checked flag. Cells come from a ModuleCellFactory, and CheckableViewHolder shows the check icon
 * on the side that factory reports. Clicks on a cell's content view go to the item click listener
 * from ClickableListAdapter. selectItem moves the check by rebuilding the item list and refreshing
 * only the old and new rows.
 */
package app.cell2

import android.view.ViewGroup

import app.layout.getContentView
import app.ui.widget.ClickableListAdapter

class CheckableAdapter<T>(
    private val checkableItemContentGenerator: ModuleCellFactory = DefaultCheckableItemContentGenerator()
) : ClickableListAdapter<CheckableAdapter.CheckableItem<T>, CheckableViewHolder<T>>() {

    /**
     * After the last row is bound, its cell's divider is hidden.
     */
    override fun onBindViewHolder(holder: CheckableViewHolder<T>, position: Int) {
        holder.bind(getItem(position), position)
        if (position == itemCount - 1) {
            holder.resetCell()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder<T> {
        val context = parent.context
        val contentView = checkableItemContentGenerator.createCell(context)
        val side = checkableItemContentGenerator.side
        val viewHolder = CheckableViewHolder<T>(contentView, side)

        // The listener is registered once per holder, and the position is read at click time
        // because the holder can be rebound to another row.
        viewHolder.itemView.getContentView().setOnClickListener {
            val position = viewHolder.adapterPosition
            // A negative adapterPosition means the holder has no current row, for example while it
            // is being removed, so the click is ignored.
            if (position < 0) return@setOnClickListener
            val item = getItem(position)
            getItemClickListener()?.onItemClick(item, position, viewHolder.itemView)
        }

        return viewHolder
    }

    fun setItemsAllChecked(data: List<T>) {
        val items = data.map { CheckableItem(it, true) }
        resetItems(items)
    }

    /**
     * Items are compared with ==, so every element equal to selected is checked, not only the
     * first.
     */
    fun setItemsWithChecked(data: List<T>, selected: T) {
        val items = data.map { CheckableItem(it, it == selected) }
        resetItems(items)
    }

    /**
     * The old checked index is found before the items are replaced, and the list is swapped
     * without a full notify. Only the old row and position are refreshed, so moving the check from
     * row 0 to row 2 notifies rows 0 and 2. position is expected to be the row of selected.
     */
    fun selectItem(selected: T, position: Int) {
        val index = copyItems().indexOfFirst { it.checked }
        val items = copyItems().map { CheckableItem(it.value, it.value == selected) }
        replaceItems(items, notify = false)

        notifyItemChanged(index)
        notifyItemChanged(position)
    }

    /**
     * Equality and hash cover both the value and the checked flag, so the same value with a
     * different flag is a different item.
     */
    class CheckableItem<T>(val value: T, var checked: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckableItem<*>) return false

            if (value != other.value) return false
            if (checked != other.checked) return false

            return true
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = 31 * result + (if (checked) 1 else 0)
            return result
        }

        /**
         * The holder shows this as the row text, so it is the value's own toString.
         */
        override fun toString() = value.toString()
    }
}
