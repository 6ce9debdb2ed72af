/*
 * Forwards a tap on an order uid row to the adapter's item click listener.
 */
package ua.com.renritra.screen.flow.testorderuids

import android.view.View

internal class OrderUidClickListener(
    private val holder: ActiveOrderUidsRVAdapter.ViewHolder,
    private val adapter: ActiveOrderUidsRVAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        // A negative adapterPosition means the row has no current item, so getItem is not called.
        if (position < 0) return
        adapter.itemClickListener?.onItemClick(adapter.getItem(position), position, view)
    }
}
