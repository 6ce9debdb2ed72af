/*
 * Inflates a badge-and-text layout into this FrameLayout. It shows either an icon or a numeric
 * counter beside a text, and setState chooses between them by the counter value. setEnabled dims
 * the text and the icon with the alpha from getAlphaEnabled.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import kotlinx.android.synthetic.main.cell_block_order_badge_and_text.view.*

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.getAlphaEnabled
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible

class TextAndOrderBadgeCellView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.cell_block_order_badge_and_text, this)
    }

    fun setState(@DrawableRes resId: Int,
                 counter: Int,
                 text: String,
                 enabled: Boolean) {
        ivTextBadgeIcon.setImageResource(resId)
        // Only a positive count hides the icon and shows the badge text. For example, counter 3
        // shows "3", while 0 or a negative count shows the icon again.
        if (counter > 0) {
            ivTextBadgeIcon.gone()
            tvTextBadge.visible()
            tvTextBadge.text = counter.toString()
        } else {
            ivTextBadgeIcon.visible()
            tvTextBadge.gone()
        }
        tvCellBlockText.text = text
        // Enabled is set last so that the overridden setEnabled applies its alpha.
        isEnabled = enabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = enabled.getAlphaEnabled()
        tvCellBlockText.alpha = alpha
        ivTextBadgeIcon.alpha = alpha
    }
}
