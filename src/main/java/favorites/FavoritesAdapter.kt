/*
 * Shows saved places as rows of cells built in code and reports row taps to the listener
 * registered on the base ClickableListAdapter. Each holder gets one click handler when it is
 * created. That handler looks up the item by the holder's current adapter position at tap time, so
 * a recycled holder reports the item it now shows. Binding fills the icon, title and address line
 * from the SavedPlace.
 */
package favorites

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.applyDescriptionPolicies
import app.layout.getContentView
import app.mapping.OrderTextFormatter
import app.ui.widget.ClickableListAdapter
import app.util.formatAddressLine
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

class FavoritesAdapter : ClickableListAdapter<SavedPlace, FavoritesAdapter.FavoriteViewHolder>() {

    class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView = itemView.getContentView()
        /**
         * Views are looked up once per holder, so each bind reuses them; the !! assertions throw
         * at creation if the built cell lacks any of these ids.
         */
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockText)!!
        val descriptionView: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockDescription)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val viewHolder = FavoriteViewHolder(createItemView(parent))
        viewHolder.rootView.setOnClickListener { onItemClick(viewHolder) }
        return viewHolder
    }

    /**
     * The cell is built in code rather than inflated, with an icon block on the left and a
     * description text block as the main content.
     */
    private fun createItemView(parent: ViewGroup): TripleModuleCellView {
        val view = TripleModuleCellView(parent.context)
        view.setupDefaults()
        view.leftBlock = IconCellBlock(view.context)
        val mainBlock = DescriptionTextCellView(view.context)
        mainBlock.applyDescriptionPolicies()
        view.mainBlock = mainBlock
        return view
    }

    private fun onItemClick(viewHolder: FavoriteViewHolder) {
        // adapterPosition is NO_POSITION (-1) while an item is being removed; such clicks are
        // ignored.
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        // If no listener is registered, the tap is dropped.
        getItemClickListener()?.onItemClick(item, position, viewHolder.itemView)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = getItem(position)
        holder.iconView.setImageResource(OrderTextFormatter.savedPlaceIcon(item))
        holder.titleView.text = OrderTextFormatter.savedPlaceTitle(item, holder.rootView.context)
        holder.descriptionView.text = item.formatAddressLine()
    }
}
