/*
 * Reuses TextCellView but swaps in the cell_block_display layout. It adds minWidth, which is read
 * and written through ViewMinWidthDelegate on the main text view.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.cell_block_display.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.ViewMinWidthDelegate

class DisplayCellView : TextCellView {

    var minWidth: Int by ViewMinWidthDelegate(tvCellBlockText)

    override fun obtainLayoutResId(): Int = R.layout.cell_block_display

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
