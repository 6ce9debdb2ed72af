/*
 * Builds an icon-and-text list cell in code, without inflating a layout. The constructor wraps a
 * new TripleModuleCellView, sets its background and vertical padding from resources, and installs
 * an icon block on the left and a text block as the main block. bind then only updates the text,
 * the icon and the divider, so the same blocks are reused each time the holder is rebound.
 */
package orderoptions.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setBackgroundColorRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

internal class TripleModuleHolder(context: Context) : RecyclerView.ViewHolder(TripleModuleCellView(context)) {

    private val moduleView = itemView as TripleModuleCellView
    private val iconBlock: IconCellBlock
    private val textBlock: TextCellView

    /**
     * The cell is styled before the blocks are attached.
     */
    init {
        with(moduleView) {
            getCellRootView().setBackgroundColorRes(R.color.uk_background)
            val defPadding = itemView.context.getDimenPixelSize(R.dimen.base_dimen)
            setMainBlockPaddingVertical(defPadding, defPadding)
        }
        iconBlock = IconCellBlock(context).also(moduleView::setLeftBlock)
        textBlock = TextCellView(context).also(moduleView::setMainBlock)
    }

    fun bind(text: String, @DrawableRes iconRes: Int, isLast: Boolean) {
        with(moduleView) {
            textBlock.setText(text)
            iconBlock.setCellIconResource(iconRes)
            // The divider shows on every row except the last.
            setDividerVisible(!isLast)
        }
    }
}
