/*
 * Lists values with at most the matching ones marked as checked, wrapping each in Checkable. View
 * holders use cells built in code, and a tap reports the current item through the base adapter's
 * itemClickListener. Clicking does not change isChecked itself, so the owner must call setData
 * again to move the check.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class CheckedListAdapter<T> : BaseRVAdapter<CheckedListAdapter.Checkable<T>, CheckableViewHolder<T>>() {
    data class Checkable<T>(val obj: T, var isChecked: Boolean) {
        /**
         * Replaces the generated data-class text so the cell shows only the wrapped object.
         */
        override fun toString() = obj.toString()
    }

    private fun createCellView(context: Context): TripleModuleCellView {
        val cellView = TripleModuleCellView(context)
        cellView.setDividerByMainContent()
        cellView.setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
        cellView.setRightBlock(IconCellBlock(context, R.drawable.ic_check))
        return cellView
    }

    fun setData(data: List<T>, checked: T?) {
        // Matching uses ==, so for data [A, B, A] with checked A the flags are true, false, true,
        // and a null checked value marks nothing unless the list contains null.
        updateItems(data.map { Checkable(it, it == checked) })
    }

    override fun onBindViewHolder(holder: CheckableViewHolder<T>, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder<T> {
        val holder = CheckableViewHolder<T>(createCellView(parent.context))
        // The listener sits on the cell's root view, which getCellRootView finds, rather than
        // directly on itemView.
        holder.itemView.getCellRootView().setOnClickListener(CheckedItemClickListener(holder, this))
        return holder
    }

    private class CheckedItemClickListener<T>(
            private val holder: CheckableViewHolder<T>,
            private val adapter: CheckedListAdapter<T>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val position = holder.adapterPosition
            // A holder that is being removed or awaiting layout reports -1, and returning here
            // avoids getItem(-1).
            if (position < 0) return
            val clicked = adapter.getItem(position)
            adapter.itemClickListener?.onItemClick(clicked, position, holder.itemView)
        }
    }
}
