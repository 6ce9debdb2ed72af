/*
 * Same icon block as IconCellBlock, inflated from cell_block_icon_third instead; all behaviour is
 * inherited.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.imageblocks

import android.content.Context
import app.di2.LayoutIds

class IconCellBlockThird(context: Context) : IconCellBlock(context) {

    override fun getLayoutResId(): Int {
        return LayoutIds.cell_block_icon_third
    }
}
