/*
 * Shows address search results in a RecyclerView, where each UIAddress becomes one of three row
 * kinds: an inflated empty-stub row, a single-line icon cell, or an icon cell with a title and a
 * description line. getItemViewType picks the kind, and onCreateViewHolder builds the matching
 * cell view and holder. onBindViewHolder recomputes the kind for the position and hands the cast
 * holder to its bind method. Clicks on the two cell kinds look up the item at the holder's current
 * position and forward it to the listener from ClickableListAdapter. Any view type other than 1 to
 * 3 falls back to a spacer holder, though getItemViewType here only returns 1, 2 or 3.
 */
package address.select

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ClickableListAdapter
import app.address.UIAddress
import app.mapping.OrderTextFormatter
import activeorder2.createSpacerHolder
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import app.layout.applyDescriptionPolicies
import app.layout.getContentView

class AutocompleteAdapter : ClickableListAdapter<UIAddress, RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * The stub check runs first, so an EMPTY_STUB_ADDRESS_TYPE item is type 3 even when
     * isSimpleItem would hold for it. Every other item splits on isSimpleItem into 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).addressData.addressType == UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE -> 3
            getItem(position).isSimpleItem() -> 1
            else -> 2
        }
    }

    /**
     * The type codes must match getItemViewType: 1 is the single-line cell, 2 the cell with a
     * description, and 3 the empty stub.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> IconItemViewHolder(createIconItemView(parent.context))
            2 -> TextItemViewHolder(createTextItemView(parent.context))
            3 -> EmptyItemViewHolder(createEmptyView(parent.context, parent))
            else -> createSpacerHolder(parent)
        }
    }

    /**
     * The casts hold because RecyclerView only binds a holder that was created for the type
     * getItemViewType returns at this position. Adding a type means changing all three methods
     * together.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            1 -> bindIconItem(holder as IconItemViewHolder, item)
            2 -> bindTextItem(holder as TextItemViewHolder, item)
            3 -> bindEmptyItem(holder as EmptyItemViewHolder, item)
        }
    }

    /**
     * The single-line row shows item.name as is, without the formatter used for description rows.
     */
    private fun bindIconItem(holder: IconItemViewHolder, item: UIAddress) {
        bindIcon(holder.icon, item.iconResId, item.showsIcon)
        holder.text.text = item.name
        // The listener reads the item when the click happens instead of capturing item, so a row
        // shifted by a later list update reports the item now at its position.
        holder.container.setOnClickListener { onIconItemClick(holder) }
    }

    private fun bindTextItem(holder: TextItemViewHolder, item: UIAddress) {
        bindIcon(holder.icon, item.iconResId, item.showsIcon)
        // Title and subtitle come as a pair from OrderTextFormatter, which receives the row's
        // context.
        val (mainLine, secondLine) = OrderTextFormatter.addressTitleAndSubtitle(item, holder.itemView.context)
        holder.title.text = mainLine
        holder.description.text = secondLine
        holder.container.setOnClickListener { onTextItemClick(holder) }
    }

    /**
     * Stub rows get no click listener, so tapping them never reaches the item click listener.
     */
    private fun bindEmptyItem(holder: EmptyItemViewHolder, item: UIAddress) {
        holder.emptyText.text = item.name
    }

    /**
     * Holders are recycled, so the icon is cleared explicitly when showsIcon is false; otherwise
     * an icon from a previously bound row would stay visible.
     */
    private fun bindIcon(view: ImageView, @DrawableRes resId: Int, showsIcon: Boolean) {
        if (showsIcon) {
            view.setImageResource(resId)
        } else {
            view.setImageBitmap(null)
        }
    }

    /**
     * The left block supplies the icon and the main block a single TextCellView built with
     * TextLinePolicy(1). IconItemViewHolder looks these up by id.
     */
    private fun createIconItemView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setupDefaults()
            setLeftBlock(IconCellBlock(context))
            setMainBlock(TextCellView(context, textLinePolicy = TextLinePolicy(1)))
        }
    }

    private fun createTextItemView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setupDefaults()
            setLeftBlock(IconCellBlock(context))
            setMainBlock(DescriptionTextCellView(context).apply { applyDescriptionPolicies() })
        }
    }

    /**
     * Inflating with the parent but attachToRoot false lets the layout params resolve against the
     * RecyclerView while RecyclerView attaches the view itself.
     */
    private fun createEmptyView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_autocomplete_empty, parent, false)
    }

    // Items shown in the single-line cell instead of the cell with a description line
    private fun UIAddress.isSimpleItem(): Boolean {
        // Both conditions must hold. The first needs missing Google additional info or a GPS pin.
        // The second needs an empty address, or an item that is neither an exact address nor a GPS
        // pin. So an item without additional info and with an empty address is simple (type 1). A
        // GPS pin with a non-empty address fails the second condition and gets the description row
        // (type 2).
        return (googleData?.additionalInfo == null || OrderTextFormatter.isGpsPin(this)) &&
                (address.isEmpty() ||
                        (!OrderTextFormatter.isExactAddress(this) && !OrderTextFormatter.isGpsPin(this)))
    }

    private fun onIconItemClick(holder: IconItemViewHolder) {
        // adapterPosition is NO_POSITION while the row is being removed or a list update is still
        // pending; the click is then ignored instead of calling getItem with an invalid index.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = getItem(holder.adapterPosition)
            getItemClickListener()?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    private fun onTextItemClick(holder: TextItemViewHolder) {
        // Same position guard as onIconItemClick, applied to description rows.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = getItem(holder.adapterPosition)
            getItemClickListener()?.onItemClick(item, holder.adapterPosition, holder.itemView)
        }
    }

    /**
     * The ids belong to the cell blocks added in createIconItemView. Clicks go on the view from
     * getContentView, not on itemView.
     */
    class IconItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.getContentView()
        val icon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
        /**
         * Middle ellipsizing keeps the start and end of a long name visible. It is set once when
         * the holder is created, so every row bound to this holder inherits it.
         */
        val text: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockText).apply {
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    class TextItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.getContentView()
        val icon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
        val title: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockText).apply {
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
        /**
         * Found on the view from createTextItemView, whose main block is a DescriptionTextCellView
         * with description policies applied.
         */
        val description: TextView = itemView.findViewById(R.id.tvCellBlockDescription)
    }

    class EmptyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up in the item_autocomplete_empty layout that createEmptyView inflates.
         */
        val emptyText: TextView = itemView.findViewById(R.id.tvEmptyView)
    }
}
