/*
 * A round image button cell. Clicks on the outer view are forwarded to the inner ImageButton found
 * by the iconButton id, and listeners are set directly on that ImageButton. setIcon loads a
 * drawable resource into it.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import app.ui.view.TaggableButtonView
import app.di2.LayoutIds
import app.di.ViewIds

open class IconButtonCellView(context: Context, attrs: AttributeSet?) : TaggableButtonView(context, attrs) {

    override fun getLayoutResId(): Int = LayoutIds.layout_ui_image_button_round

    override fun onLayoutInflated() {
        // Goes through super so that the override below, which targets the inner button, does not
        // replace this forwarding.
        super.setOnClickListener { findViewById<ImageButton>(ViewIds.iconButton).performClick() }
    }

    fun setIcon(@DrawableRes icon: Int) {
        findViewById<ImageButton>(ViewIds.iconButton).setImageResource(icon)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Unlike ButtonCellView, null is passed on here and clears the inner button's listener.
        findViewById<ImageButton>(ViewIds.iconButton).setOnClickListener(listener)
    }
}
