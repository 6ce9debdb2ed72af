/*
 * Editable text cell that wraps a CopyPasteMonitoringEditText, an icon, an error label and a
 * progress view taken from its layout. Most of these are exposed through binding delegates that
 * are created once, during construction, so each view lookup runs then and not on every access. By
 * default, a tap anywhere on the cell moves focus into the text field. setClickListener instead
 * makes the cell act as a button: it makes the field unfocusable and routes the field's touches to
 * the cell's own listener.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.binding.HintPropertyBinding
import app.binding.StringTextPropertyBinding
import app.binding.TextColorPropertyBinding
import app.binding.TextStylePropertyBinding
import app.binding.VisibilityDelegate
import app.ui.ext.boolToVisibility
import app.di2.LayoutIds
import app.di.ViewIds
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText

open class EditTextCellView : BaseEditTextCellView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutResId(): Int = LayoutIds.cellEditText

    val editText: CopyPasteMonitoringEditText
        get() = findViewById<CopyPasteMonitoringEditText>(ViewIds.etCellBlockEditText)!!

    var hint by HintPropertyBinding(findViewById(ViewIds.etCellBlockEditText))

    var text by StringTextPropertyBinding(findViewById(ViewIds.etCellBlockEditText))

    var textLinesPolicy by TextStylePropertyBinding(findViewById(ViewIds.etCellBlockEditText))

    val iconImageView: ImageView
        get() = findViewById<ImageView>(ViewIds.ivCellBlockIcon)!!

    var iconVisibility by VisibilityDelegate(findViewById<ImageView>(ViewIds.ivCellBlockIcon))

    var enable by TextColorPropertyBinding(findViewById(ViewIds.etCellBlockEditText))

    private var errorText by StringTextPropertyBinding(findViewById(ViewIds.tvCellSimpleEditTextError))

    private var errorVisibility by VisibilityDelegate(findViewById(ViewIds.tvCellSimpleEditTextError))

    private var progressVisibility by VisibilityDelegate(findViewById(ViewIds.progress))

    override fun onLayoutInflated() {
        // Runs once the layout is inflated, so the listener can reach the field; setClickListener
        // later replaces this listener with the caller's.
        setOnClickListener(::requestEditTextFocus)
    }

    fun setClickListener(listener: OnClickListener) {
        editText.apply {
            // With focus, clicks and long clicks turned off, the field no longer opens the
            // keyboard or text selection, so touches reach the cell only through
            // forwardTouchEvent.
            isFocusable = false
            setOnTouchListener(::forwardTouchEvent)
            isClickable = false
            isLongClickable = false
        }

        setOnClickListener(listener)
    }

    /**
     * This only shows the label; no method in this class hides it again.
     */
    fun setError(errorText: String) {
        this.errorText = errorText
        this.errorVisibility = VISIBLE
    }

    fun setProgressVisible(isVisible: Boolean) {
        this.progressVisibility = boolToVisibility(isVisible)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun requestEditTextFocus(view: View) {
        editText.requestFocus()
    }

    // Passes the touch to this cell but never consumes it
    @Suppress("UNUSED_PARAMETER")
    private fun forwardTouchEvent(view: View, event: MotionEvent): Boolean {
        onTouchEvent(event)
        return false
    }

    fun setCellIconResource(@DrawableRes resId: Int) {
        iconImageView.setImageResource(resId)
    }

    override fun toString() = "EditTextCellView - ${super.toString()}"
}
