/*
 * RecyclerView adapter that shows StoreLink items as one-line cells with an icon and a label.
 * onCreateViewHolder builds each cell and attaches a single click listener to its content view. A
 * click looks up the item at the holder's current position and passes it to the clickListener.
 * Binding only sets the text and the icon, so recycled holders never gain extra listeners.
 */
package app.support.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.StoreLink
import app.layout.getContentView
import app.di.ViewIds as IdResources
import app.textinput.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.TextCellView
import viewholder.ListItemViewHolder

class ModuleCellAdapter : ClickableListAdapter<StoreLink, RecyclerView.ViewHolder>() {

    private fun createCellView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            resetBlocks()
            setLeftBlock(IconCellBlock(context))
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(maxLines = 1)))
        }
    }

    private fun onItemClick(holder: CellViewHolder, view: View) {
        val position = holder.adapterPosition
        // During list changes the holder can have no position; such clicks are dropped instead of
        // reaching getItem with an invalid index.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        clickListener?.onItemClick(
            item, position, holder.itemView
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        return CellViewHolder(
                createCellView(parent.context)).apply {
            itemView.getContentView().setOnClickListener { view ->
                onItemClick(this, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CellViewHolder).bind(getItem(position), position)
    }

    class CellViewHolder(private val containerView: View) : ListItemViewHolder<StoreLink>(containerView) {

        private val textView: TextView = containerView.findViewById(IdResources.tvCellBlockText)
        private val iconView: ImageView = containerView.findViewById(IdResources.ivCellBlockIcon)

        override fun bind(item: StoreLink, position: Int) {
            // labelRes is resolved as a string resource through the cell's context, and iconRes is
            // used as a drawable resource id.
            textView.text = containerView.context.getString(item.labelRes)
            iconView.setImageResource(item.iconRes)
        }
    }
}
