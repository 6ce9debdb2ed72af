/*
 * Inflates an icon-and-text layout into this LinearLayout. setState sets a drawable, a text and
 * the enabled state in one call. Disabling dims both children with the alpha from getAlphaEnabled.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import kotlinx.android.synthetic.main.cell_block_icon_and_text.view.*

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.getAlphaEnabled

class TextAndIconCellView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.cell_block_icon_and_text, this)
        transitionName = ""
    }

    /**
     * Icon and text are set first. Enabled goes through isEnabled so that the overridden
     * setEnabled below applies the matching alpha.
     */
    fun setState(@DrawableRes iconResId: Int, text: String, enabled: Boolean) {
        ivTextIcon.setImageResource(iconResId)
        tvCellBlockText.text = text
        isEnabled = enabled
    }

    /**
     * Alpha is set on each child separately, and the container's own alpha is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = enabled.getAlphaEnabled()
        ivTextIcon.alpha = alpha
        tvCellBlockText.alpha = alpha
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt) {
        tvCellBlockText.ellipsize = ellipsize
    }

}
