/*
 * Builds the rows of the city list. Each row is a cell with a left icon, a one-line name and a
 * right check icon, and tapping a row reports the city and its position to itemClickListener.
 * setCurrentCity flags the matching city as selected and redraws its row, and CityViewHolder then
 * shows or hides the check icon from that flag.
 */
package ua.com.renritra.screen.flow.citylist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import app.city2.City
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class CitiesAdapter : BaseRVAdapter<City, RecyclerView.ViewHolder>() {

    /**
     * The click listener is attached once per holder and reads adapterPosition at click time, so a
     * reused holder reports the row it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(createCellView(parent.context)).apply {
            itemView.getCellRootView().setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION while the holder is being removed or awaiting
                // layout, and such a tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                itemClickListener?.onItemClick(item, position, itemView)
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a CityViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CityViewHolder).bind(getItem(position), position)
    }

    /**
     * Every city whose id matches gets selected set and only those rows are redrawn; the flag
     * lives in the City object, so it survives rebinding and scrolling.
     */
    fun setCurrentCity(cityId: Int) {
        items.forEachIndexed { index, city ->
            if (city.id == cityId) {
                city.selected = true
                notifyItemChanged(index)
            }
        }
    }

    private fun createCellView(context: Context): TripleModuleCellView {
        return TripleModuleCellView(context).apply {
            setDividerByMainContent()
            leftBlock = IconCellBlock(context)
            mainBlock = TextCellView(context, textLinePolicy = TextLinePolicy(1))
            // This right-hand check icon is the one CityViewHolder shows for the selected city.
            rightBlock = IconCellBlock(context, R.drawable.ic_check)
        }
    }
}
