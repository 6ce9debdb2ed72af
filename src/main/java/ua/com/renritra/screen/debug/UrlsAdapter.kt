/*
 * RecyclerView adapter that shows each String item in a single text cell and passes taps to the
 * inherited itemClickListener. onCreateViewHolder builds the cell and wires its click handler once
 * per holder, and ViewHolder.bind writes the string into the cell's text view on each bind.
 */
package ua.com.renritra.screen.debug

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class UrlsAdapter : BaseRVAdapter<String, UrlsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: UrlsAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlsAdapter.ViewHolder {
        val cell = createCellView(parent.context)
        val holder = ViewHolder(cell)
        holder.itemView.getCellRootView().setOnClickListener {
            // The position is read at click time rather than at creation, because holders are
            // reused for other items; NO_POSITION means the holder has no current item, so the
            // click is dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            itemClickListener?.onItemClick(item, position, it)
        }
        return holder
    }

    private fun createCellView(context: Context): TripleModuleCellView = TripleModuleCellView(context).apply {
        setDividerByMainContent()
        // The main block is a TextCellView built with TextLinePolicy(1); bind later fills it with
        // the URL.
        mainBlock = TextCellView(context, textLinePolicy = TextLinePolicy(1))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateViewHolder always passes a TripleModuleCellView.
         */
        val text: TextCellView = (itemView as TripleModuleCellView).getTextCellView()

        fun bind(url: String) {
            text.text = url
        }
    }
}
