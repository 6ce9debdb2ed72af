/*
 * Builds a left-side module cell with a green check icon beside a text block. The inner content
 * view is disabled and a default divider is applied.
 */
package app.carinfo

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import app.cell2.ModuleCellFactory
import app.cell2.Side
import app.layout.getContentView
import app.ui.modulecell.setDefaultDivider
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.AbsModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * Creates a modulecell
 */
class CheckCellFactory : ModuleCellFactory {
    private val enabled = true

    override fun getSide() = Side.LEFT

    /**
     * Each call returns a new, fully set-up cell for the given context.
     */
    override fun createCell(context: Context): AbsModuleCellView {
        return TripleModuleCellView(context).apply {
            getContentView().isEnabled = false
            // The main block is a text cell with TextLinePolicy(3), full parent width and height
            // wrapped to its content.
            TextCellView(context, textLinePolicy = TextLinePolicy(3)).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // getDimension returns pixels as a Float, and toInt truncates it, so 16.8px
                    // becomes 16. The result is used for the top and bottom margins only, with no
                    // side margins.
                    val margin = resources.getDimension(R.dimen.double_dimen)
                    setMargins(0, margin.toInt(), 0, margin.toInt())
                }
            }.also { setMainBlock(it) }
            setLeftBlock(IconCellBlock(context, R.drawable.ic_check_green))
            // Centering and the divider are applied after both blocks are attached.
            centerContentVertically()
            setDefaultDivider()
        }
    }
}
