/*
 * RecyclerView adapter that shows each HelpOption as a cell with an icon and a single-line title.
 * onCreateViewHolder builds the cell in code, wraps it in SafetyCellViewHolder and wires its
 * content view's click to onItemClick. onItemClick resolves the current item and forwards it to
 * the inherited clickListener.
 */
package app.safety2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.layout.getContentView
import app.order.ui.HelpOption
import app.ui.ext.getColorCompat
import app.textinput.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.TextCellView
import viewholder.ListItemViewHolder

@StabilityInferred(parameters = 0)
class SafetyCellAdapter : ClickableListAdapter<HelpOption, RecyclerView.ViewHolder>() {

    /**
     * Finds the title and icon views by id inside the blocks that createCellView adds, so the two
     * must stay in step.
     */
    class SafetyCellViewHolder(containerView: View) : ListItemViewHolder<HelpOption>(containerView) {
        private val itemContainer = containerView
        private val titleText: TextView = containerView.findViewById(R.id.tvCellBlockText)
        private val iconView: ImageView = containerView.findViewById(R.id.ivCellBlockIcon)

        override fun bind(item: HelpOption, position: Int) {
            // The title text, its colour and the icon all come from resource ids carried by the
            // item.
            titleText.text = itemContainer.context.getString(item.titleRes)
            titleText.setTextColor(itemContainer.context.getColorCompat(item.tintColorRes))
            iconView.setImageResource(item.iconRes)
        }
    }

    private fun createCellView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            // The existing blocks are cleared first, so the cell holds only the icon block on the
            // left and the text block in the main slot.
            resetBlocks()
            setLeftBlock(IconCellBlock(context))
            // maxLines = 1 keeps every row to one line of title text.
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(maxLines = 1)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SafetyCellViewHolder {
        val context = parent.context
        val view = createCellView(context)
        val holder = SafetyCellViewHolder(view)
        // The holder, not a position, is captured here, so the position can be looked up when the
        // tap happens.
        holder.itemView.getContentView().setOnClickListener { onItemClick(holder, it) }
        return holder
    }

    /**
     * The cast holds because onCreateViewHolder creates only SafetyCellViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SafetyCellViewHolder).bind(getItem(position), position)
    }

    private fun onItemClick(holder: SafetyCellViewHolder, view: View) {
        // Position is read at click time so the item matches the current list after updates; a
        // holder already removed reports NO_POSITION, and such a click is ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        clickListener?.onItemClick(item, position, holder.itemView)
    }
}
