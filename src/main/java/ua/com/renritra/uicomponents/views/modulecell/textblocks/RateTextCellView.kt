/*
 * Swaps the base text layout for the rate text layout and inherits everything else from
 * TextCellView. It keeps the default measuring by its text child's height.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet

import ua.com.renritra.uicomponents.R

class RateTextCellView : TextCellView {
    constructor(context: Context) : super(context)

    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This layout id replaces the plain text layout of the base class.
     */
    override fun obtainLayoutResId() = R.layout.cell_block_rate_text
}
