/*
 * Shows a caption and a main text in the cell_block_text_with_caption layout. The caption, the
 * text and their two line policies are delegated properties, each backed by a delegate that wraps
 * tvCellBlockCaption or tvCellBlockText, so reading or writing them goes through those TextViews.
 * The delegates are built in field initializers, which run after the super constructor and before
 * any secondary constructor body, so the layout's views must exist by then.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

class CaptionTextCellView : AbsTextCellView {

    override fun obtainLayoutResId(): Int = R.layout.cell_block_text_with_caption

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only textLinePolicy is required; caption and text default to empty strings, and
     * captionLinePolicy keeps whatever its delegate starts with.
     */
    constructor(
        context: Context,
        text: String = "",
        caption: String = "",
        textLinePolicy: TextLinePolicy
    ) : super(context) {
        this.text = text
        this.caption = caption
        this.textLinePolicy = textLinePolicy
    }

    private val captionDelegate = TextDelegate(findViewById<TextView>(R.id.tvCellBlockCaption))
    private val textDelegate = TextDelegate(findViewById<TextView>(R.id.tvCellBlockText))
    private val captionLinePolicyDelegate = TextLinesPolicyTextViewDelegate(findViewById<TextView>(R.id.tvCellBlockCaption))
    private val textLinePolicyDelegate = TextLinesPolicyTextViewDelegate(findViewById<TextView>(R.id.tvCellBlockText))

    var caption: String by captionDelegate

    // The screens set it through this call; JVM name apart from the property's setter.
    @JvmName("putCaption") fun setCaption(value: String) { caption = value }
    @JvmName("putText") fun setText(value: String) { text = value }

    var text: String by textDelegate
    var captionLinePolicy: TextLinePolicy by captionLinePolicyDelegate
    var textLinePolicy: TextLinePolicy by textLinePolicyDelegate

    /**
     * Replaces AbsTextCellView's measuring entirely, sizing the cell from the llCaptionTextView
     * container.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureByChildSizeHeightWrapParent(
            findViewById<LinearLayout>(R.id.llCaptionTextView),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun toString(): String = "CaptionTextCellView - ${super.toString()}"

    fun setCaptionText(string: String) {
        caption = string
    }

    /**
     * The color resource is turned into a color int by ContextCompat.getColor, which throws for an
     * unknown id; only the caption view changes.
     */
    fun setCaptionTextColor(@ColorRes colorRes: Int) {
        findViewById<TextView>(R.id.tvCellBlockCaption).setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMainText(string: String) {
        text = string
    }

}
