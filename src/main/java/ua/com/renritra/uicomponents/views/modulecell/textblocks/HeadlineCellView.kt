/*
 * Swaps the base text layout for the headline layout and inherits everything else from
 * TextCellView. It keeps the default measuring, which sizes the cell by its text child's height.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet

import ua.com.renritra.uicomponents.R

class HeadlineCellView : TextCellView {
    constructor(context: Context) : super(context)

    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This layout id is returned where the base class returns the plain text layout.
     */
    override fun obtainLayoutResId() = R.layout.cell_block_headline
}
