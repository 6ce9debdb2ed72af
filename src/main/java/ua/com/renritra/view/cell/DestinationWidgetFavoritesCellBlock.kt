/*
 * Custom button view that inflates a fixed layout and exposes two icon slots, left and right, each
 * an IconCellBlock inside its own container. The setters and the four read-only properties all
 * look their view up by id on every call, and nothing is cached, so they always return whatever is
 * in the current view tree.
 */
package ua.com.renritra.view.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.di.ViewIds
import app.ui.view.TaggableButtonView
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlock

class DestinationWidgetFavoritesCellBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {

    /**
     * Every id looked up below must exist in this layout, because the typed findViewById results
     * are used as non-null values.
     */
    override fun getLayoutResId(): Int = R.layout.layout_favorites_block_gps_enabled

    /**
     * Passes the drawable straight to the block's own setter and does not change its visibility.
     */
    fun setLeftIcon(@DrawableRes iconRes: Int) {
        findViewById<IconCellBlock>(ViewIds.icbLeftIcon)
            .setCellIconResource(iconRes)
    }

    fun setRightIcon(@DrawableRes iconRes: Int) {
        findViewById<IconCellBlock>(ViewIds.icbRightIcon)
            .setCellIconResource(iconRes)
    }

    /**
     * Each read repeats the id lookup.
     */
    val leftIconBlock: IconCellBlock
        get() {
            return findViewById<IconCellBlock>(ViewIds.icbLeftIcon)
        }

    val rightIconBlock: IconCellBlock
        get() {
            return findViewById<IconCellBlock>(ViewIds.icbRightIcon)
        }

    /**
     * The lookup is typed as FrameLayout, but the property is declared as View, so callers get
     * only the View API.
     */
    val leftIconContainer: View
        get() {
            return findViewById<FrameLayout>(ViewIds.flLeftIconCellContainer)
        }

    val rightIconContainer: View
        get() {
            return findViewById<FrameLayout>(ViewIds.flRightIconCellContainer)
        }
}
