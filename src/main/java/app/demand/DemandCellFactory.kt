/*
 * Builds the cell used for each row of the increased-demand list. The cell has a list icon on the
 * left and a text block using TextLinePolicy(3). The text gets equal top and bottom margins, the
 * content is centred vertically and a divider is shown. The content view is disabled, so the cell
 * is not interactive, and getSide reports the left side.
 */
package app.demand

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.cell2.ModuleCellFactory
import app.cell2.Side
import app.layout.contentView
import app.resources.DimenIds
import app.di2.DrawableIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class DemandCellFactory : ModuleCellFactory {

    override fun getSide() = Side.LEFT
    private val hasDivider = true

    override fun createCell(context: Context): AbsModuleCellView {
        return TripleModuleCellView(context).apply {
            contentView.isEnabled = false

            val textView = TextCellView(
                context = context,
                textLinePolicy = TextLinePolicy(3)
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Both margins read the same dimension, so top and bottom spacing are always
                    // equal.
                    val dimension = resources.getDimension(DimenIds.cell_text_vertical_margin).toInt()
                    val dimension2 = resources.getDimension(DimenIds.cell_text_vertical_margin).toInt()
                    setMargins(0, dimension, 0, dimension2)
                }
            }

            setMainBlock(textView)
            setLeftBlock(IconCellBlock(context, DrawableIds.ic_list_item))
            centerContentVertically()
            // The divider type and visibility are set after the blocks are added, on the finished
            // cell.
            configureDivider(this)
        }
    }

    private fun configureDivider(triple: TripleModuleCellView) {
        triple.currentDividerType = 2
        triple.dividerVisibility = View.VISIBLE
    }
}
