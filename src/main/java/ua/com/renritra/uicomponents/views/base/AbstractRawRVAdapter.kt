/*
 * Base RecyclerView adapter that keeps an ordered list of models and forwards holder clicks to
 * optional listeners with the model and its adapter position. Subclasses create and bind holders
 * and read `items` directly. Each change method edits the list and sends its own RecyclerView
 * notification, but edits made through getMutableItems send none.
 */
package ua.com.renritra.uicomponents.views.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.util.view.inflateView

/**
 * Unsafe adapter without any (!) data modification trackers
 */
abstract class AbstractRawRVAdapter<M, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * List order is adapter position order. Subclasses index it in their bind code with the
     * position RecyclerView passes.
     */
    @JvmField protected val items: ArrayList<M> = ArrayList()

    /**
     * Null means clicks and long clicks are silently dropped.
     */
    var itemClickListener: ItemClickListener<M>? = null
    var itemLongClickListener: ItemLongClickListener<M>? = null

    // The screens set the listeners through these calls; JVM names apart from the properties' setters.
    @JvmName("putItemClickListener") fun setItemClickListener(listener: ItemClickListener<M>?) { itemClickListener = listener }
    @JvmName("putItemLongClickListener") fun setItemLongClickListener(listener: ItemLongClickListener<M>?) { itemLongClickListener = listener }

    protected fun callOnItemClick(view: View, pos: Int, item: M) {
        itemClickListener?.onItemClick(item, pos, view)
    }

    protected fun callOnLongItemClick(view: View, pos: Int, item: M) {
        itemLongClickListener?.onLongItemClick(item, pos, view)
    }

    /**
     * Reads adapterPosition at click time, so the model matches the row even after moves. The
     * holder must have a valid position, because the position indexes items directly. Always
     * returns true.
     */
    open fun callOnItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean =
            holder.adapterPosition.let { callOnItemClick(view, it, getItem(it)); return true }

    open fun callOnLongItemClick(holder: RecyclerView.ViewHolder, view: View): Boolean =
            holder.adapterPosition.let { callOnLongItemClick(view, it, getItem(it)); return true }

    /**
     * Throws IndexOutOfBoundsException outside 0 until itemCount, as ArrayList does.
     */
    fun getItem(i: Int): M = this.items[i]

    /**
     * Replaces only when index is in range and the stored model is non-null, then notifies that
     * single row. For example, index 5 on 3 items returns false and changes nothing.
     */
    fun updateItem(partialObject: M, index: Int): Boolean {
        var result = false
        var oldItem: M? = null
        loop@ for (i in this.items.indices) {
            if (i == index) {
                oldItem = this.items[i]
                break@loop
            }
        }
        if (oldItem != null) {
            this.items[index] = partialObject
            notifyItemChanged(index)
            result = true
        }
        return result
    }

    override fun getItemCount(): Int = this.items.size

    open fun updateItems(items: List<M>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * With notify false, the RecyclerView stays out of step with items until the caller sends a
     * notification itself.
     */
    fun updateItems(items: List<M>, notify: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Snapshot copy, so later adapter changes don't show in it.
     */
    fun getItems(): List<M> = this.items.toList()
    /**
     * Live list; changes made through it are never notified.
     */
    fun getMutableItems(): ArrayList<M> = this.items
    fun isEmpty(): Boolean = this.items.isEmpty()
    /**
     * Compares with equals and returns the first match's index, or -1.
     */
    fun getItemPosition(item: M): Int = if (this.items.contains(item)) this.items.indices.firstOrNull { this.items[it] == item }
            ?: -1 else -1

    /**
     * Removes only the first equal model.
     */
    fun remove(item: M): Boolean {
        val index = this.items.indexOf(item)
        if (index != -1) {
            this.items.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    fun remove(index: Int): Boolean {
        if (index != -1) {
            this.items.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    /**
     * Replaces the list and reports only the size difference at the tail. For example, going from
     * 5 to 3 items sends removed(3, 2), and going from 3 to 5 sends inserted(3, 2). Rows kept in
     * place are not reported as changed.
     */
    fun trimContent(items: List<M>) {
        if (items.size < this.itemCount) {
            val count = this.items.size
            this.items.clear()
            this.items.addAll(items)
            notifyItemRangeRemoved(this.items.size, count - this.items.size)
        } else {
            val count = this.items.size
            this.items.clear()
            this.items.addAll(items)
            notifyItemRangeInserted(count, this.items.size - count)
        }
    }

    fun clear() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View = parent.inflateView(layoutId)

    fun removeItemClickListener() {
        itemClickListener = null
    }

    fun removeItemLongClickListener() {
        itemLongClickListener = null
    }
}
