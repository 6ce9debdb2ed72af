/*
 * A TextCellView that only changes the layout; with its context and context-plus-attributes
 * constructors, XML attributes still go through initAttributes.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import app.di2.LayoutIds

@StabilityInferred(parameters = 0)
class TitleCellView : TextCellView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun getLayoutResId(): Int = LayoutIds.title_cell_view
}
