/*
 * A button cell block that pairs a main clickable area with a right-hand block showing either an
 * icon or up to two short texts, with per-style backgrounds and text colours, a disabled colouring
 * and a shimmer placeholder. The text, icon and click delegates bind to child views when the
 * object is built. The style setter records the style's text colour, and setEnabled later chooses
 * between that colour and the disabled one. Visibility in the right block is decided by
 * fillRightBlockData.
 */
package ua.com.renritra.uicomponents.views.modulecell.buttonblocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.uicomponents.views.ShimmerView
import ua.com.renritra.uicomponents.views.delegate.ClickListenerDelegate
import ua.com.renritra.uicomponents.views.delegate.ImageResDelegate
import ua.com.renritra.uicomponents.views.delegate.TextDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

/**
 * The style setter runs again in each constructor, so the layout's backgrounds and colours match
 * the current style from the start.
 */
class MainButtonWithRightBlockCellView : BaseModuleCellBlock, ShimmerView {

  /**
   * Starts as the STANDARD_LIGHT colour, and the style setter replaces it; it is a colour resource
   * id, not a resolved colour.
   */
  private var currentTextColor: Int = R.color.bt_main
  private val disabledTextColor: Int = R.color.graphite_alpha_20

  /**
   * These lookups run during construction, so the views from obtainLayoutResId must already exist
   * by the time the property initializers run.
   */
  private val mainTextDelegate = TextDelegate(findViewById(R.id.tvCellBlockMainButtonText))
  private val topTextDelegate = TextDelegate(findViewById(R.id.tvTop))
  private val middleTextDelegate = TextDelegate(findViewById(R.id.tvMiddle))
  private val iconDelegate = ImageResDelegate(findViewById(R.id.ivIcon))

  private val mainClickDelegate = ClickListenerDelegate(findViewById(R.id.llMainButtonContainer))
  private val rightClickDelegate = ClickListenerDelegate(findViewById(R.id.llRightButtonContainer))


  var text: String by mainTextDelegate

  var textRightTop: String by topTextDelegate

  var textRightMiddle: String by middleTextDelegate

  var icon: Int by iconDelegate

  var clickListenerMain: View.OnClickListener by mainClickDelegate
  var clickListenerRightBlock: View.OnClickListener by rightClickDelegate

  /**
   * Resource id used by setEnabled; a disabled view always gets graphite_alpha_20, whatever the
   * style.
   */
  val textColor get() = if (isEnabled) currentTextColor else disabledTextColor

  constructor(context: Context) : super(context) {
    // A property initializer does not call the setter, so assigning the value to itself makes the
    // setter apply the default style to the views.
    style = style
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    style = style
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    style = style
  }

  var style: Style = Style.STANDARD_LIGHT
    set(value) {
      field = value
      this.currentTextColor = value.textColor
      findViewById<LinearLayout>(R.id.llMainButtonContainer).setBackgroundResource(style.background)
      // STANDARD_DISABLED changes only the main background; the right block and the text colours
      // stay as they were until setEnabled applies currentTextColor.
      if (style != Style.STANDARD_DISABLED) {
        findViewById<LinearLayout>(R.id.llRightButtonContainer).setBackgroundResource(style.background)
        findViewById<TextView>(R.id.tvCellBlockMainButtonText).applyTextColor(currentTextColor)
        findViewById<TextView>(R.id.tvTop).applyTextColor(currentTextColor)
        findViewById<TextView>(R.id.tvMiddle).applyTextColor(currentTextColor)
      }
    }

  override fun obtainLayoutResId() = R.layout.cell_block_main_button_right_block
  private fun TextView.applyTextColor(@ColorRes colorRes: Int) = setTextColor(context.getColorByRes(colorRes))

  override fun setEnabled(isEnabled: Boolean) {
    super.setEnabled(isEnabled)
    findViewById<TextView>(R.id.tvTop).applyTextColor(textColor)
    findViewById<TextView>(R.id.tvMiddle).applyTextColor(textColor)
    findViewById<TextView>(R.id.tvCellBlockMainButtonText).applyTextColor(textColor)
    // Only the main container follows the enabled flag; the right container keeps its own enabled
    // state and click listener.
    findViewById<LinearLayout>(R.id.llMainButtonContainer).isEnabled = isEnabled
  }

  fun fillRightBlockData(textTop: String? = null, textMiddle: String? = null) {
    // The icon shows only when both arguments are null, so ("", null) hides the icon and both
    // texts, leaving the block empty.
    findViewById<ImageView>(R.id.ivIcon).setVisibility(textTop == null && textMiddle == null)
    findViewById<TextView>(R.id.tvTop).setVisibility(!(textTop == null || textTop.isEmpty()))
    findViewById<TextView>(R.id.tvMiddle).setVisibility(!(textMiddle == null || textMiddle.isEmpty()))
    // Null becomes an empty string because the text delegates hold non-null Strings.
    textRightTop = textTop ?: ""
    textRightMiddle = textMiddle ?: ""
  }

  override fun startShimmering() {
    findViewById<ShimmerLayout>(R.id.flShimmerButton).startShimmer()
  }

  override fun stopShimmering() {
    findViewById<ShimmerLayout>(R.id.flShimmerButton).stopShimmer()
  }

  /**
   * Reports the state of the same flShimmerButton layout that the start and stop calls use.
   */
  override val isShimmerStarted get() = findViewById<ShimmerLayout>(R.id.flShimmerButton).isShimmerStarted()

  /**
   * Each style pairs a background drawable with a text colour resource that the style setter
   * applies.
   */
  enum class Style(@DrawableRes val background: Int, @ColorRes val textColor: Int) {
    STANDARD_LIGHT(R.drawable.selector_ripple_button_main_action_bg_rounded, R.color.bt_main),
    CORPORATE(R.drawable.selector_ripple_button_main_action_bg_corporate_rounded, R.color.white),
    STANDARD_DISABLED(R.drawable.selector_ripple_button_main_action_bg_disabled_rounded, R.color.bt_main_alpha_50)
  }

}
