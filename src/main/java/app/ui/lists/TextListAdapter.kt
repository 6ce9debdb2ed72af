/*
 * Shows a list of strings, each in a single-line text cell. A click on a cell's content view is
 * reported to the shared click listener with the item, its position and the clicked view. Binding
 * only sets the cell's text.
 */
package app.ui.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.asMainTextCell
import app.layout.getContentView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class TextListAdapter : ClickableListAdapter<String, TextListAdapter.UrlViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
    val cell = createCell(parent.context)
    return UrlViewHolder(cell).apply {
      itemView.getContentView().setOnClickListener {
        val position = adapterPosition
        // A click that arrives after the item is removed, or before layout, yields NO_POSITION.
        // Returning early keeps getItem from being called with that value.
        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
        val item = getItem(position)
        clickListener?.onItemClick(item, position, it)
      }
    }
  }

  override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
    holder.bindUrl(getItem(position))
  }

  private fun createCell(context: Context): TripleModuleCellView = TripleModuleCellView(context).apply {
    resetBlocks()
    // single-line main text block
    setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
  }

  inner class UrlViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast holds because onCreateViewHolder always builds a TripleModuleCellView whose main
     * block is a TextCellView.
     */
    private val textView: TextCellView = (itemView as TripleModuleCellView).asMainTextCell()

    fun bindUrl(url: String) {
      textView.setText(url)
    }
  }
}
