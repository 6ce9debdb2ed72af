/*
 * The accent variant of the button block, which differs from ButtonCellView only in the layout it
 * uses.
 */
package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R

/**
 * The blue (accent) variant of the button block.
 */
open class ButtonBlueCellView : ButtonCellView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The base constructor puts buttonText on the button.
     */
    constructor(context: Context, buttonText: String) : super(context, buttonText)

    /**
     * This layout must also contain the btCellBlockAction button, because the inherited text,
     * enabled and click properties find the button by that id.
     */
    override fun obtainLayoutResId() = R.layout.cell_block_button_blue
}
