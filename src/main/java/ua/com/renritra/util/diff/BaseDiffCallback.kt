/*
 * Serves as a base DiffUtil callback for two lists that may be null, where a null list counts as
 * size zero. Position lookups go through getOldItem and getNewItem, which rely on DiffUtil asking
 * only for positions below those sizes.
 */
package ua.com.renritra.util.diff

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffCallback<T>(private val oldList: List<T>?, private val newList: List<T>?) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = areItemsSame(getOldItem(oldItemPosition), getNewItem(newItemPosition))

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = areContentsSame(getOldItem(oldItemPosition), getNewItem(newItemPosition))

    /**
     * By default, identity is decided by equals: two nulls match, and a null never matches a
     * non-null item.
     */
    open fun areItemsSame(oldItem: T?, newItem: T?): Boolean {
        if (oldItem == null && newItem == null) return true
        return oldItem != null && oldItem == newItem
    }

    protected fun getOldItem(pos: Int) = oldList!![pos]

    protected fun getNewItem(pos: Int) = newList!![pos]

    /**
     * By default, contents always count as changed, so DiffUtil treats every matched item as
     * updated unless a subclass overrides this.
     */
    open fun areContentsSame(oldItem: T?, newItem: T?): Boolean = false
}
