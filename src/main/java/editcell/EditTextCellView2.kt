/*
 * A form cell whose text, hint, text style, text color and icon visibility are properties bound to
 * its child views through delegates, plus an error line shown on demand. Each delegate calls
 * findViewById in a property initializer, which runs after the base constructor, so those views
 * must already exist by then. By default a tap anywhere on the cell focuses the field, and
 * setClickListener turns the whole cell into one button.
 */
package editcell

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.binding.HintPropertyBinding
import app.binding.StringTextPropertyBinding
import app.binding.TextColorPropertyBinding
import app.binding.TextStylePropertyBinding
import app.binding.VisibilityDelegate
import app.di2.LayoutIds
import app.di.ViewIds
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.BaseEditTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText

open class EditTextCellView2(context: Context) : BaseEditTextCellView(context) {

    var text by StringTextPropertyBinding(findViewById(ViewIds.etCellBlockEditText))
    var hint by HintPropertyBinding(findViewById(ViewIds.etCellBlockEditText))

    /**
     * JvmName gives this method its own JVM name, so it cannot collide with the setter generated
     * for the hint property.
     */
    @JvmName("putHint") fun setHint(value: String) { hint = value }
    val editText: SearchWithHintEditText
        get() = findViewById(ViewIds.etCellBlockEditText)

    val iconImageView: ImageView
        get() = findViewById(ViewIds.ivCellBlockIcon)

    var textLinesPolicy by TextStylePropertyBinding(findViewById(ViewIds.etCellBlockEditText))
    var iconVisibility by VisibilityDelegate(findViewById(ViewIds.ivCellBlockIcon))
    var enable by TextColorPropertyBinding(findViewById(ViewIds.etCellBlockEditText))
    private var errorText by StringTextPropertyBinding(findViewById(ViewIds.tvCellSimpleEditTextError))
    private var errorVisibility by VisibilityDelegate(findViewById(ViewIds.tvCellSimpleEditTextError))

    override fun getLayoutResId(): Int = LayoutIds.editTextCell

    fun setClickListener(onClickListener: View.OnClickListener) {
        val editText: EditText = findViewById(ViewIds.etCellBlockEditText)
        // With focus off, the field can no longer be edited or take focus, so the cell behaves as
        // a button.
        editText.isFocusable = false
        // Touches on the field are forwarded to the cell, so the whole cell acts as one button
        editText.setOnTouchListener { view, event ->
            onTouchEvent(event)

            // Returning false leaves the event unconsumed, so the field's own touch handling still
            // runs after the cell has seen it.
            return@setOnTouchListener false
        }
        editText.isClickable = false
        editText.isLongClickable = false

        // This replaces the focus-on-tap listener set in onLayoutInflated.
        setOnClickListener(onClickListener)
    }

    fun setError(string: String) {
        errorText = string
        // Once shown, the error stays visible, because no method in this class hides it again.
        errorVisibility = VISIBLE
    }

    override fun onLayoutInflated() {
        // Default behaviour: tapping anywhere on the cell moves focus into the field.
        setOnClickListener { editText.requestFocus() }
    }

    fun setCellIconResource(@DrawableRes iconRes: Int) {
        iconImageView.setImageResource(iconRes)
    }

    override fun toString(): String {
        return "EditTextCellView - ${super.toString()}"
    }

}
