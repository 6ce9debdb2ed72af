package cells

import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

/**
 * Sets the cell up as the older rating screen does (initView): the icon in the left block and a
 * text main block; an untinted icon keeps its own colours.
 */
fun TripleModuleCellView.setCellIcon(@DrawableRes icon: Int, tinted: Boolean = true) {
    initView(drawableRes = icon)
    if (!tinted) (leftBlock as IconCellBlock).imageView.imageTintList = null
}
