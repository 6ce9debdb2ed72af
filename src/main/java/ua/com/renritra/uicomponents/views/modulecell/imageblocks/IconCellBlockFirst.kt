/*
 * The same icon block inflated from cell_block_icon_first; setting the icon is inherited
 * unchanged.
 */
package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context
import ua.com.renritra.uicomponents.R

class IconCellBlockFirst(context: Context) : IconCellBlock(context) {

    override fun obtainLayoutResId() = R.layout.cell_block_icon_first
}
