/*
 * Fills one country cell from a DialCode: it formats the name and dial code into the text block,
 * and shows the right check icon only for the selected item.
 */
package countrylist2

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import app.ui.ext.hide
import app.ui.ext.show
import auth3.DialCode
import ua.com.renritra.R
import viewholder.ListItemViewHolder

@StabilityInferred(parameters = 0)
internal class CountryViewHolder(
  private val containerView: View
) : ListItemViewHolder<DialCode>(containerView) {

  /**
   * Looked up once per holder through the text block's view id.
   */
  private val textView = containerView.findViewById<TextView>(R.id.tvCellBlockText)

  override fun bind(item: DialCode, position: Int) {
    val template = containerView.context.getString(R.string.format_country_code)
    textView.text = template.format(item.name, item.dialCode)

    // Both branches are needed because recycled holders keep whatever visibility they had from a
    // previous item.
    if (item.selected) {
      containerView.getRightIconCellBlock().imageView.show()
    } else {
      containerView.getRightIconCellBlock().imageView.hide()
    }
  }
}
