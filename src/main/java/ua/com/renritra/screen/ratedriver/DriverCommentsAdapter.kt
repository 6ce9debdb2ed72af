/*
 * Lists driver feedback options as rows that toggle. Each holder is built on a cell with a text
 * block and a check icon. A tap on the cell root flips the item's checked flag in the adapter's
 * data, reports the click through callOnItemClick, and then rebinds that row so the icon follows
 * the new state.
 */
package ua.com.renritra.screen.ratedriver

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIDriverFeedback
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class DriverCommentsAdapter : BaseRVAdapter<UIDriverFeedback, RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only creates DriverCommentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DriverCommentViewHolder).bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverCommentViewHolder {
        return createViewHolder(parent)
    }

    private fun createViewHolder(viewGroup: ViewGroup): DriverCommentViewHolder {
        val viewHolder = DriverCommentViewHolder(createCellView(viewGroup))
        viewHolder.itemView.getCellRootView().setOnClickListener {
            // Taps are ignored while the holder has no adapter position, for example during a
            // removal.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(viewHolder.adapterPosition)
            val checked = item.checked
            // The flag is flipped before callOnItemClick, so any handler that reads the item sees
            // the new value.
            getItem(viewHolder.adapterPosition).checked = !checked
            callOnItemClick(viewHolder, it)
            notifyItemChanged(viewHolder.adapterPosition)
        }
        return viewHolder
    }

    private fun createCellView(viewGroup: ViewGroup): TripleModuleCellView {
        val context = viewGroup.context

        return TripleModuleCellView(context).apply {
            setFullContentDivider()
            showDivider()
            setMainBlock(TextCellView(context))
            setRightBlock(IconCellBlock(context).apply { imageView.setImageResource(R.drawable.ic_check) })
        }
    }
}
