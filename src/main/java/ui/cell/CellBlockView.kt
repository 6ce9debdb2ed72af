/*
 * A button view that shows one of two icons depending on its mode: DISPLAY shows the display icon,
 * ACTION shows the action icon, and only ACTION leaves the view enabled. The mode starts as
 * DISPLAY and is applied once inflation finishes and again on each setMode call.
 */
package ui.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.view.TaggableButtonView
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha

open class CellBlockView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TaggableButtonView(context, attrs, defStyleAttr) {

    enum class Mode { DISPLAY, ACTION }

    private var mode: CellBlockView.Mode = CellBlockView.Mode.DISPLAY

    override fun getLayoutResId(): Int {
        return LayoutIds.view_cell_block
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateModeViews()
    }

    fun setMode(mode: CellBlockView.Mode) {
        this.mode = mode
        updateModeViews()
    }

    private fun updateModeViews() {
        when (mode) {
            Mode.DISPLAY -> {
                showWithAlpha(ivCellBlockDisplay)
                // Only the icon being hidden is animated explicitly; the one being shown uses the
                // helper's defaults.
                hideWithAlpha(ivCellBlockAction, animate = true)
            }
            Mode.ACTION -> {
                showWithAlpha(ivCellBlockAction)
                hideWithAlpha(ivCellBlockDisplay, animate = true)
            }
        }

        // Tying the enabled state to the mode means clicks are accepted only in ACTION mode.
        isEnabled = mode == Mode.ACTION
    }

    /**
     * Both icons are looked up by id on every access instead of being stored.
     */
    private val ivCellBlockAction: ImageView
        get() = findViewById<View>(ViewIds.ivCellBlockAction) as ImageView
    private val ivCellBlockDisplay: ImageView
        get() = findViewById<View>(ViewIds.ivCellBlockDisplay) as ImageView

    fun setCellIconActionResource(@DrawableRes resourceId: Int) {
        ivCellBlockAction.setImageResource(resourceId)
    }

    fun setCellIconDisplayResource(@DrawableRes resourceId: Int) {
        ivCellBlockDisplay.setImageResource(resourceId)
    }
}
