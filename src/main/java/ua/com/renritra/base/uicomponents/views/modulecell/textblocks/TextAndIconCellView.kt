/*
 * Icon-and-text cell that inflates its layout into itself. setIconAndText fills the icon and the
 * text, then applies the enabled flag. The overridden setEnabled keeps the normal enabled state
 * and also dims both views to the alpha from boolToAlpha.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.ext.boolToAlpha
import app.di2.LayoutIds
import app.di.ViewIds

class TextAndIconCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // With this as the root, the inflated views become direct children, so the findViewById
        // calls below find them.
        inflate(context, LayoutIds.textAndIconCellView, this)
        transitionName = ""
    }

    fun setIconAndText(@DrawableRes iconRes: Int, text: String, enabled: Boolean) {
        findViewById<ImageView>(ViewIds.ivCellIcon).let {
            it.setImageResource(iconRes)
        }

        findViewById<TextView>(ViewIds.tvCellBlockText).let {
            it.text = text
        }

        // This assignment goes through the overridden setEnabled, so the icon and text alpha are
        // updated with it.
        isEnabled = enabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // One alpha value is used for both views, so icon and text always dim together.
        val alpha = boolToAlpha(enabled)
        findViewById<ImageView>(ViewIds.ivCellIcon).alpha = alpha
        findViewById<TextView>(ViewIds.tvCellBlockText).let {
            it.alpha = alpha
        }
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt) {
        findViewById<TextView>(ViewIds.tvCellBlockText).ellipsize = ellipsize
    }
}
