/*
 * Input field for typing a new promocode, with an error message line and a framed background that
 * switch between neutral, success and error looks. After inflation it adds an alphanumeric filter,
 * makes the field clearable and focuses it when the view is tapped anywhere. The caller drives the
 * look through resetState, setSuccessState, setError and setFocusedState. It reads the entered
 * code with getText, or the underlying cell with getEditCellView.
 */
package ua.com.renritra.screen.sidebar.freerides.invites.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.StringTextPropertyBinding
import app.binding.VisibilityDelegate
import app.layout.applyTextLinesPolicy
import app.layout.makeClearable as makeEditTextClearable
import kotlinx.android.synthetic.main.layout_promocode_edit_view.view.*
import app.ui.ext.addAlphanumericFilter
import textinput.setupInputMode
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import app.ui.view.TaggableButtonView

@StabilityInferred(parameters = 0)
class PromocodeEditTextView(context: Context, attrs: AttributeSet?) :
    TaggableButtonView(context, attrs) {

    /**
     * Both delegates write straight to tvErrorMessage: assigning errorText sets its text, and
     * errorVisibility sets its visibility.
     */
    private var errorText by StringTextPropertyBinding(tvErrorMessage)
    private var errorVisibility by VisibilityDelegate(tvErrorMessage)

    override fun getLayoutResId(): Int = R.layout.layout_promocode_edit_view

    override fun toString(): String =
        PromocodeEditTextView::class.java.simpleName + " - " + super.toString()

    override fun onLayoutInflated() {
        setOnClickListener { onRootClick() }
        etPromoCode.setIconVisibility(View.GONE)
        etPromoCode.apply {
            applyTextLinesPolicy(20)
            editText.apply {
                setupInputMode(true)
                addAlphanumericFilter()
            }
            makeEditTextClearable()
        }
    }

    private fun onRootClick() {
        etPromoCode.requestFocus()
    }

    /**
     * INVISIBLE rather than GONE keeps the error line's space, so switching looks does not shift
     * the layout below it.
     */
    fun resetState() {
        errorVisibility = View.INVISIBLE
        etPromoCode.setIconVisibility(View.GONE)
        flPromocodeInput.setBackgroundResource(R.drawable.bg_promocode_input_rounded)
    }

    fun setSuccessState() {
        errorVisibility = View.INVISIBLE
        setIconRes(R.drawable.ic_check_green)
        flPromocodeInput.setBackgroundResource(R.drawable.bg_promocode_input_rounded_success)
    }

    /**
     * Error look: message shown, red close icon and error background. resetState or
     * setSuccessState hides the message again but leaves its text.
     */
    fun setError(string: String) {
        errorText = string
        errorVisibility = View.VISIBLE
        setIconRes(R.drawable.ic_close_red)
        flPromocodeInput.setBackgroundResource(R.drawable.bg_promocode_input_rounded_error)
    }

    /**
     * While focused, the cell shows progress and any success or error look is cleared. Losing
     * focus only hides the progress and keeps the current look.
     */
    fun setFocusedState(focused: Boolean) {
        etPromoCode.setProgressVisible(focused)
        if (focused) {
            resetState()
        }
    }

    /**
     * The icon is made visible first because resetState hides it with GONE.
     */
    private fun setIconRes(@DrawableRes iconRes: Int) {
        etPromoCode.setIconVisibility(View.VISIBLE)
        etPromoCode.setCellIconResource(iconRes)
    }

    fun getEditCellView(): EditTextCellView {
        return etPromoCode
    }

    fun getText(): String {
        return etPromoCode.text
    }

    companion object {
        /**
         * JvmField exposes inputFlags to Java as a plain static field; the value combines the two
         * library flags with a bitwise or.
         */
        @JvmField
        val inputFlags =
            VisibilityDelegate.GONE_VISIBILITY or StringTextPropertyBinding.VISIBILITY_GONE
    }
}
