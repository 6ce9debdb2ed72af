/*
 * Tooltip body with its own layout holding a text and a dismiss icon. Clicking the icon runs the
 * callback given to setDismissTooltipsListener. When that callback is null, the click does
 * nothing.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.otherblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.view.TaggableButtonView

class TooltipView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {
    override fun getLayoutResId(): Int = LayoutIds.tooltipView

    fun setDismissTooltipsListener(onDismiss: (() -> Unit)?) =
        findViewById<ImageView>(ViewIds.ivDismissTooltip).setOnClickListener {
            onDismissClick(onDismiss, it)
        }

    fun setText(@StringRes textRes: Int) = findViewById<TextView>(ViewIds.tvTooltipText).setText(textRes)

    private fun onDismissClick(onDismiss: (() -> Unit)?, view: View) = onDismiss?.invoke()?: Unit
}
