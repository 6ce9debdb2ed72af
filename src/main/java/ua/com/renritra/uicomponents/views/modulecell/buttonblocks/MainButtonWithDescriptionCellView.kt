/*
 * Builds a main button cell with a label and an optional description, styled by a Style that sets
 * the background drawable and the text color. The style setter records its color in textColor, and
 * setEnabled and getTextColor swap that color for a faded one while the view is disabled. A
 * shimmer container shows loading; showLoading, hideLoading and the lifecycle callbacks start and
 * stop it.
 */
package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import kotlinx.android.synthetic.main.cell_block_main_button.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.setTextSizePx
import ua.com.renritra.uicomponents.views.ShimmerView
import ua.com.renritra.uicomponents.views.delegate.ClickListenerDelegate
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.delegate.TextWithVisibilityDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

class MainButtonWithDescriptionCellView : BaseModuleCellBlock, ShimmerView, callback.api.LifecycleCallbacks {

    /**
     * Color resource used for both texts while the view is disabled, in place of the style's
     * color.
     */
    private val disabledTextColor = R.color.graphite_alpha_20
    @ColorRes
    private var textColor: Int = R.color.bt_main

    var style = Style.STANDARD_LIGHT
        set(style) {
            field = style
            textColor = style.textColor
            bgView.setBackgroundResource(style.background)
            applyTextColor(tvCellBlockMainButtonText, textColor)
            applyTextColor(tvCellBlockMainButtonDescription, textColor)
        }

    private val textDelegate = TextDelegate(tvCellBlockMainButtonText)
    private val descriptionDelegate = TextWithVisibilityDelegate(tvCellBlockMainButtonDescription)
    private val clickListenerDelegate = ClickListenerDelegate(cvCellBlockMainButton)

    var text by textDelegate
    var description by descriptionDelegate
    var clickListener by clickListenerDelegate

    // The screens set these through calls; JVM names apart from the properties' setters.
    @JvmName("putText") fun setText(value: String) { text = value }
    @JvmName("putStyle") fun setStyle(value: Style) { style = value }
    @JvmName("putClickListener") fun setClickListener(listener: View.OnClickListener) { clickListener = listener }

    /** The button shows its loading state as the shimmer. */
    fun showLoading() = startShimmering()

    fun hideLoading() = stopShimmering()

    /** The screen the button belongs to runs again: the loading shimmer stops. */
    override fun onStart() = stopShimmering()

    override fun onStop() = startShimmering()

    /**
     * Runs after the field and delegate initializers above, once the views and delegates exist. A
     * property initializer skips the custom setter, so without this the views would keep the
     * layout's own background and colors.
     */
    init {
        // Apply the initial style through its setter
        style = style
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Called from every constructor after the init block; gives the card compat padding and a
     * corner radius read from a dimension resource.
     */
    private fun initView() {
        cvCellBlockMainButton.useCompatPadding = true
        cvCellBlockMainButton.radius = context.getDimens(R.dimen.card_corner_radius).toFloat()
    }

    /**
     * Example: with style CORPORATE and isEnabled false, this returns graphite_alpha_20, not
     * white.
     */
    fun getTextColor() = if (isEnabled) textColor else disabledTextColor

    override val isShimmerStarted: Boolean
        get() = flShimmerButton.isShimmerStarted

    override fun obtainLayoutResId() = R.layout.cell_block_main_button

    override fun startShimmering() {
        flShimmerButton.startShimmer()
    }

    override fun stopShimmering() {
        flShimmerButton.stopShimmer()
    }

    /**
     * Passes the state to the card and the background view, then repaints both texts through
     * getTextColor, so they fade while disabled and get the style's color back when enabled again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        cvCellBlockMainButton.isEnabled = enabled
        applyTextColor(tvCellBlockMainButtonDescription, getTextColor())
        applyTextColor(tvCellBlockMainButtonText, getTextColor())
        bgView.isEnabled = enabled
    }

    /**
     * Changes only the main text's size; the description keeps its own, and nothing here restores
     * the former size.
     */
    fun makeHeadline() {
        tvCellBlockMainButtonText.setTextSizePx(R.dimen.headline_text_size)
    }

    /**
     * Resolves the resource through the view's context, since setTextColor takes a color value,
     * not a resource id.
     */
    private fun applyTextColor(view: TextView, @ColorRes color: Int) {
        view.setTextColor(view.context.getColorByRes(color))
    }

    /**
     * Each constant pairs a background drawable resource with a text color resource;
     * DESCRIPTED_STYLE uses the same pair as STANDARD_LIGHT.
     */
    enum class Style(val background: Int, @ColorRes val textColor: Int) {
        STANDARD_LIGHT(R.drawable.selector_ripple_button_main_action_bg, R.color.bt_main),
        CORPORATE(R.drawable.selector_ripple_button_main_action_bg_corporate, R.color.white),
        STANDARD_DISABLED(R.drawable.selector_ripple_button_main_action_bg_disabled, R.color.bt_main_alpha_50),
        DESCRIPTED_STYLE(R.drawable.selector_ripple_button_main_action_bg, R.color.bt_main);

        /** The names the screens pick a style by: the light main style, the disabled one, and the accented one. */
        companion object {
            /**
             * Several names return the same constant, so a Style value can't show which name
             * picked it.
             */
            fun primary() = STANDARD_LIGHT
            fun activeStyle() = STANDARD_LIGHT
            fun inactiveStyle() = STANDARD_DISABLED
            fun secondary() = CORPORATE
            fun highlighted() = CORPORATE
            fun highDemand() = CORPORATE
        }
    }

}
