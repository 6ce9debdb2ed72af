package cells

import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

/**
 * Puts the icon in the cell's left block; an untinted icon keeps its own colours.
 */
fun TripleModuleCellView.setCellIcon(@DrawableRes icon: Int, tinted: Boolean = true) {
    leftBlock = IconCellBlock(context, icon).apply {
        if (!tinted) imageView.imageTintList = null
    }
}
