/*
 * RecyclerView adapter that draws each FavoriteAddress as a cell with an icon, a title and the
 * full address. Row taps are reported through the itemClickListener inherited from BaseRVAdapter.
 * Each holder gets one RowClickListener when it is created. That listener looks up the holder's
 * current position at tap time, so rebinding never needs a new listener.
 */
package ua.com.renritra.screen.flow.favoriteslist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.util.getFullAddress
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.util.getAdapterTitle
import ua.com.renritra.util.getIconForAddress
import ua.com.renritra.view.BaseRVAdapter

class FavoritesRVAdapter : BaseRVAdapter<FavoriteAddress, FavoritesRVAdapter.ViewHolder>() {

    /**
     * Holds the holder rather than a position, so a row that has moved still reports the item it
     * shows now.
     */
    private class RowClickListener(private val holder: ViewHolder,
                                   private val adapter: FavoritesRVAdapter) : View.OnClickListener {
        override fun onClick(v: View) {
            val position = holder.adapterPosition
            // NO_POSITION means the holder is being removed or a layout update is pending.
            // Returning early avoids calling getItem(-1).
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.getItem(position)
            adapter.itemClickListener?.onItemClick(item, position, holder.itemView)
        }
    }

    /**
     * Builds the cell in code: an icon block on the left and a single-line description block as
     * the main content. ViewHolder then finds the child views by id.
     */
    private fun createCellView(group: ViewGroup): TripleModuleCellView {
        val rowView = TripleModuleCellView(group.context).apply {
            setDividerByMainContent()
            setLeftBlock(IconCellBlock(context))
            val descriptionCell = DescriptionTextCellView(context)
            descriptionCell.makeSingleLine()
            setMainBlock(descriptionCell)
        }
        return rowView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(createCellView(parent))
        // The click is bound to the cell's root view from getCellRootView, not to itemView itself.
        holder.rootView.setOnClickListener(RowClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).run {
            // Inside run, this is the bound FavoriteAddress.
            holder.ivIcon.setImageResource(getIconForAddress(this))
            holder.tvName.text = getAdapterTitle(this, holder.rootView.context)
            holder.tvDescription.text = getFullAddress(this)
        }
    }

    /**
     * The !! makes holder creation throw a NullPointerException if the cell lacks any of the three
     * ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView = getCellRootView(itemView)
        val ivIcon: ImageView = itemView.findViewById<ImageView>(R.id.ivCellBlockIcon)!!
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockDescription)!!
        val tvDescription: TextView = itemView.findViewById<TextView>(R.id.tvCellBlockAddress)!!
    }
}
