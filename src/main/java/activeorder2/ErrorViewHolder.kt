/*
 * Builds an error card in code: a text cell and an error icon are created per holder and set as
 * the main and left blocks of the layout's TripleModuleCellView. No text is set here, so textCell
 * stays blank until a bind fills it.
 */
package activeorder2

import android.view.View
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ErrorViewHolder(itemView: View, multiLineText: Boolean) : BaseCardViewHolder(itemView) {

    var textCell: TextCellView
        private set

    init {
        textCell = TextCellView(itemView.context).apply {
            // With multiLineText the text may take up to MAX_LINE_FOR_REQUESTS (3) lines;
            // otherwise it is held to 1.
            textLinePolicy = TextLinePolicy(if (multiLineText) MAX_LINE_FOR_REQUESTS else 1)
        }

        val leftBlock = IconCellBlock(itemView.context).apply { setCellIconResource(DrawableIds.icError) }

        itemView.findViewById<TripleModuleCellView>(IdResources.singleTextView).apply {
            setLeftBlock(leftBlock)
            setMainBlock(textCell)
        }
    }

    companion object {
        const val MAX_LINE_FOR_REQUESTS = 3
    }
}
