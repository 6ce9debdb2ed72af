/*
 * Shows autocomplete results in three row kinds: a stub message row, a one-line row, and a
 * title-and-description row. getItemViewType picks the kind for each item. onCreateViewHolder
 * builds the two text rows in code from module cells and inflates the stub row from a layout.
 * onBindViewHolder recomputes the type and fills the matching holder. Clicks on text rows go to
 * itemClickListener with the item at the holder's current position.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIAddress
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getAdapterItemTitleAndDescription
import ua.com.renritra.util.isGpsFixed
import ua.com.renritra.util.isSimpleAddress
import ua.com.renritra.view.BaseRVAdapter

class AutocompleteRVAdapter : BaseRVAdapter<UIAddress, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values must match between getItemViewType, onCreateViewHolder and
         * onBindViewHolder, since the bind step casts the holder based on the type.
         */
        const val SINGLE_TEXT_ITEM_VIEW_TYPE = 1
        const val TWO_TEXTS_ITEM_VIEW_TYPE = 2
        /**
         * Chosen for items whose address type is EMPTY_STUB_ADDRESS_TYPE, whatever their other
         * fields.
         */
        const val EMPTY_VIEW_TYPE = 3
    }

    /**
     * The stub check comes first, so a stub item never reaches isSingleTextItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).addressData.addressType == UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE -> EMPTY_VIEW_TYPE
            isSingleTextItem(getItem(position)) -> SINGLE_TEXT_ITEM_VIEW_TYPE
            else -> TWO_TEXTS_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type is recomputed from the item, and the cast works because onCreateViewHolder made
        // this holder class for the same type.
        when (getItemViewType(position)) {
            SINGLE_TEXT_ITEM_VIEW_TYPE -> bindSingleTextViewHolder(holder as SingleTextViewHolder, item)
            TWO_TEXTS_ITEM_VIEW_TYPE -> bindTwoTextViewHolder(holder as TwoTextViewHolder, item)
            EMPTY_VIEW_TYPE -> bindEmptyViewHolder(holder as EmptyViewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SINGLE_TEXT_ITEM_VIEW_TYPE -> {
                val context = parent.context
                SingleTextViewHolder(
                    createSingleTextView(
                        context
                    )
                )
            }
            TWO_TEXTS_ITEM_VIEW_TYPE -> {
                val context = parent.context
                TwoTextViewHolder(
                    createTwoTextView(
                        context
                    )
                )
            }
            EMPTY_VIEW_TYPE -> {
                val context = parent.context
                EmptyViewHolder(
                    createEmptyAddressView(
                        context,
                        parent
                    )
                )
            }
            else -> createEmptyViewHolder(parent)
        }
    }

    /**
     * The stub row shows the item's name as its message and gets no click listener.
     */
    private fun bindEmptyViewHolder(holder: EmptyViewHolder, address: UIAddress) {
        holder.tvEmptyText.text = address.name
    }

    private fun bindSingleTextViewHolder(holder: SingleTextViewHolder, address: UIAddress) {
        bindIcon(holder.ivIcon, address.iconResId, address.isShowIcon)
        holder.tvText.text = address.name
        // The item is read again at click time from adapterPosition, not taken from the bound
        // address. Clicks that arrive while the holder has NO_POSITION are ignored.
        holder.rootView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val item = getItem(holder.adapterPosition)
            itemClickListener?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    private fun bindTwoTextViewHolder(holder: TwoTextViewHolder, address: UIAddress) {
        bindIcon(holder.ivIcon, address.iconResId, address.isShowIcon)
        // The helper returns a pair that is split into the title and description texts.
        val (title, description) = address.getAdapterItemTitleAndDescription(holder.itemView.context)
        holder.tvTitle.text = title
        holder.tvDescription.text = description
        holder.rootView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val item = getItem(holder.adapterPosition)
            itemClickListener?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    /**
     * && binds tighter than ||, so the second part reads as: address empty, or (simple address and
     * not GPS-fixed). For example, with no additional info and an empty address the row is single.
     * A GPS-fixed item with a non-empty simple address passes the first part but fails the second,
     * so it gets two texts.
     */
    private fun isSingleTextItem(address: UIAddress): Boolean {
        return (address.googleData?.additionalInfo == null || address.isGpsFixed())
                && (address.address.isEmpty() || address.isSimpleAddress() && !address.isGpsFixed())
    }

    /**
     * One-line title cell. The holder also sets middle ellipsizing on its title.
     */
    private fun createSingleTextView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setDividerByMainContent()
            leftBlock = IconCellBlock(context)
            mainBlock = TextCellView(
                context,
                textLinePolicy = TextLinePolicy(
                    maxLines = 1
                )
            )
        }
    }

    private fun createTwoTextView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setDividerByMainContent()
            leftBlock = IconCellBlock(context)
            // makeSingleLine keeps the two-text cell to single lines too.
            mainBlock = DescriptionTextCellView(context).apply { makeSingleLine() }
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    private fun createEmptyAddressView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_autocomplete_empty, parent, false)
    }

    /**
     * Clearing the image removes an icon left over from a recycled row when this item shows none.
     */
    private fun bindIcon(view: ImageView, @DrawableRes icon: Int, isShowIcon: Boolean) {
        if (isShowIcon) {
            view.setImageResource(icon)
        } else {
            view.setImageBitmap(null)
        }
    }

    class TwoTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder by the ids that the cell blocks use.
         */
        val rootView: View = itemView.getCellRootView()
        val ivIcon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
    }

    class SingleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View = itemView.getCellRootView()
        val ivIcon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
        /**
         * Middle ellipsizing keeps both the start and the end of a long name visible on one line.
         */
        val tvText: TextView = itemView.findViewById<TextView>(R.id.tvTitle).apply {
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up by id in the item_autocomplete_empty layout.
         */
        val tvEmptyText: TextView = itemView.findViewById(R.id.tvEmptyView)
    }
}
