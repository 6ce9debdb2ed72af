/*
 * Extension functions that set a TextView's text, filters, compound drawables, fonts, colors and
 * size. applyStyle maps a TextStyle onto the view through the size, color and font helpers here.
 * Color and dimension resource ids are resolved at call time through ContextCompat or the Context
 * helpers in this package.
 */
package app.ui.ext

import android.graphics.Typeface
import android.text.InputFilter
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.di2.ColorResources
import ui.model.FontStyle2 as FontStyle
import ui.model.TextStyle

fun TextView.addMaxLengthFilter(maxLength: Int) {
    // Appends to the existing filters, unlike EditText.setMaxLength, which replaces them.
    filters += InputFilter.LengthFilter(maxLength)
}

fun TextView.clearText() {
    text = ""
}

fun TextView.isEmptyText(): Boolean {
    return text.isEmpty()
}

/**
 * The comparison is strict: text of exactly length characters is not shorter.
 */
fun TextView.isShorterThan(length: Int): Boolean {
    return text.length < length
}

fun TextView.removeCompoundDrawables() {
    // Clears all four compound drawables at once.
    setCompoundDrawables(null, null, null, null)
}

fun TextView.setBoldFont() {
    // The weight comes from the medium font family, while the style flag stays NORMAL.
    typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

fun TextView.setItalicFont() {
    typeface = Typeface.create("sans-serif", Typeface.ITALIC)
}

fun TextView.setRegularFont() {
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
}

fun TextView.setStartDrawableRes(@DrawableRes drawable: Int) {
    // Passing zero for the other positions removes those drawables, so setting the start drawable
    // clears any end drawable; setEndDrawableRes does the same in reverse.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
}

fun TextView.setEndDrawableRes(@DrawableRes drawable: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

//
// TextStyle mappings
//

fun TextView.applyStyle(style: TextStyle) {
    // A null size or color leaves the current value in place. Any typeface style other than BOLD
    // or ITALIC, null included, falls back to the regular font.
    style.textSize?.let { setTextSizeRes(it) }
    style.textColor?.let { setTextColor(it) }

    when (style.typefaceStyle) {
        FontStyle.BOLD -> setBoldFont()
        FontStyle.ITALIC -> setItalicFont()
        else -> setRegularFont()
    }
}

//
// Style and resources helpers
//

fun TextView.setTextColorFromContext(@ColorRes colorRes: Int) {
    setTextColor(context.getColorCompat(colorRes))
}

fun TextView.setTextSizeRes(@DimenRes sizeRes: Int) {
    // Uses the pixel unit because the size is already converted to pixels, so it is not scaled a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimenPixelSize(sizeRes).toFloat())
}

fun TextView.setTextColorWhite() {
    setTextColorResource(ColorResources.textWhite)
}

fun TextView.setTextColorSecondary() {
    setTextColorResource(ColorResources.textSecondary)
}

fun TextView.setTextColorPrimary() {
    setTextColorResource(ColorResources.textPrimary)
}
