/*
 * Builds and binds review rows for the profile list. Each row is a TripleModuleCellView created in
 * code rather than inflated, with a multi-line comment block and a rating block on the right.
 * Binding is handed to DriverReviewViewHolder, along with whether the row is the last one.
 */
package ua.com.renritra.screen.profile

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.RateTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class DriverReviewsAdapter :
    BaseRVAdapter<DriverFeedback, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverReviewViewHolder {
        val context = parent.context
        val view = createReviewCell(context)
        val holder = DriverReviewViewHolder(view)
        holder.itemView.getCellRootView().setOnClickListener {
            // The position is read at click time because the holder may now show another item. A
            // NO_POSITION result, for example during a pending update, makes the click do nothing.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            itemClickListener?.onItemClick(item, position, holder.itemView)
        }
        return holder
    }

    private fun createReviewCell(context: Context): TripleModuleCellView {
        val rateCell = TripleModuleCellView(context).apply {
            setDividerByMainContent()
            setMainBlock(TextCellView(context).apply {
                // A high line limit lets long comments wrap to their full length instead of being
                // cut short.
                textView.maxLines = 100
            })
            setRightBlock(RateTextCellView(context))
        }
        val cellRootView = rateCell.getCellRootView()
        cellRootView.isClickable = false
        cellRootView.setBGColor(R.color.white)
        return rateCell
    }

    /**
     * The last row hides its divider: with 5 items, only position 4 gets isLast set to true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DriverReviewViewHolder).bind(getItem(position), position == itemCount - 1)
    }
}
