/*
 * Shows a list of strings as TripleModuleCellView rows built in code and forwards row taps to the
 * listener inherited from ClickableListAdapter. onCreateViewHolder builds a cell whose main block
 * is a text cell, and the holder finds that cell's text view. onBindViewHolder fills the text and
 * attaches a click handler. The handler looks up the item by its current position, so it reports
 * the string actually displayed.
 */
package app.selection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.applyTextLinePolicy
import app.layout.contentView
import app.ui.view.ButtonLayoutView
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * Adapter of comment hints, each shown as a [TripleModuleCellView] cell.
 */
class OrderHintsAdapter : ClickableListAdapter<String, OrderHintsAdapter.HintViewHolder>() {
    /**
     * Each row is a fresh cell with a ButtonLayoutView on the left and a TextCellView with its
     * line policy applied in the middle.
     */
    private fun buildCellView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            currentDividerType = 2
            leftBlock = ButtonLayoutView(context)
            mainBlock = TextCellView(context).apply { applyTextLinePolicy() }
        }
    }

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        val text = getItem(position)
        holder.hintText.text = text
        // The handler is set again on every bind, so recycled holders don't keep stale closures.
        holder.container.setOnClickListener { onHintClicked(holder, it) }
    }

    private fun onHintClicked(holder: HintViewHolder, view: View) {
        val listener = clickListener

        // adapterPosition is read at click time, not at bind time, so later list changes are
        // respected. NO_POSITION, which occurs while a row is being removed or laid out, is
        // ignored.
        val position = holder.adapterPosition

        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(getItem(position), position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder {
        val baseCellView = buildCellView(parent.context)

        return HintViewHolder(baseCellView)
    }

    /**
     * Holds the cell's content view and its hint text view.
     */
    class HintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.contentView
        /**
         * Relies on the TextCellView content holding tvCellBlockText; the !! makes a missing view
         * fail when the holder is created.
         */
        val hintText = itemView.findViewById<TextView>(R.id.tvCellBlockText)!!
    }
}
