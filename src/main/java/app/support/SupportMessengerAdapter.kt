/*
 * Lists StoreLink entries as icon-and-label cells built in code and reports taps on a cell's
 * content view to the adapter's click listener. Each holder gets a new TripleModuleCellView with
 * the right block hidden, an icon on the left and single-line text as the main block. Binding sets
 * the label text and the icon from the item's resource ids.
 */
package app.support

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.StoreLink
import app.layout.getContentView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import viewholder.ListItemViewHolder

class SupportMessengerAdapter() : ClickableListAdapter<StoreLink, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessengerViewHolder {
        val context = parent.context
        return MessengerViewHolder(createCell(context)).apply {
            itemView.apply {
                // The listener goes on the cell's content view rather than itemView, and it passes
                // the content view on as the clicked view.
                getContentView().setOnClickListener {
                    // The position is read when the tap happens, so moved rows report their
                    // current index. A holder with no position reads -1 and the tap is ignored.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = this@SupportMessengerAdapter.getItem(position)
                    this@SupportMessengerAdapter.clickListener?.onItemClick(item, position, this)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessengerViewHolder).bind(getItem(position), position)
    }

    private fun createCell(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            rightBlockVisibility = View.GONE
            setLeftBlock(IconCellBlock(context))
            // maxLines = 1 keeps every label to a single line, however long the string is.
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(maxLines = 1)))
        }
    }

    class MessengerViewHolder(containerView: View) : ListItemViewHolder<StoreLink>(containerView) {

        private val container = containerView

        /**
         * Both views are looked up once per holder, in the cell from createCell, rather than on
         * every bind.
         */
        private val titleView = containerView.findViewById<TextView>(R.id.tvCellBlockText)
        private val iconView = containerView.findViewById<ImageView>(R.id.ivCellBlockIcon)

        override fun bind(item: StoreLink, position: Int) {
            // labelRes is resolved through the cell's context on each bind, so recycled cells
            // always show the current item's text.
            titleView.text = container.context.getString(item.labelRes)
            iconView.setImageResource(item.iconRes)
        }

    }

}
