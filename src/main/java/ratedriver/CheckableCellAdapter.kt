/*
 * Lists UIDriverFeedback items as checkable cells. The checked flag lives on the item itself, so
 * every bind redraws the item's current state.
 */
package ratedriver

import android.view.ViewGroup
import app.cell2.CheckableAdapter
import app.cell2.CheckableViewHolder
import app.cell2.DefaultCheckableItemContentGenerator
import app.layout.getContentView
import app.order.ui.UIDriverFeedback
import ui.recycler.ItemAdapter

/**
 * The rating reasons as checkable cells (the cells of app.cell2.CheckableAdapter): a tap checks or
 * unchecks the reason in place, then tells the click listener.
 */
class CheckableCellAdapter : ItemAdapter<UIDriverFeedback, CheckableViewHolder<String>>() {

    private val cellFactory = DefaultCheckableItemContentGenerator()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder<String> {
        val holder = CheckableViewHolder<String>(cellFactory.createCell(parent.context), cellFactory.side)
        holder.itemView.getContentView().setOnClickListener {
            // A negative position means the holder is no longer bound to an item, for example
            // while it is being removed, so the tap is ignored.
            val position = holder.adapterPosition
            if (position < 0) return@setOnClickListener
            val item = getItem(position)
            // The item is flipped before notifyItemChanged, so the rebind shows the new state and
            // the listener receives the already flipped item.
            item.checked = !item.checked
            notifyItemChanged(position)
            clickListener?.onItemClick(item, position, holder.itemView)
        }
        return holder
    }

    override fun onBindViewHolder(holder: CheckableViewHolder<String>, position: Int) {
        val item = getItem(position)
        // Only the item's comment text and its checked flag reach the cell.
        holder.bind(CheckableAdapter.CheckableItem(item.commentItem.comment, item.checked), position)
    }
}
