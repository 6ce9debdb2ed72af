/*
 * Fills the notifications triple cell once, at construction, with an info icon on the left, a
 * fixed caption and main text in the middle, and an arrow icon on the right. The holder sets no
 * other content later, so its text is the same on every card unless a caller changes the cell.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.util.getStringL

class NotificationViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val tmNotifications = itemView.findViewById<TripleModuleCellView>(R.id.tmActiveOrderNotifications)

    init {
        val nIconBlock = IconCellBlock(tmNotifications.context).apply {
            setCellIconResource(R.drawable.ic_info)
        }

        tmNotifications.apply {
            setLeftBlock(nIconBlock)
            setMainBlock(CaptionTextCellView(context).apply {
                // Both texts come from string resources, not from item data.
                setCaptionText(context.getStringL(R.string.aon_cell_title))
                setMainText(context.getStringL(R.string.aon_cell_sub_title))
            })
            setRightBlock(IconCellBlock(context).apply {
                setCellIconResource(R.drawable.ic_arrow_small_right)
            })
        }
    }
}
