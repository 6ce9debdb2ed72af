/*
 * Shows a caption line and a main text line, each set through a property that writes to a binding
 * on one of two TextViews. The secondary constructor sets text, caption and text line policy in
 * that order, and leaves captionLinePolicy as the layout has it. Measuring covers only the
 * wrapping LinearLayout. setSpaceBetweenText changes the main text's layout params directly.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.text.Spanned
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.SpannedPropertyBinding
import app.binding.StringTextPropertyBinding
import app.binding.TextStylePropertyBinding
import app.di2.LayoutIds
import app.di.ViewIds
import app.textinput.TextLinePolicy
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize

@StabilityInferred(parameters = 0)
class CaptionTextCellView : AbstractTextCellView {

  /**
   * These lookups run during construction, after the superclass constructor, so the ids must
   * already resolve in the view tree by then.
   */
  private val captionDelegate = StringTextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockCaption))
  private val textDelegate = StringTextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  /**
   * This targets the same TextView as textDelegate, so text and spannedText write to one display.
   */
  private val spannedTextDelegate = SpannedPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  private val captionLinePolicyDelegate = TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockCaption))
  private val textLinePolicyDelegate = TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))

  var caption: String by captionDelegate
  var text: String by textDelegate
  var spannedText: Spanned by spannedTextDelegate
  var captionLinePolicy: TextLinePolicy by captionLinePolicyDelegate
  var textLinePolicy: TextLinePolicy by textLinePolicyDelegate

  constructor(context: Context) : super(context)

  constructor(
    context: Context,
    text: String,
    caption: String,
    textLinePolicy: TextLinePolicy
  ) : super(context) {
    this.text = text
    this.caption = caption
    this.textLinePolicy = textLinePolicy
  }

  override fun getLayoutResId(): Int = LayoutIds.caption_text_cell_view

  /**
   * This replaces the inherited measuring. Because super.onMeasure is not called, the height-spec
   * adjustment in AbstractTextCellView does not apply here.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    measureChildView(findViewById<LinearLayout>(ViewIds.llCaptionTextView), widthMeasureSpec, heightMeasureSpec)
  }

  fun setSpaceBetweenText(@DimenRes res: Int) {
    val mainText = findViewById<TextView>(ViewIds.tvCellBlockText)
    // The cast works only while the main text sits in a LinearLayout; any other params type throws
    // ClassCastException.
    val params = mainText.layoutParams as LinearLayout.LayoutParams
    val height = context.getDimenPixelSize(res)
    // Only the top margin changes. For example, a dimen that resolves to 8 px sets the top margin
    // to 8, and left, right and bottom keep their values.
    params.setMargins(params.leftMargin, height, params.rightMargin, params.bottomMargin)
    mainText.layoutParams = params
  }

  fun setCaptionText(string: String) {
    caption = string
  }

  fun setCaptionTextColor(@ColorRes res: Int) {
    findViewById<TextView>(ViewIds.tvCellBlockCaption).setTextColor(context.getColorCompat(res))
  }

  fun setMainText(string: String) {
    this.text = string
  }

  override fun toString(): String {
    return "CaptionTextCellView - ${super.toString()}"
  }
}
