/*
 * A card-style button with a main text and a description. Its look comes from a Style that sets
 * the container background, the text colour and an optional typeface. setEnabled passes the
 * enabled state to the card and the container, and switches both texts between the style's colour
 * and a fixed disabled colour through textColor. Clicks are bound to the inner CardView. The
 * lifecycle callbacks switch the shimmer layout.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import app.binding.ClickListenerPropertyBinding
import app.binding.StringTextPropertyBinding
import app.binding.VisibleTextPropertyBinding
import callback.api.LifecycleCallbacks
import app.ui.view.TaggableButtonView
import app.ui.ext.applyStyle
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.di2.ColorResources
import app.resources.DimenIds as DimenResources
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di.ViewIds
import ui.model.FontStyle2
import ui.model.TextStyle
import ua.com.renritra.uicomponents.views.ShimmerLayout

/**
 * Button for UI-module with a text and a description
 * Can set button text and description by binding
 */
open class MainButtonWithDescriptionCellView : TaggableButtonView, LifecycleCallbacks {

    /**
     * A fixed resource, whatever the style.
     */
    @ColorRes
    private val disabledTextColor = ColorResources.text_disabled
    /**
     * Kept in step with style.textColor by the style setter, so setEnabled(true) restores the
     * current style's colour.
     */
    @ColorRes
    private var enabledTextColor: Int = ColorResources.text_default
    /**
     * Each assignment applies the new background and text colour to the views at once.
     */
    var style: Style = Style.defaultStyle
        set(value) {
            field = value
            enabledTextColor = value.textColor
            findViewById<FrameLayout>(ViewIds.mainButtonContainer).setBackgroundResource(value.background)

            findViewById<TextView>(ViewIds.tvCellBlockMainButtonText).applyTextColor(enabledTextColor)
            findViewById<TextView>(ViewIds.tvCellBlockMainButtonDescription).applyTextColor(enabledTextColor)

            // A null typeFaceStyle leaves the main text's current typeface as it is.
            if (value.typeFaceStyle != null) {
                findViewById<TextView>(ViewIds.tvCellBlockMainButtonText)
                    .applyStyle(TextStyle(typefaceStyle = value.typeFaceStyle))
            }
        }

    private val textDelegate = StringTextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockMainButtonText))
    private val descriptionDelegate =
        VisibleTextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockMainButtonDescription))
    /**
     * The click listener goes on the inner CardView, not on this outer view.
     */
    private val clickListenerDelegate =
        ClickListenerPropertyBinding(findViewById<CardView>(ViewIds.cvCellBlockMainButton))
    var text: String by textDelegate
    var description: String by descriptionDelegate
    var clickListener: View.OnClickListener by clickListenerDelegate
    /**
     * Returns a colour resource id, not a resolved colour, so callers resolve it, as
     * applyTextColor does.
     */
    @get:ColorRes
    val textColor: Int
        get() = if (isEnabled) {
            enabledTextColor
        } else {
            disabledTextColor
        }

    constructor(context: Context) : super(context) {
        // A property initializer stores the field without calling its setter, so this
        // self-assignment runs the setter and pushes the default style into the views.
        style = style
        setupCardView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        style = style
        setupCardView()
    }

    private fun setupCardView() {
        findViewById<CardView>(ViewIds.cvCellBlockMainButton).useCompatPadding = true
        findViewById<CardView>(ViewIds.cvCellBlockMainButton).radius =
            context.getDimenPixelSize(DimenResources.card_corner_radius).toFloat()
    }

    override fun setEnabled(enabled: Boolean) {
        // The superclass updates isEnabled first, so textColor below already reflects the new
        // state.
        super.setEnabled(enabled)
        findViewById<CardView>(ViewIds.cvCellBlockMainButton).isEnabled = enabled
        findViewById<TextView>(ViewIds.tvCellBlockMainButtonDescription).applyTextColor(textColor)
        findViewById<TextView>(ViewIds.tvCellBlockMainButtonText).applyTextColor(textColor)
        findViewById<FrameLayout>(ViewIds.mainButtonContainer).isEnabled = enabled
    }

    /**
     * Converts a colour resource id into a colour int before setting it.
     */
    private fun TextView.applyTextColor(@ColorRes color: Int) {
        setTextColor(context.getColorCompat(color))
    }

    override fun onStart() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).stopShimmer()
    }

    override fun onStop() {
        findViewById<ShimmerLayout>(ViewIds.shimmerLayout).startShimmer()
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.layout_ui_button_with_description
    }

    /**
     * A data class, so two styles are equal when all three values match.
     */
    data class Style(
        @DrawableRes
        val background: Int,
        @ColorRes
        val textColor: Int,
        val typeFaceStyle: FontStyle2? = null
    ) {
        companion object {
            /**
             * The presets are private and reached through the getters below, which return the same
             * shared instances each time.
             */
            private val DEFAULT = Style(DrawableIds.bg_default, ColorResources.text_default)
            private val HEADER = Style(DrawableIds.bg_header, ColorResources.text_header)
            private val SUBHEADER = Style(DrawableIds.bg_subheader, ColorResources.text_header)
            private val BOLD_HEADER = Style(DrawableIds.bg_subheader, ColorResources.text_header, FontStyle2.BOLD)
            private val DESCRIPTION = Style(DrawableIds.bg_description, ColorResources.text_description, FontStyle2.BOLD)
            private val CAPTION = Style(DrawableIds.bg_caption, ColorResources.text_description)

            val descriptionStyle: Style get() = DESCRIPTION
            val headerStyle: Style get() = HEADER
            val boldHeaderStyle: Style get() = BOLD_HEADER
            val defaultStyle: Style get() = DEFAULT
            val captionStyle: Style get() = CAPTION
        }
    }
}
