/*
 * Adds horizontal spacing to the right of list items, skipping one position chosen by spanCount.
 */
package app.chat.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MessageSpacingDecoration(
    private val spacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        when (parent.getChildLayoutPosition(view)) {
            // Compares the layout position, not a column, with spanCount - 1: with spanCount 3,
            // position 2 gets no offset, while positions 0, 1 and 3 onward get spacing on the
            // right.
            spanCount - 1 -> Unit // last position, no spacing
            else -> outRect.right = spacing
        }
    }
}
