/*
 * Base for the text cell blocks: when measured, it hands BaseModuleCellBlock the width spec
 * unchanged and the height spec first rewritten by prepareWrapParentViewMeasureSpec.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet

import ua.com.renritra.uicomponents.util.view.prepareWrapParentViewMeasureSpec
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

abstract class AbsTextCellView : BaseModuleCellBlock {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Subclasses that override onMeasure without calling super, like CaptionTextCellView, bypass
     * this height rewrite.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec.prepareWrapParentViewMeasureSpec())
    }
}
