/*
 * A TextCellView with its own layout, whose minWidth property goes to a binding on the main text
 * view. It inherits measuring and attribute handling, and measure defaults to true.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.MinimumWidthDelegate
import app.di2.LayoutIds
import app.di.ViewIds

@StabilityInferred(parameters = 0)
class MinWidthTextCellView(context: Context) : TextCellView(context) {

  private val minWidthDelegate = MinimumWidthDelegate(findViewById<TextView>(ViewIds.tvCellBlockText))
  var minWidth: Int by minWidthDelegate

  override fun getLayoutResId(): Int = LayoutIds.min_width_text_cell_view
}
