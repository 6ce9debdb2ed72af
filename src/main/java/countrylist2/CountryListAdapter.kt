/*
 * RecyclerView adapter that draws each DialCode as a three-block cell: an empty left icon,
 * one-line text, and a right check icon. Clicks go to the listener registered on the base
 * ClickableListAdapter. Each holder gets its click listener once, when it is created, and looks up
 * its current item only at click time.
 */
package countrylist2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.setBackgroundColorRes
import app.ui.widget.ClickableListAdapter
import auth3.DialCode
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

@StabilityInferred(parameters = 0)
internal class CountryListAdapter : ClickableListAdapter<DialCode, RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
    val context = parent.context
    val contentView = createCellView(context)
    val holder = CountryViewHolder(contentView)
    // The listener sits on the cell root view. It reads the position at click time, so recycled
    // holders report the right item.
    holder.itemView.getCellRootView().setOnClickListener { view -> onItemClick(holder, view) }
    return holder
  }

  /**
   * The cast holds because onCreateViewHolder only ever creates CountryViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as CountryViewHolder).bind(getItem(position), position)
  }

  private fun createCellView(context: Context): TripleModuleCellView {
    return TripleModuleCellView(context).apply {
      // Default children are cleared before the three blocks are installed.
      removeAllViews()
      setLeftBlock(IconCellBlock(context))
      setMainBlock(TextCellView(context = context, textLinePolicy = TextLinePolicy(1)))
      setRightBlock(IconCellBlock(context, R.drawable.ic_check))
      setBackgroundColorRes(R.color.uk_gray_background)
    }
  }

  private fun onItemClick(holder: CountryViewHolder, view: View) {
    val position = holder.adapterPosition
    // NO_POSITION comes up while a holder is being removed or before the layout catches up with a
    // data change; such clicks are ignored.
    if (position == RecyclerView.NO_POSITION) return
    val item = getItem(position)
    val clickListener = getItemClickListener()
    clickListener?.onItemClick(item, position, view)
  }
}
