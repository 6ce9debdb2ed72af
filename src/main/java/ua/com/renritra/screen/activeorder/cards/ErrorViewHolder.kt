/*
 * Builds a generic error card, with an error icon on the left and a text block in the main slot of
 * the layout's triple cell, whose text is set later through tInfo.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ErrorViewHolder(itemView: View, isMultiline: Boolean) : ActiveOrderViewHolder(itemView) {

    var tInfo: TextCellView = TextCellView(itemView.context).apply {
        // A multiline card allows up to three lines of text, otherwise one; the choice is fixed
        // when the holder is created.
        setTextLinePolicy(TextLinePolicy(if (isMultiline) 3 else 1))
    }

    init {
        val iconBlock = IconCellBlock(itemView.context).apply {
            setCellIconResource(R.drawable.ic_error)
        }
        itemView.findViewById<TripleModuleCellView>(R.id.tmError).apply {
            setLeftBlock(iconBlock)
            setMainBlock(tInfo)
        }
    }
}
