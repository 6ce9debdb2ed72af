/*
 * Shows cancel-order reasons as single-line cells with a check icon and tracks one selected
 * reason. A click on a cell's root view goes through selectReason. It clears the old choice,
 * stores the new item, redraws both rows and then forwards the click to the base adapter's item
 * click listener. Binding compares each item with the stored selection to show or hide the icon,
 * and userOrderCancelReason exposes the current choice.
 */
package ua.com.renritra.screen.cancelorder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getOrderCancelReasonStr
import ua.com.renritra.view.BaseRVAdapter

class OrderCancelReasonsRVAdapter : BaseRVAdapter<UserOrderCancelReason, OrderCancelReasonsRVAdapter.CancelReasonViewHolder>() {

    private var selectedReason: UserOrderCancelReason? = null

    val userOrderCancelReason
        get() = selectedReason

    internal fun selectReason(position: Int, view: View) {
        // Clearing first lets the previous row be redrawn without its check icon before the new
        // reason is stored.
        clearSelection()
        selectedReason = getItem(position)
        notifyItemChanged(position)
        itemClickListener?.onItemClick(getItem(position), position, view)
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        val reason = getItem(position)
        (holder.itemView as TripleModuleCellView).setDividerVisible(position < itemCount - 1)

        holder.tvReason.text = getOrderCancelReasonStr(holder.tvReason.context, reason)
        if (reason == selectedReason) {
            holder.ivCheckIcon.visible()
        } else {
            holder.ivCheckIcon.invisible()
        }
    }

    class CancelReasonViewHolder(view: TripleModuleCellView) : RecyclerView.ViewHolder(view) {
        val rootView: View = view.getCellRootView()
        val tvReason: TextView = view.findViewById<TextView>(R.id.tvCellTextBlockText)!!
        val ivCheckIcon: ImageView = view.findViewById<ImageView>(R.id.ivCellBlockIcon)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val reasonCell = createCellView(parent.context)
        val cellViewHolder = CancelReasonViewHolder(reasonCell)
        cellViewHolder.rootView.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so it
            // follows the row's current place.
            selectReason(cellViewHolder.adapterPosition, cellViewHolder.rootView)
        }

        return cellViewHolder
    }

    private fun clearSelection() {
        selectedReason?.let { oldSelectedReason ->
            val oldReasonPosition = getItemPosition(oldSelectedReason)
            selectedReason = null
            // A position of -1 skips the redraw, but the selection field is still cleared.
            if (oldReasonPosition != -1) {
                notifyItemChanged(oldReasonPosition)
            }
        }
    }

    /**
     * Builds a white triple-module cell with a one-line text main block and a check-icon right
     * block. The view holder finds both blocks by id.
     */
    private fun createCellView(context: Context): TripleModuleCellView {
        val moduleCellView = TripleModuleCellView(context)
        moduleCellView.setDividerByMainContent()
        moduleCellView.mainBlock = TextCellView(context, textLinePolicy = TextLinePolicy(1))
        moduleCellView.rightBlock = IconCellBlock(context, R.drawable.ic_check)
        moduleCellView.setBGColor(R.color.white)
        return moduleCellView
    }

}
