/*
 * A module cell block whose only behaviour beyond BaseModuleCellBlock is its layout, the secondary
 * empty-space cell block.
 */
package ua.com.renritra.uicomponents.views.modulecell

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.R

class EmptySpaceSecondaryCellBlock : BaseModuleCellBlock {

    constructor(context: Context) : super(context) {
    }

    /**
     * This override is the only difference from the base; every constructor just forwards.
     */
    override fun obtainLayoutResId(): Int {
        return R.layout.cell_block_empty_space_secondary
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }
}
