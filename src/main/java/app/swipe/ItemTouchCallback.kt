/*
 * Connects ItemTouchHelper to a ReorderableAdapter so items can be reordered by long-press drag
 * when the adapter allows it. Moves and removals go to the adapter, and ReorderViewHolder
 * instances are told when a drag starts and ends. While swiping, the row fades as it slides.
 */
package app.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ItemTouchCallback(private val mAdapter: ReorderableAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid can drag in all four directions and has no swipe flags. Other layouts drag
        // vertically and declare start/end swipe, but isItemViewSwipeEnabled returns false, so a
        // user swipe gesture never starts one.
        return if (recyclerView.layoutManager is GridLayoutManager) {
            makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.removeItem(viewHolder.adapterPosition)
    }

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled() = mAdapter.isReorderEnabled()

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        if (source.itemViewType != target.itemViewType) {
            false
        } else {
            mAdapter.moveItem(source.adapterPosition, target.adapterPosition)
            true
        }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only a drag or swipe starting notifies the holder. The return to idle is handled by
        // clearView through onClear.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (holder is ReorderViewHolder) {
                (holder as ReorderViewHolder).onSelected()
            }
        }
        super.onSelectedChanged(holder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Restores the opacity that onChildDraw lowered during a swipe, so a reused view does not
        // stay faded.
        viewHolder.itemView.alpha = 1.0f

        if (viewHolder is ReorderViewHolder) {
            (viewHolder as ReorderViewHolder).onClear()
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with the horizontal offset. For example, a 400 px wide row
            // moved 100 px either way gets 1 - 100/400 = 0.75.
            val alpha = 1.0f - abs(dX) / viewHolder.itemView.width

            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object
}
