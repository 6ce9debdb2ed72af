/*
 * Shows text through properties for plain text, spannable text, line policy and enabled colour,
 * all bound to one TextView. Every constructor calls initAttributes, which sets the measure flag
 * before any measure pass and can remove the text view's minimum height and padding based on XML
 * attributes. onMeasure then either measures only the text view or takes the inherited path.
 * Subclasses change the layout through getLayoutResId and the measure default through
 * getMeasureDefaultValue.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.SpannablePropertyBinding
import app.binding.TextColorPropertyBinding
import app.binding.TextPropertyBinding
import app.binding.TextStylePropertyBinding
import app.di2.LayoutIds
import app.di2.StyleableIds
import app.di.ViewIds
import app.textinput.TextLinePolicy
import app.ui.ext.removePadding
import app.ui.ext.setBoldFont
import app.ui.ext.setTextColorResource
import kotlin.properties.Delegates

@StabilityInferred(parameters = 0)
open class TextCellView : AbstractTextCellView {

  private val textDelegate = TextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  private val textSpannableDelegate = SpannablePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  private val textLinePolicyDelegate = TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  private val textEnableDelegate = TextColorPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  /**
   * notNull throws IllegalStateException if measure is read before it is assigned, which is why
   * each constructor runs initAttributes.
   */
  private val measureDelegate = Delegates.notNull<Boolean>()

  protected var measure: Boolean by measureDelegate

  var text: CharSequence by textDelegate
  var textSpannable: Spannable by textSpannableDelegate
  var textLinePolicy: TextLinePolicy by textLinePolicyDelegate
  var textEnable: Boolean by textEnableDelegate

  constructor(context: Context) : super(context) {
    initAttributes(context, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initAttributes(context, attrs)
  }

  /**
   * Because textLinePolicy has no default, the text default applies only when textLinePolicy is
   * passed by name.
   */
  constructor(
    context: Context,
    text: String = "",
    textLinePolicy: TextLinePolicy
  ) : super(context) {
    initAttributes(context, null)
    // Wraps the String in a SpannableString; an empty string gives an empty spannable.
    this.text = SpannableString.valueOf(text)
    this.textLinePolicy = textLinePolicy
  }

  /**
   * The !! makes a missing tvCellBlockText throw NullPointerException here rather than at the
   * caller.
   */
  open fun getTextView(): TextView = this.findViewById<TextView>(ViewIds.tvCellBlockText)!!
  /**
   * JvmName keeps this getter from clashing on the JVM with the getTextView() function above.
   */
  val textView: TextView @JvmName("textViewProperty") get() = getTextView()

  protected fun initAttributes(context: Context, attrs: AttributeSet?) {
    // With no attributes, measure takes the default and the default-size handling is skipped.
    if (attrs == null) {
      measure = getMeasureDefaultValue()
      return
    }
    val typedArray = context.obtainStyledAttributes(
      attrs,
      StyleableIds.TextCellView,
      0,
      0
    )
    try {
      measure = typedArray.getBoolean(StyleableIds.TextCellView_measure, getMeasureDefaultValue())
      // When disabled, the text view drops its minimum height and padding
      if (typedArray.getBoolean(StyleableIds.TextCellView_keepDefaultSize, true).not()) {
        getTextView().minimumHeight = 0
        getTextView().minHeight = 0
        getTextView().removePadding()
      }
    } finally {
      // Recycling in finally releases the TypedArray even if reading an attribute throws.
      typedArray.recycle()
    }
  }

  override fun getLayoutResId(): Int = LayoutIds.text_cell_view

  protected open fun getMeasureDefaultValue(): Boolean = true

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // When measure is true, only the text view is measured through measureChildView; when false,
    // the superclass path runs with the adjusted height spec.
    if (measure) {
      measureChildView(this.findViewById<TextView>(ViewIds.tvCellBlockText), widthMeasureSpec, heightMeasureSpec)
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }

  fun applyTextStyle() {
    getTextView().setBoldFont()
  }

  open fun setTextColorRes(colorRes: Int) {
    this.getTextView().setTextColorResource(colorRes)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Passes the state on so the text view reports the same enabled state as the cell.
    getTextView().isEnabled = enabled
  }

  fun setTextGravity(gravity: Int) {
    getTextView().gravity = gravity
  }

  override fun toString(): String {
    return "${this::class.java.simpleName} - ${super.toString()}"
  }
}
