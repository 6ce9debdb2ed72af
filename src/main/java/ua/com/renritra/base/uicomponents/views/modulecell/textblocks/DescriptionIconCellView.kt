/*
 * Shows a description, a main text and an icon. Each is a property bound to a view found by id,
 * and setting the property passes the value to its binding. It can be built only from a Context
 * and inherits its measuring from AbstractTextCellView.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.ColorFilterPropertyBinding
import app.binding.ImageResourcePropertyBinding
import app.binding.TextPropertyBinding
import app.di2.LayoutIds
import app.di.ViewIds

@StabilityInferred(parameters = 0)
class DescriptionIconCellView(context: Context) : AbstractTextCellView(context) {

  private val descriptionDelegate = TextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockDescription))
  private val textDelegate = TextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
  private val iconDelegate = ImageResourcePropertyBinding(findViewById<ImageView>(ViewIds.ivCellBlockIcon))
  /**
   * This targets the same ImageView as iconDelegate, so icon and iconTintColor act on one image.
   */
  private val iconTintColorDelegate = ColorFilterPropertyBinding(findViewById<ImageView>(ViewIds.ivCellBlockIcon))

  var description: CharSequence by descriptionDelegate
  var text: CharSequence by textDelegate
  var icon: Int by iconDelegate

  var iconTintColor: Int by iconTintColorDelegate

  override fun getLayoutResId(): Int = LayoutIds.description_icon_cell_view
}
