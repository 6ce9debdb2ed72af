package ui.recycler

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ui.extensions.inflate

/**
 * Implementation of RecyclerView.Adapter which simplifies working
 * with derived adapters and generally with provided data set.
 *
 * @param M type of model to make adapter data set consist of.
 */
abstract class ItemAdapter<M, VH : RecyclerView.ViewHolder> protected constructor() : RecyclerView.Adapter<VH>() {
    /**
     * Actual data set of current adapter.
     */
    val items: MutableList<M> = mutableListOf()

    /**
     * Listener for item click event.
     */
    @JvmField
    var clickListener: OnItemClickListener<M>? = null

    /**
     * Listener for item long click event.
     */
    private var longClickListener: OnItemLongClickListener<M>? = null

    /**
     * Appends given [list] of items to current data set
     * and notifies that data set has been changed.
     *
     * @param list List of items to append to current data set.
     */
    fun appendItems(list: List<M>) {
        // Notifies a full change even though only the tail grew.
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends [OnItemClickListener] instance as a listener for click events.
     *
     * @param listener [OnItemClickListener] instance as a click listener.
     */
    fun setClickListener(listener: OnItemClickListener<M>) {
        this.clickListener = listener
    }

    /**
     * Appends [OnItemLongClickListener] instance as a listener for long click events.
     *
     * @param listener [OnItemLongClickListener] instance as a long click listener.
     */
    fun setLongClickListener(listener: OnItemLongClickListener<M>) {
        this.longClickListener = listener
    }

    /**
     * Returns the current click listener, or null if none is set.
     */
    fun getItemClickListener(): OnItemClickListener<M>? = clickListener

    /**
     * Returns the current long click listener, or null if none is set.
     */
    fun getItemLongClickListener(): OnItemLongClickListener<M>? = longClickListener

    /**
     * Replaces all items of the data set with given [list] items
     * and notifies that data set has been changed.
     *
     * @param list Replacing list of items.
     */
    fun resetItems(list: List<M>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces all items of the data set with given [list] items and notifies
     * about the range removed from or appended to the end of the data set.
     */
    fun setItems(list: List<M>) {
        // Compares against the old size, so a shorter list reports removal of the tail and an
        // equal or longer one reports insertion after the old end. Example: old size 5, new list
        // of 3 notifies removal of 2 items from index 3; new list of 7 notifies insertion of 2 at
        // index 5. Changes to positions kept in both lists are not reported.
        if (list.size < itemCount) {
            val size = items.size
            items.clear()
            items.addAll(list)
            // Start is the new size and count is old size minus new size.
            notifyItemRangeRemoved(items.size, size - items.size)
        } else {
            val size = items.size
            items.clear()
            items.addAll(list)
            // An equal-size list inserts zero items, so nothing is redrawn.
            notifyItemRangeInserted(size, items.size - size)
        }
    }

    /**
     * Replaces all items of the data set with given [list] items.
     * If [notify] is true, that data set has been changed.
     *
     * @param list   Replacing list of items.
     * @param notify Whether notify data set has been changed or not.
     */
    fun replaceItems(list: List<M>, notify: Boolean) {
        items.clear()
        items.addAll(list)

        // With notify false the caller must notify itself before the next layout, or RecyclerView
        // sees a count that no longer matches what it has drawn.
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces item located at [position] with a given [item]
     * and notifies that data set wha been changed.
     *
     * @param position The position of replacing item.
     * @param item     New object wha will be set at [position].
     * @return True if item was successfully replaces, false if item was not replaced.
     */
    fun setItemAt(position: Int, item: M): Boolean {
        if (position >= 0 && items.size > position) {
            // The element there may be null; the new item takes its place either way.
            items[position] = item
            notifyItemChanged(position)
            return true
        }
        return false
    }

    /**
     * Returns index of the first occurrence of [item] in the data set,
     * or -1 if data set does not contains given [item].
     *
     * @param item  The item which position has to be found within data set.
     * @return int  Index of the first occurrence of [item] in the data set.
     */
    fun indexOf2(item: M): Int {
        // The loop runs only when the item is present, so it returns before reaching the index
        // equal to size.
        if (items.contains(item)) {
            for (i in 0..items.size) {
                if (items[i] == item) return i
            }
        }
        return -1
    }

    /**
     * Removes item from current data set located a given [position].
     *
     * @param position  Index of item to remove.
     * @return Boolean  True if item was successfully removed from data set, false otherwise.
     */
    fun removeAt(position: Int): Boolean {
        // Only -1 is rejected; any other out-of-range position throws from removeAt before any
        // notification.
        return if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
            true
        } else {
            false
        }
    }

    /**
     * Removes all items from the data set and notifies that data set has been changed.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns true if current data set does not contain any items, otherwise false.
     *
     * @return Boolean which indicates whether data set is empty or not.
     */
    fun isEmpty2(): Boolean = items.isEmpty()

    /**
     * Returns a [List] object of current data set instead of [MutableList].
     *
     * @return List<M> New list with same items as current data set's items.
     */
    fun copyItems(): List<M> = items.toList()

    /**
     * Returns current item which located at [position].
     *
     * @param position Index from which item will be returned.
     * @return Item Object which place at [position].
     */
    fun getItem(position: Int): M = items[position]

    /**
     * Returns current adapter's item count which is actually size of `adapter.items` list.
     *
     * @return Int Size of `adapter.items` list.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Util function which used to automatically inflate layout by given [layoutRes] where
     * [parent] is parent of target view to be inflated.
     *
     * @param parent    Parent of target view to be inflated.
     * @param layoutRes Layout resource of target view to be inflated.
     * @return View Inflated view by given [layoutRes] view.
     */
    protected fun inflateItemView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        return parent.inflate(layoutRes)
    }

    /**
     * Notifies adapter's click listener that dispatch of item click in current adapter
     * has been completed, notified click listener will determine based on passed params
     * which item was clicked.
     *
     * @param view  [View] which was clicked.
     * @param item [Item] object relatively to clicked [view] which placed at [position].
     * @param position  The position of item in [items] list, which was clicked.
     */
    protected fun notifyItemClick(view: View, position: Int, item: M) {
        clickListener?.onItemClick(item, position, view)
    }

    /**
     * Notifies adapter's long click listener that dispatch of item long click in current adapter
     * has been completed, notified click listener will determine based on passed params
     * which item was long clicked.
     *
     * @param view  [View] which was long clicked.
     * @param item [Item] object relatively to long clicked [view] which placed at [position].
     * @param position  The position of item in [items] list, which was clicked.
     */
    protected fun notifyItemLongClick(view: View, position: Int, item: M) {
        longClickListener?.onItemLongClick(item, position, view)
    }

    /**
     * Forwards a click on [view] of the given [holder] to the click listener.
     */
    open fun dispatchItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean {
        // adapterPosition can be NO_POSITION (-1) while a layout pass is pending, so such a click
        // is dropped.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return true
        notifyItemClick(view, position, getItem(position))
        // Always reports the click as handled, even with no listener set.
        return true
    }

    /**
     * Interface for click event handling.
     *
     * @param M Any item of data set.
     */
    fun interface OnItemClickListener<M> {
        fun onItemClick(item: M, position: Int, view: View)
    }

    /**
     * Interface for long click event handling.
     *
     * @param M Any item of data set.
     */
    interface OnItemLongClickListener<M> {
        fun onItemLongClick(item: M, position: Int, view: View)
    }
}
