/*
 * Shows a list of hint strings as single-line cells and passes taps to the item click listener
 * with the tapped string and its position. onCreateViewHolder builds each cell in code. The
 * ViewHolder finds its text view and its clickable root. onBindViewHolder fills in the text and
 * wires up the tap.
 */
package ua.com.renritra.screen.flow.orderdrivercomment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.views.modulecell.EmptySpaceSecondaryCellBlock
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class CommentHintsRVAdapter : BaseRVAdapter<String, CommentHintsRVAdapter.ViewHolder>() {

    private fun createHintCell(context: Context) = TripleModuleCellView(context).apply {
        currentDividerType = 2
        leftBlock = EmptySpaceSecondaryCellBlock(context)
        mainBlock = TextCellView(context).apply {
            makeSingleLine()
        }
    }

    override fun onBindViewHolder(b: ViewHolder, position: Int) {
        getItem(position).apply {
            b.tvText.text = this
            // The position is read from the holder when the tap happens, not captured at bind
            // time, so the tap reports the current item even after the list changes. Taps on a
            // holder at NO_POSITION are dropped.
            b.rootView.setOnClickListener { v ->
                val pos = b.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(getItem(pos), pos, v)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(createHintCell(parent.context))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! makes holder creation fail if the cell has no view with id tvCell.
        val tvText = itemView.findViewById<TextView>(R.id.tvCell)!!
        val rootView = itemView.getCellRootView()
    }

}
