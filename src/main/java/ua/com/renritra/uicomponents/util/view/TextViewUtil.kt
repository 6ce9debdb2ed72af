/*
 * Extension helpers for text views and cell views that set text, typeface, size, color, input
 * rules, line limits and compound icons. Cell-view variants act on the inner TextView from
 * getTextView() or assign a new TextLinePolicy property.
 */
package ua.com.renritra.uicomponents.util.view

import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

fun TextView.clear() = setText("")

fun TextCellView.clearDrawables() = this.getTextView()
        .setCompoundDrawables(null, null, null, null)

fun TextView.isEmpty() = text.isEmpty()

fun TextView.makeBold() {
  // Uses the medium-weight sans-serif family with normal style, not Typeface.BOLD.
  typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

fun TextCellView.makeSingleLine(maxLength: Int = -1) {
  textLinePolicy = TextLinePolicy(maxLines = 1, maxLength = maxLength)
}

fun TextCellView.setEndIcon(@DrawableRes iconResId: Int) {
  val icon = context.resources.getDrawable(iconResId, null)
  // Places the icon on the absolute right, unlike TextView.setEndIcon, whose relative end flips in
  // right-to-left layouts.
  this.getTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
}

fun EditText.setInputTypePassword() {
  inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}

fun EditText.setInputTypeText() {
  inputType = InputType.TYPE_CLASS_TEXT
}

fun TextView.setMaxLength(maxLength: Int) {
  // Replaces the whole filter array, so any existing InputFilter is dropped.
  filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.setOnlyDigits() {
  // Accepts only the ten digits, with no sign or decimal separator.
  keyListener = DigitsKeyListener.getInstance("0123456789")
}

fun TextView.setStartIcon(@DrawableRes iconId: Int) {
  setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
}

fun TextView.setTextSizePx(@DimenRes res: Int) =
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimens(res).toFloat())

fun TextView.textColorByColorId(@ColorRes colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

/**
 * The comparison is strict: text "abc" with than = 3 gives false.
 */
fun TextView.textShorterThan(than: Int): Boolean = text.length < than

fun TextView.clearDrawables() = setCompoundDrawables(null, null, null, null)

fun EditTextCellView.makeSingleLine(maxLength: Int = -1) {
  textLinesPolicy = TextLinePolicy(maxLines = 1, maxLength = maxLength)
}

fun DescriptionTextCellView.makeSingleLine() {
  textLinePolicy = TextLinePolicy(maxLines = 1)
  // Limits both title and description to one line without a length cap.
  descriptionLinePolicy = TextLinePolicy(maxLines = 1)
}

fun TextView.setEndIcon(@DrawableRes iconId: Int) {
  setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconId, 0)
}
