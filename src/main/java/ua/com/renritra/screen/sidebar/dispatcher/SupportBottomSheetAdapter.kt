/*
 * Feeds the support sheet's list. Each row is built in code as a TripleModuleCellView with an icon
 * block on the left and a text block in the middle, and it is bound from the item's title and icon
 * resources. A tap on the row's root view looks up the item at the holder's current position and
 * forwards the item, position and row view to the adapter's itemClickListener.
 */
package ua.com.renritra.screen.sidebar.dispatcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class SupportBottomSheetAdapter : BaseRVAdapter<SupportSocialNetworkItem, RecyclerView.ViewHolder>() {

    /**
     * Rows are created programmatically rather than inflated. The holder's lookups of
     * tvCellBlockText and ivCellBlockIcon therefore rely on these two blocks supplying those ids.
     */
    private fun createItemView(context: Context) = TripleModuleCellView(context).apply {
        setDividerByMainContent()
        setLeftBlock(IconCellBlock(context))
        setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SupportBottomSheetViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SupportBottomSheetViewHolder).bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportBottomSheetViewHolder {
        val context = parent.context
        val holder = SupportBottomSheetViewHolder(createItemView(context)).apply {
            itemView.getCellRootView().setOnClickListener {
                // The position is read at click time, not bind time, so a moved row reports its
                // current position. NO_POSITION, for example during a removal, is skipped so
                // getItem is never called with it.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                // If no itemClickListener is set, the tap is ignored.
                itemClickListener?.onItemClick(item, position, itemView)
            }
        }
        return holder
    }

    class SupportBottomSheetViewHolder(containerView: View) : SimpleHolder<SupportSocialNetworkItem>(containerView) {
        private val container = containerView
        /**
         * The views are found once, when the holder is constructed, and then reused on every bind.
         */
        private val titleText: TextView = container.findViewById(R.id.tvCellBlockText)
        private val iconView: ImageView = container.findViewById(R.id.ivCellBlockIcon)

        override fun bind(item: SupportSocialNetworkItem, position: Int) {
            // title and icon are resource ids, resolved here against the row's context.
            titleText.text = container.context.getString(item.title)
            iconView.setImageResource(item.icon)
        }
    }
}
