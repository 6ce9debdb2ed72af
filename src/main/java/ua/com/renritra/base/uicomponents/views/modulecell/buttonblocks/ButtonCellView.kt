/*
 * Wraps one Button, found by the btCellBlockAction id in the layout from getLayoutResId. Its text,
 * click listener and enabled state are exposed as properties that delegate to bindings on that
 * button. Clicks on the outer view are forwarded to the inner button. setOnClickListener goes to
 * the inner button's binding, not the outer view. The size helpers change the inner button's
 * layout params or padding.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.binding.ClickListenerPropertyBinding
import app.binding.EnabledPropertyBinding
import app.binding.StringTextPropertyBinding
import app.ui.view.TaggableButtonView
import app.di2.LayoutIds
import app.di.ViewIds

/**
 * Button for UI module
 * Can set button text instantly, by constructor or by binding
 *
 * @see clickListenerDelegate
 */
open class ButtonCellView : TaggableButtonView {

    /**
     * Property initializers run after the superclass constructor, so the button must already be in
     * the view tree by then. All three bindings hold the same button.
     */
    private val textDelegate = StringTextPropertyBinding(findViewById<Button>(ViewIds.btCellBlockAction))
    private val clickListenerDelegate = ClickListenerPropertyBinding(findViewById<Button>(ViewIds.btCellBlockAction))
    private val buttonEnabledDelegate = EnabledPropertyBinding(findViewById<Button>(ViewIds.btCellBlockAction))

    var text: String by textDelegate
    var clickListener: View.OnClickListener by clickListenerDelegate
    var buttonEnabled: Boolean by buttonEnabledDelegate

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    constructor(context: Context, text: String) : super(context) {
        this.text = text
    }

    /**
     * Forces one line with an end ellipsis so that a fixed pixel width truncates the text and does
     * not wrap it.
     */
    fun setButtonWidth(width: Int) {
        findViewById<Button>(ViewIds.btCellBlockAction).let {
            it.setSingleLine()
            it.ellipsize = TextUtils.TruncateAt.END
            // Assigning the params back is what makes the button apply the new width.
            with(it.layoutParams as ViewGroup.LayoutParams) {
                this.width = width
                it.layoutParams = this
            }
        }
    }

    /**
     * The cast throws if the button's parent does not supply margin layout params. Using start and
     * end keeps the margins correct in right-to-left layouts.
     */
    fun setMarginsHorizontal(margin: Int) {
        findViewById<Button>(ViewIds.btCellBlockAction).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.marginStart = margin
                params.marginEnd = margin
                it.layoutParams = params
            }
        }
    }

    fun setPaddingVertical(padding: Int) {
        findViewById<Button>(ViewIds.btCellBlockAction).let {
            // Only top and bottom change. The current left and right padding are passed back
            // unchanged.
            it.setPadding(it.paddingLeft, padding, it.paddingRight, padding)
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.layout_ui_button
    }

    override fun onLayoutInflated() {
        // Calls super to bypass the override below, so a tap anywhere on the outer view clicks the
        // inner button and fires its clickListener.
        super.setOnClickListener { findViewById<Button>(ViewIds.btCellBlockAction).performClick() }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener is ignored, so this method cannot clear an existing listener.
        listener?.let { clickListener = it }
    }
}
