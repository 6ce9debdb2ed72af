/*
 * Reuses ButtonCellView and changes only the inflated layout. The inherited text, click and
 * enabled bindings work as long as that layout has a button with the btCellBlockAction id.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.di2.LayoutIds

/**
 * ```
 * Button for UI-module
 * Can set button text instantly, by constructor or by binding
 *
 * ```
 */
open class ButtonBlueCellView : ButtonCellView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    constructor(context: Context, text: String) : this(context) {
        this.text = text
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.layout_ui_button_with_blue_button
    }
}
