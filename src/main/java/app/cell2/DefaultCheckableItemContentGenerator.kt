/*
 * Default cell factory for checkable lists. It builds a TripleModuleCellView with a text block as
 * its main block and a check icon as its right block. It reports RIGHT as its side, so
 * CheckableViewHolder toggles that right-hand icon.
 */
package app.cell2

import android.content.Context

import app.di2.DrawableIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class DefaultCheckableItemContentGenerator : ModuleCellFactory {

    override fun createCell(context: Context): AbsModuleCellView {
        return TripleModuleCellView(context).apply {
            // Row text wraps to at most three lines.
            setMainBlock(
                TextCellView(
                    context = context,
                    textLinePolicy = TextLinePolicy(maxLines = 3)
                )
            )
            setRightBlock(
                IconCellBlock(context, DrawableIds.ic_check)
            )
        }
    }

    /**
     * This must agree with the block set above. If one changes without the other, the holder looks
     * for the icon on the wrong side.
     */
    override fun getSide(): Side = Side.RIGHT
}
