/*
 * Button-style block made of a status label inside a frame. setText writes the label.
 * setStatusColor switches between an active look, a tinted status background with the active text
 * colour, and an inactive look with no background and the inactive text colour. Both methods look
 * the child views up by id on every call, so they work whenever the layout holds those ids.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.ext.getColorCompat
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.view.TaggableButtonView

class StatusTextBlockView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = LayoutIds.statusTextBlock

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.tvStatusText).text = text
    }

    // A colour resource id selects the active look, and null selects the inactive look. For
    // example, passing a red resource tints the status drawable red and makes the label the active
    // colour, while passing null removes the frame background.
    fun setStatusColor(@ColorRes colorRes: Int?) {
        colorRes?.let {
            // If the drawable cannot be loaded, the frame keeps its current background, but the
            // label below still changes to the active colour.
            ContextCompat.getDrawable(context, DrawableIds.statusBackground)?.apply {
                DrawableCompat.setTint(this, context.getColorCompat(it))
            }?.also {
                findViewById<FrameLayout>(ViewIds.flStatus).background = it
            }
            findViewById<TextView>(ViewIds.tvStatusText).setTextColor(context.getColorCompat(ColorResources.statusActive))
        } ?: run {
            findViewById<FrameLayout>(ViewIds.flStatus).background = null
            findViewById<TextView>(ViewIds.tvStatusText).setTextColor(context.getColorCompat(ColorResources.statusInactive))
        }
    }
}
