/*
 * Wraps one TextView, found by R.id.tvCellBlockText in the cell_block_text_thin layout, behind
 * delegated properties for text, line policy and enabled colour state, and measures itself from
 * that child. Every member looks the child up by that id, so the inflated layout must contain it.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextEnableColorStateDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

open class ThinTextCellView : AbsTextCellView {

    /**
     * Property initializers run after the superclass constructor, so each lookup only succeeds if
     * that constructor has already inflated the layout.
     */
    var text: String by TextDelegate(findViewById(R.id.tvCellBlockText))
    var textLinePolicy: TextLinePolicy by TextLinesPolicyTextViewDelegate(findViewById(R.id.tvCellBlockText))
    var textEnable: Boolean by TextEnableColorStateDelegate(findViewById(R.id.tvCellBlockText))

    override fun obtainLayoutResId(): Int = R.layout.cell_block_text_thin

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureByChildSizeHeightWrapParent(findViewById<TextView>(R.id.tvCellBlockText), widthMeasureSpec, heightMeasureSpec)
    }

    override fun toString(): String {
        return "TextCellView - ${super.toString()}"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * To omit text, callers must pass textLinePolicy by name; both values go through the delegates
     * after super(context) returns.
     */
    constructor(context: Context, text: String = "", textLinePolicy: TextLinePolicy) : super(context) {
        this.text = text
        this.textLinePolicy = textLinePolicy
    }

    fun setTextGravity(gravity: Int) {
        findViewById<TextView>(R.id.tvCellBlockText).gravity = gravity
    }
}
