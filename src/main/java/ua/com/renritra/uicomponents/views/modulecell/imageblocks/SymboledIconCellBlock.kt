package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.R

/**
 * Icon block with a small symbol drawn over the icon's bottom corner.
 */
class SymboledIconCellBlock(context: Context) : IconCellBlock(context) {

    fun setSymbol(@DrawableRes symbolRes: Int) {
        findViewById<ImageView>(R.id.ivCellBlockSymbol).setImageResource(symbolRes)
    }

    override fun obtainLayoutResId() = R.layout.cell_block_icon_symboled
}
