/*
 * Lists order cancel reasons as single-choice rows built in code, with a check icon marking the
 * chosen one. A tap clears the previous choice, stores the tapped reason, redraws both affected
 * rows, and passes the click on to clickListener from ClickableListAdapter. The current choice is
 * kept in selectedReason and read through getSelectedReason. onBindViewHolder compares each item
 * to it with ==.
 */
package app.order.cancel2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import app.mapping.OrderTextFormatter
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.invisible
import ua.com.renritra.uicomponents.util.view.setBGColor
import app.ui.ext.show
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason

class CancelReasonAdapter : ClickableListAdapter<UserOrderCancelReason, CancelReasonAdapter.CancelReasonViewHolder>() {

    /**
     * Null until the first tap; nothing in this class resets it when the item list changes.
     */
    private var selectedReason: UserOrderCancelReason? = null

    fun getSelectedReason() = selectedReason

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val cell = parent.context.createReasonCell()
        val viewHolder = CancelReasonViewHolder(cell)
        // The listener is attached once per holder and reads adapterPosition at tap time, so a
        // recycled holder reports its current row. Taps that land on NO_POSITION, such as during a
        // removal, are ignored.
        viewHolder.rootView.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                selectReason(position, viewHolder.rootView)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        val cancelReason = getItem(position)
        val tmReason = holder.itemView as TripleModuleCellView
        // Every row except the last gets a divider: with 3 items, positions 0 and 1 show one and
        // position 2 does not.
        tmReason.setDividerVisible(position < itemCount - 1)
        holder.tvReason.text = OrderTextFormatter.cancelReasonText(holder.tvReason.context, cancelReason)

        if (cancelReason == selectedReason) {
            holder.iconView.show()
        } else {
            holder.iconView.invisible()
        }
    }

    private fun Context.createReasonCell(): TripleModuleCellView {
        return TripleModuleCellView(this).apply {
            setDividerByMainContent()
            mainBlock = TextCellView(this@createReasonCell, textLinePolicy = TextLinePolicy(1))
            rightBlock = IconCellBlock(this@createReasonCell, R.drawable.ic_check)
            setBGColor(R.color.uk_background)
        }
    }

    /**
     * Tapping the row that is already chosen clears it and then selects it again, so it stays
     * checked; no tap deselects a row.
     */
    private fun selectReason(position: Int, view: View) {
        clearSelection()
        selectedReason = getItem(position)
        notifyItemChanged(position)
        clickListener?.onItemClick(getItem(position), position, view)
    }

    private fun clearSelection() {
        // The old row is looked up with indexOf2 before selectedReason is set to null, and it is
        // redrawn only when found, which hides its check icon.
        selectedReason?.let { reason ->
            val lastIndex = indexOf2(reason)
            selectedReason = null
            if (lastIndex != RecyclerView.NO_POSITION) {
                notifyItemChanged(lastIndex)
            }
        }
    }

    class CancelReasonViewHolder(tripleModuleCellView: TripleModuleCellView) :
        RecyclerView.ViewHolder(tripleModuleCellView) {
        val rootView: View
        val tvReason: TextView
        val iconView: ImageView

        init {
            // Clicks are taken on the cell root view, while the text and icon are found by the ids
            // of the text and icon blocks set up in createReasonCell.
            rootView = tripleModuleCellView.getCellRootView()
            tvReason = tripleModuleCellView.findViewById(R.id.tvCellBlockText)
            iconView = tripleModuleCellView.findViewById(R.id.ivCellBlockIcon)
        }
    }
}
