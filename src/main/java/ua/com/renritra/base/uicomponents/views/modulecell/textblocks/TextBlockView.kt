package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.widget.TextView
import app.binding.StringTextPropertyBinding
import app.binding.TextColorPropertyBinding
import app.binding.TextStylePropertyBinding
import app.di2.LayoutIds
import app.di.ViewIds
import app.textinput.TextLinePolicy

/**
 * Open cell that shows a single text view. The text, its line style and its enabled colour are
 * exposed as three delegated properties, each backed by a separate binding to that same text view.
 * Setting textLinePolicy or textEnable therefore changes only the style or the colour, and text
 * changes only the content. Measuring is handled by measuring that one child.
 */
open class TextBlockView(context: Context) : AbstractTextCellView(context) {

    /**
     * All three bindings capture the text view once, at construction, so it must be present in the
     * layout the base class adds.
     */
    private val textBinding = StringTextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
    private val textLinePolicyBinding = TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
    private val textEnableBinding = TextColorPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))

    var text: String by textBinding

    var textLinePolicy: TextLinePolicy by textLinePolicyBinding

    var textEnable: Boolean by textEnableBinding

    override fun getLayoutResId(): Int = LayoutIds.textBlock

    /**
     * Only the text child is passed to measureChildView. Any other view in the layout is not
     * measured here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildView(findViewById<TextView>(ViewIds.tvCellBlockText), widthMeasureSpec, heightMeasureSpec)
    }

    fun setTextGravity(gravity: Int) {
        findViewById<TextView>(ViewIds.tvCellBlockText).gravity = gravity
    }

    override fun toString(): String {
        return "TextCellView - ${super.toString()}"
    }
}
