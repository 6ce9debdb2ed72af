package ua.com.renritra.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/** The price picker block of a module cell (cell_block_price_picker). */
open class AlnoLioCellBlock : BaseModuleCellBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun obtainLayoutResId() = R.layout.cell_block_price_picker
}
