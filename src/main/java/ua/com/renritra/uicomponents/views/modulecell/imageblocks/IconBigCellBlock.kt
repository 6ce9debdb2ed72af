/*
 * An icon block that only swaps in the bigger icon layout.
 */
package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R

/** A bigger icon block. */
open class IconBigCellBlock : IconCellBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The layout needs an ivCellBlockIcon view for the inherited icon property to work.
     */
    override fun obtainLayoutResId() = R.layout.cell_block_icon_big
}
