/*
 * Shows a single-choice list of CancelReason values, each drawn as a triple-module cell with a
 * text block and a right-hand selection icon. A tap clears the previous choice, stores the tapped
 * item, redraws both rows and then passes the click to the listener. Binding shows the icon only
 * on the row whose item is the same object as the stored choice. getSelectedItem returns that
 * choice, or null if nothing has been tapped.
 */
package app.delivery.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.getContentView
import app.order.text.getCancelReasonText
import app.order3.CancelReason
import app.di2.ColorResources as ColorIds
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.invisible
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.show
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class DeliveryOptionsAdapter :
    ClickableListAdapter<CancelReason, DeliveryOptionsAdapter.OptionViewHolder>() {

    /**
     * Compared by reference (===) when binding, so an equal but different CancelReason instance
     * does not count as selected; null means nothing is chosen.
     */
    private var selectedItem: CancelReason? = null

    private fun createCellView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            resetBlocks()
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
            setRightBlock(IconCellBlock(context, DrawableIds.ic_selected))
            setBackgroundColorRes(ColorIds.cell_background)
        }
    }

    /**
     * The old item's position is looked up before the field is nulled; if the item is no longer in
     * items (index -1), only the field is reset and no row is redrawn.
     */
    private fun clearSelection() {
        selectedItem?.let { oldItem ->
            val position = items.indexOf(oldItem)
            selectedItem = null
            if (position != -1) notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val context = parent.context
        return OptionViewHolder(
                createCellView(
                        context
                )
        ).apply {
            // One listener per holder, reading the holder's adapter position at tap time, so a
            // recycled holder reports the row it currently shows.
            container.setOnClickListener { onItemClicked(getAdapterPosition(), container) }
        }
    }

    /**
     * Order matters: the old row is redrawn without its icon first, then the new one with it.
     * Tapping the already-selected row clears it and sets it again, so it stays selected.
     */
    private fun onItemClicked(position: Int, container: View) {
        clearSelection()
        selectedItem = getItem(position)
        notifyItemChanged(position)
        clickListener?.onItemClick(getItem(position), position, container)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        (holder.itemView as TripleModuleCellView).apply {
            // Every row except the last gets a divider; with 3 items, rows 0 and 1 show one and
            // row 2 does not.
            setDividerVisible(position < itemCount - 1)
        }
        holder.titleView.text = holder.titleView.context.getCancelReasonText(option)
        if (option === selectedItem) {
            holder.iconView.show()
        } else {
            // Both branches are needed because holders are reused, and a holder that last showed
            // the selected row would otherwise keep its icon.
            holder.iconView.invisible()
        }
    }

    fun getSelectedItem(): CancelReason? = selectedItem

    class OptionViewHolder(view: TripleModuleCellView) : RecyclerView.ViewHolder(
        view
    ) {

        val container: View = view.getContentView()

        /**
         * The !! makes a cell without these ids fail as soon as the holder is built, not later
         * when the text or icon is set.
         */
        val titleView: TextView = view.findViewById<TextView>(IdResources.cell_text)!!

        val iconView: ImageView = view.findViewById<ImageView>(IdResources.cell_icon)!!

    }

}
