/*
 * A tappable cell view built from the cellView layout, with main text, two right-side texts that
 * share space with an icon, two click areas and a shimmer layout. Property delegates bind each
 * public property to a child view, which is looked up when the delegate is created. The style
 * setter paints backgrounds and text colours; setEnabled recolours the texts through getTextColor,
 * which switches to the disabled colour when the view is disabled. The lifecycle callbacks stop
 * the shimmer in onStart and start it in onStop.
 */
package app.cell

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.binding.ClickListenerPropertyBinding
import app.binding.ImageResourcePropertyBinding
import app.binding.StringTextPropertyBinding
import app.binding.VisibilityDelegate
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di.ViewIds
import app.ui.ext.getColorCompat
import app.ui.ext.setVisible
import app.ui.view.TaggableButtonView
import callback.api.LifecycleCallbacks
import ua.com.renritra.uicomponents.views.ShimmerLayout

open class CellView(context: Context) : TaggableButtonView(context), LifecycleCallbacks {

    /**
     * A colour resource id, not a resolved colour; applyTextColor resolves it through
     * getColorCompat.
     */
    private val disabledTextColor: Int = ColorResources.textDisabled
    /**
     * Holds the current style's text colour resource and is read by getTextColor.
     */
    @ColorRes
    private var textColor: Int = ColorResources.textStandardLight

    var text by StringTextPropertyBinding(findViewById(ViewIds.tvCellBlockMainButtonText))
    var textRightTop by StringTextPropertyBinding(findViewById(ViewIds.tvTop))
    var textRightMiddle by StringTextPropertyBinding(findViewById(ViewIds.tvMiddle))
    var icon by ImageResourcePropertyBinding(findViewById(ViewIds.ivIcon))
    var clickListenerMain by ClickListenerPropertyBinding(findViewById(ViewIds.llMainButtonContainer))
    var clickListenerRightBlock by ClickListenerPropertyBinding(findViewById(ViewIds.llRightButtonContainer))
    var rightBlockVisibility by VisibilityDelegate(findViewById(ViewIds.llRightButtonContainer))

    var style: Style = Style.STANDARD_LIGHT
        set(value) {
            field = value
            textColor = value.textColorRes
            // The main container takes the new background for every style.
            findViewById<LinearLayout>(ViewIds.llMainButtonContainer).setBackgroundResource(value.backgroundRes)
            // For STANDARD_DISABLED the right container background and the text colours keep their
            // previous values, although textColor is still updated for the next setEnabled call.
            // For the other styles, the style colour is applied whatever isEnabled is.
            if (value != Style.STANDARD_DISABLED) {
                findViewById<LinearLayout>(ViewIds.llRightButtonContainer).setBackgroundResource(value.backgroundRes)
                applyTextColor(findViewById(ViewIds.tvCellBlockMainButtonText), textColor)
                applyTextColor(findViewById(ViewIds.tvTop), textColor)
                applyTextColor(findViewById(ViewIds.tvMiddle), textColor)
            }
        }

    init {
        // Assigning the property to itself runs the custom setter, so the default STANDARD_LIGHT
        // background and colours are applied at construction; the field initializer alone does not
        // call the setter.
        style = style
    }

    fun setRightTexts(topRight: String?, middleRight: String?) {
        // The icon shows only when both arguments are null. An empty string hides the icon and its
        // own text view too, so setRightTexts("", null) leaves nothing visible on the right.
        findViewById<View>(ViewIds.ivIcon).setVisible(topRight == null && middleRight == null)
        findViewById<View>(ViewIds.tvTop).setVisible(!topRight.isNullOrEmpty())
        findViewById<View>(ViewIds.tvMiddle).setVisible(!middleRight.isNullOrEmpty())
        // Null becomes an empty string because the text bindings take a String.
        textRightTop = topRight ?: ""
        textRightMiddle = middleRight ?: ""
    }

    override fun setEnabled(enabled: Boolean) {
        // super must run first, because getTextColor reads isEnabled to pick between the style
        // colour and the disabled colour.
        super.setEnabled(enabled)
        applyTextColor(findViewById(ViewIds.tvTop), getTextColor())
        applyTextColor(findViewById(ViewIds.tvMiddle), getTextColor())
        applyTextColor(findViewById(ViewIds.tvCellBlockMainButtonText), getTextColor())
        // Only the main container mirrors the enabled state; the right container is left as it is.
        findViewById<LinearLayout>(ViewIds.llMainButtonContainer).isEnabled = enabled
    }

    private fun applyTextColor(target: TextView, @ColorRes color: Int) {
        target.setTextColor(target.context.getColorCompat(color))
    }

    override fun onStart() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).stopShimmer()
    }

    override fun onStop() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).startShimmer()
    }

    override fun getLayoutResId(): Int = LayoutIds.cellView

    /**
     * Returns a colour resource id, which applyTextColor resolves.
     */
    fun getTextColor(): Int {
        return if (isEnabled) textColor else disabledTextColor
    }

    /**
     * Pairs a background drawable with a text colour resource for the cell.
     */
    enum class Style(@DrawableRes val backgroundRes: Int, @ColorRes val textColorRes: Int) {
        STANDARD_LIGHT(DrawableIds.backgroundStandardLight, ColorResources.textStandardLight),
        CORPORATE(DrawableIds.backgroundCorporate, ColorResources.textCorporate),
        STANDARD_DISABLED(DrawableIds.backgroundStandardDisabled, ColorResources.textStandardDisabled)
    }
}
