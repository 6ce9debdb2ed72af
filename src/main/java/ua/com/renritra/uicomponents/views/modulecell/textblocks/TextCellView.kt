package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.res.use

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.cell_block_text.view.*

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.clearPaddings
import ua.com.renritra.uicomponents.util.view.makeBold
import ua.com.renritra.uicomponents.util.view.setTextColorRes
import ua.com.renritra.uicomponents.views.delegate.CharSequenceDelegate
import ua.com.renritra.uicomponents.views.delegate.TextEnableColorStateDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

/**
 * The delegates take tvCellBlockText at construction, so the superclass must already have inflated
 * a layout containing it.
 */
open class TextCellView : AbsTextCellView {
    private val textDelegate = CharSequenceDelegate(tvCellBlockText)
    private val textLinePolicyDelegate = TextLinesPolicyTextViewDelegate(tvCellBlockText)
    private val textEnableDelegate = TextEnableColorStateDelegate(tvCellBlockText)
    /**
     * Reading measure before readAttrs runs throws; every constructor calls readAttrs to set it.
     */
    private val measureDelegate = Delegates.notNull<Boolean>()

    override fun obtainLayoutResId() = R.layout.cell_block_text

    /**
     * Get/Set text of [tvCellBlockText]
     *
     * @see CharSequenceDelegate for implementation details
     *
     */
    var text by textDelegate

    // The dialogs set the text through this call; JVM name apart from the property's setter.
    @JvmName("putText") fun setText(text: CharSequence) { this.text = text }

    var textLinePolicy by textLinePolicyDelegate

    // The screens set the policy through this call; JVM name apart from the property's setter.
    @JvmName("putTextLinePolicy") fun setTextLinePolicy(policy: TextLinePolicy) { textLinePolicy = policy }

    /**
     * Get/Set the enabled state of [tvCellBlockText]
     *
     * @see TextEnableColorStateDelegate for implementation details
     *
     */
    var textEnable by textEnableDelegate

    /**
     * Subclasses override this to turn measuring off when XML gives no overrideMeasure value.
     */
    protected open val measureDefaultValue: Boolean
        get() = true

    protected var measure by measureDelegate

    constructor(context: Context) : super(context) {
        readAttrs(context, null)
    }

    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs) {
        readAttrs(context, attrs)
    }

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttrs(context, attrs)
    }

    /**
     * The text is set only after readAttrs, so measure is already set when a layout pass follows.
     */
    constructor(context: Context,
                text: String = "",
                textLinePolicy: TextLinePolicy) : super(context) {
        readAttrs(context, null)
        this.text = text
        this.textLinePolicy = textLinePolicy
    }

    /**
     * When measure is true, the text view's size drives the height; otherwise the parent layout
     * measures normally.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (measure) {
            onMeasureByChildSizeHeightWrapParent(tvCellBlockText, widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Make [tvCellBlockText] bold
     *
     * It may be useful if want to change to bold the text of [tvCellBlockText] programmatically
     *
     */
    fun makeBold() {
        getTextView().makeBold()
    }

    open fun getTextView(): TextView = tvCellBlockText!!

    // The screens read it also as a property; JVM name apart from getTextView().
    val textView: TextView @JvmName("textViewProperty") get() = getTextView()

    open fun setTextColorRes(color: Int) {
        getTextView().setTextColorRes(color)
    }

    fun setTextGravity(gravity: Int) {
        getTextView().gravity = gravity
    }

    // The dialogs set it also as a property; JVM name apart from setTextGravity().
    var textGravity: Int
        get() = getTextView().gravity
        @JvmName("putTextGravity") set(value) = setTextGravity(value)

    /**
     * The title style: bold text.
     */
    fun applyTextStyle() {
        makeBold()
    }

    /**
     * Without attrs only measure is set, and the style's minimum height and paddings stay as they
     * are.
     */
    protected fun readAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            measure = measureDefaultValue
            return
        }
        // getBoolean falls back to measureDefaultValue when the XML omits overrideMeasure, so
        // subclass defaults still apply.
        context.obtainStyledAttributes(attrs, R.styleable.TextCellView, 0, 0).use {
            measure = it.getBoolean(R.styleable.TextCellView_overrideMeasure, measureDefaultValue)
            // useStyleMinHeight defaults to true; only an explicit false drops both minimum
            // heights and all paddings so the cell can shrink to its text.
            if (!it.getBoolean(R.styleable.TextCellView_useStyleMinHeight, true)) {
                getTextView().minimumHeight = 0
                getTextView().minHeight = 0
                getTextView().clearPaddings()
            }
        }
    }

    /**
     * Also passes the state to the text view, so its enabled colours follow the cell.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getTextView().isEnabled = enabled
    }

    override fun toString(): String {
        return "${javaClass.simpleName} - ${super.toString()}"
    }

}
