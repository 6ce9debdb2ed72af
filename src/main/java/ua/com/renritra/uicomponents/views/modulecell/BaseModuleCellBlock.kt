package ua.com.renritra.uicomponents.views.modulecell

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.BaseCompoundView

/**
 * Abstract base for module cell blocks: a BaseCompoundView that turns off its own clickability
 * during init and lets callers attach a tag to its action button.
 */
abstract class BaseModuleCellBlock : BaseCompoundView {

    override fun onViewInit() {
        super.onViewInit()
        // Set after super.onViewInit so this value stays in effect.
        isClickable = false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
    }

    fun setTagValue(tag: Any?) {
        // Requires the block's layout to contain btCellBlockAction; the tag goes on that button,
        // not on the block itself.
        this.findViewById<Button>(R.id.btCellBlockAction).tag = tag
    }
}
