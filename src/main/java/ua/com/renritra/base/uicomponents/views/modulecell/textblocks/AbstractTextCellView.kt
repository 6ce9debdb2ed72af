/*
 * Base for the text cell views: it keeps the three standard View constructors and, when measured,
 * runs the height spec through prepareWrapParentViewMeasureSpec while passing the width spec to
 * the superclass unchanged.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.uicomponents.util.view.prepareWrapParentViewMeasureSpec
import app.ui.view.TaggableButtonView

@StabilityInferred(parameters = 0)
abstract class AbstractTextCellView : TaggableButtonView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Subclasses that override this without calling super lose the height adjustment.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec.prepareWrapParentViewMeasureSpec())
  }
}
