/*
 * Builds a payment-error card by putting a warning icon and a fixed description block into the
 * layout's triple cell. Property initializers run before the later init block, so the text block
 * already exists when init inserts it as the main block.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.util.getStringL

class ErrorPaymentViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    /**
     * Assigning a new block to this var later does not change the cell, which keeps the instance
     * inserted in init.
     */
    var tInfo: DescriptionTextCellView = DescriptionTextCellView(itemView.context).apply {
        setDescriptionText(itemView.context.getStringL(R.string.active_order_invalid_payment_description))
        setTextLinePolicy(TextLinePolicy(1))
        setDescriptionLinePolicy(TextLinePolicy(1))
    }

    init {
        val iconBlock = IconCellBlock(itemView.context).apply {
            setCellIconResource(R.drawable.ic_spot_warning)
        }
        itemView.findViewById<TripleModuleCellView>(R.id.tmError).apply {
            setLeftBlock(iconBlock)
            setMainBlock(tInfo)
        }
    }
}
