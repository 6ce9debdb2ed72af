/*
 * An icon block that uses a round button layout, and it keeps all of IconCellBlock's icon
 * handling.
 */
package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

/** An icon block drawn as a round button. */
open class IconRoundButtonCellView : IconCellBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This layout needs an ivCellBlockIcon view, because the inherited imageView finds the icon by
     * that id.
     */
    override fun obtainLayoutResId() = R.layout.cell_block_icon_round_button
}
