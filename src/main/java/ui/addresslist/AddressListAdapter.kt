/*
 * Shows UIAddress items in a RecyclerView as one of three row kinds: stub rows inflated from a
 * layout, single-line icon rows, and rows with a title and a description. getItemViewType picks
 * the kind for each item, and onCreateViewHolder builds the matching cell view. onBindViewHolder
 * rounds the first and last row backgrounds, then hands off to the binder for that kind. Icon and
 * text rows pass taps to the click listener held by ClickableListAdapter. The item is looked up by
 * the holder's position at the moment of the click.
 */
package ui.addresslist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.address.UIAddress
import app.layout.applyDescriptionPolicies
import app.layout.getContentView
import app.di2.ColorResources as ColorIds
import app.resources.DimenIds
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.cells.WalletCellViewHolderFactory
import app.ui.cells.buildLabelPair
import app.ui.cells.isCash
import app.ui.cells.isSelectable
import app.ui.ext.getDimenPixelSize
import app.ui.widget.ClickableListAdapter
import app.ui.ext.setVisible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class AddressListAdapter : ClickableListAdapter<UIAddress, RecyclerView.ViewHolder>() {

    /**
     * The stub check runs first, so a stub item never becomes an icon or text row, even if
     * isIconItem would accept it.
     */
    override fun getItemViewType(position: Int): Int = when {
        isStubAddress(getItem(position)) -> VIEW_TYPE_STUB
        isIconItem(getItem(position)) -> VIEW_TYPE_ICON
        else -> VIEW_TYPE_TEXT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val itemCount = itemCount

        // The background is set on every bind because a recycled holder may have been at another
        // position. With 3 items, position 0 gets the top drawable, 2 the bottom drawable and 1
        // transparent.
        holder.itemView.setBackgroundResource(backgroundResource(position, itemCount))

        // These casts rely on onCreateViewHolder building the holder class that matches the same
        // view type constant.
        when (getItemViewType(position)) {
            VIEW_TYPE_ICON -> bindIconItem(holder as IconViewHolder, item)
            VIEW_TYPE_TEXT -> bindTextItem(holder as TextViewHolder, item)
            VIEW_TYPE_STUB -> bindStubItem(holder as StubViewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_ICON -> IconViewHolder(createIconItemView(parent.context))
            VIEW_TYPE_TEXT -> TextViewHolder(createTextItemView(parent.context))
            VIEW_TYPE_STUB -> StubViewHolder(createEmptyAddressView(parent.context, parent))
            else -> WalletCellViewHolderFactory.create(parent)
        }

    private fun createEmptyAddressView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(LayoutIds.itemEmptyAddress, parent, false)

    private fun bindStubItem(holder: StubViewHolder, item: UIAddress) {
        holder.text2.text = item.name
    }

    private fun bindIconItem(holder: IconViewHolder, item: UIAddress) {
        // Only items of type ADD_UNKNOWN_ADDRESS hide the cell divider in this binder.
        if (item.addressType == UIAddress.AddressType.ADD_UNKNOWN_ADDRESS) {
            holder.cellView.hideDivider()
        }
        applyIcon(holder.icon, item.iconResId, item.showsIcon)
        holder.title.text = item.name
        // The listener is replaced on each bind. The handler reads the adapter position when
        // clicked instead of capturing the bound position, so a row that moved after binding still
        // resolves to its current item.
        holder.container.setOnClickListener {
            onIconItemClick(holder, this, it)
        }
    }

    private fun onIconItemClick(holder: IconViewHolder, adapter: AddressListAdapter, view: View) {
        // NO_POSITION means the holder is no longer tied to an adapter item, for example during
        // removal, so the click is dropped.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = adapter.getItem(holder.adapterPosition)
            adapter.getItemClickListener()
                ?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    private fun bindTextItem(holder: TextViewHolder, item: UIAddress) {
        applyIcon(holder.icon, item.iconResId, item.showsIcon)
        // The pair gives the title first and the description second. An empty description hides
        // its view, leaving only the title.
        val labels = item.buildLabelPair(holder.itemView.context)
        holder.title.text = labels.first
        holder.description.text = labels.second
        holder.description.setVisible(holder.description.text.isNotEmpty())

        holder.container.setOnClickListener {
            onTextItemClick(holder, this, it)
        }
    }

    /**
     * Follows the same position guard and listener lookup as onIconItemClick, for text rows.
     */
    private fun onTextItemClick(holder: TextViewHolder, adapter: AddressListAdapter, view: View) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = adapter.getItem(holder.adapterPosition)
            adapter.getItemClickListener()
                ?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    private fun createIconItemView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setupDefaults()
            setLeftBlock(IconCellBlock(context))
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
        }
    }

    /**
     * The description cell has its main block height set from a dimension resource and is centred
     * vertically.
     */
    private fun createTextItemView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setupDefaults()
            setLeftBlock(IconCellBlock(context))
            setMainBlock(DescriptionTextCellView(context).apply { applyDescriptionPolicies() })
            setMainBlockHeight(context.getDimenPixelSize(DimenIds.commonCellMainBlockHeight))
            setGravityMainBlock(Gravity.CENTER_VERTICAL)
        }
    }

    private fun applyIcon(view: ImageView, @DrawableRes icon: Int, visible: Boolean) {
        if (visible) {
            view.setImageResource(icon)
        } else {
            // A null bitmap clears the image, so a recycled view does not keep the previous row's
            // icon when this item shows none.
            view.setImageBitmap(null)
        }
    }

    /**
     * The position 0 check comes first, so in a one-item list (count 1) the row gets only the top
     * drawable, never the bottom.
     */
    private fun backgroundResource(position: Int, count: Int): Int = when {
        position == 0 -> DrawableIds.roundTopDrawable
        position == count - 1 -> DrawableIds.roundBottomDrawable
        else -> ColorIds.transparent
    }

    private fun isStubAddress(item: UIAddress): Boolean =
        item.addressData.addressType == UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE

    /**
     * An item becomes an icon row when it is cash or has no googleData.additionalInfo, and not
     * when a non-empty address comes with a non-selectable or cash item. A cash item with an empty
     * address is an icon row. A cash item with a non-empty address is a text row. A selectable
     * non-cash item with no additional info is an icon row, even with an address.
     */
    private fun isIconItem(item: UIAddress) =
        (item.googleData?.additionalInfo == null || item.isCash()) &&
                !(item.address.isNotEmpty() && (!item.isSelectable() || item.isCash()))

    class IconViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.getContentView()
        val icon: ImageView = itemView.findViewById(IdResources.ivCellBlockIcon)
        val title: TextView = itemView.findViewById<TextView>(IdResources.tvCellBlockText).apply {
            // Middle ellipsizing keeps both the start and the end of a long title visible.
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }

        // This cast holds because icon holders are only built around views from
        // createIconItemView.
        val cellView: TripleModuleCellView
            get() = itemView as TripleModuleCellView
    }

    class TextViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.getContentView()
        val icon: ImageView = itemView.findViewById(IdResources.ivCellBlockIcon)
        val title: TextView = itemView.findViewById<TextView>(IdResources.tvCellBlockText).apply {
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
        val description: TextView = itemView.findViewById(IdResources.tvCellBlockDescription)
    }

    class StubViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val text2: TextView = itemView.findViewById(IdResources.text)
    }

    companion object {
        /**
         * Only distinctness matters here; the order of checks in getItemViewType decides which
         * type wins, not these numbers.
         */
        private const val VIEW_TYPE_STUB = 3

        private const val VIEW_TYPE_ICON = 1

        private const val VIEW_TYPE_TEXT = 2
    }
}
