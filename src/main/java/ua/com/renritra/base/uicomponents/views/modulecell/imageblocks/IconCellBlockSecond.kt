/*
 * Same icon block as IconCellBlock, inflated from cell_block_icon_second instead; all behaviour is
 * inherited.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.imageblocks

import android.content.Context
import app.di2.LayoutIds

class IconCellBlockSecond(context: Context) : IconCellBlock(context) {

    override fun getLayoutResId(): Int {
        return LayoutIds.cell_block_icon_second
    }
}
