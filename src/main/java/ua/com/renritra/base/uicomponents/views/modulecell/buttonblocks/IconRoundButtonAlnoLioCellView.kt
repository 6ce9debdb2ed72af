/*
 * Uses a different layout for the icon button. The enable and disable methods change only the
 * inner ImageButton, and the outer view's isEnabled is left as it is.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import app.di2.LayoutIds
import app.di.ViewIds

class IconRoundButtonAlnoLioCellView(
    context: Context,
    attrs: AttributeSet?
) : IconButtonCellView(context, attrs) {

    override fun getLayoutResId(): Int = LayoutIds.layout_ui_image_button_price_decrement_increment

    fun disableButton() {
        findViewById<ImageButton>(ViewIds.iconButton).isEnabled = false
    }

    fun enableButton() {
        findViewById<ImageButton>(ViewIds.iconButton).isEnabled = true
    }
}
