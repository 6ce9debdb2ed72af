/*
 * Shows help options as rows built in code rather than inflated from XML: each row is a cell view
 * with an icon on the left and a single-line title. A click on a row's content view looks up the
 * holder's current position and forwards the item, its position and the row view to the click
 * listener set on the adapter. Binding sets the title text, its colour and the icon from resource
 * ids held on each option.
 */
package app.safety

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.HelpOption
import app.layout.getContentView
import app.di.ViewIds as IdResources
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.getColorCompat
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import viewholder.ListItemViewHolder

@StabilityInferred(parameters = 0)
class SafetyItemsAdapter : ClickableListAdapter<HelpOption, RecyclerView.ViewHolder>() {
    /**
     * Only the left and main blocks are set, and the title text is limited to one line.
     */
    private fun createCellView(context: Context): TripleModuleCellView {
        val v = TripleModuleCellView(context)
        v.leftBlock = IconCellBlock(context)
        v.mainBlock = TextCellView(
            context,
            textLinePolicy = TextLinePolicy(
                maxLines = 1
            )
        )
        return v
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = createCellView(parent.context)
        val holder =
            ItemViewHolder(
                view
            )

        // The click handler is attached once per holder and reads the position at click time, so a
        // recycled holder reports the item it currently shows.
        holder.itemView.getContentView().setOnClickListener { v ->
            val position = holder.adapterPosition
            // Clicks on a holder that no longer has an adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            clickListener?.onItemClick(
                item,
                position,
                holder.itemView
            )
        }

        return holder
    }

    /**
     * The cast holds because onCreateViewHolder always returns an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position), position)
    }

    @StabilityInferred(parameters = 0)
    class ItemViewHolder(containerView: View) :
        ListItemViewHolder<HelpOption>(containerView) {
        private val itemContainer: View = containerView
        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        private val titleView: TextView = containerView.findViewById<TextView>(IdResources.tvCellBlockText)
        private val iconView: ImageView = containerView.findViewById<ImageView>(IdResources.ivCellBlockIcon)

        override fun bind(item: HelpOption, index: Int) {
            val ctx = itemContainer.context
            // Strings and colours are resolved through the row's own context on every bind.
            titleView.text = ctx.getString(item.titleRes)
            titleView.setTextColor(ctx.getColorCompat(item.tintColorRes))
            iconView.setImageResource(item.iconRes)
        }
    }
}
