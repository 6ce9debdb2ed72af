/*
 * Reuses everything from TextCellView and changes only the inflated layout, returning
 * cell_block_title from obtainLayoutResId; the three constructors pass their arguments to the
 * superclass unchanged.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R

class TitleCellView : TextCellView {

    override fun obtainLayoutResId(): Int = R.layout.cell_block_title

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
