/*
 * Adapter for the car class cards that keeps one selected position, starting at 0. Card clicks go
 * through the base adapter's click listener, and setSelectedPosition rebinds the affected cards.
 */
package priravo

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.holiday.HolidayResourceHelper as HolidaysResourceHelper
import app.order.ui.UiCarClass
import app.ui.ext.inflateChild
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import android.view.View

class TariffsAdapter(private val holidaysResourceHelper: HolidaysResourceHelper) : ClickableListAdapter<UiCarClass, RecyclerView.ViewHolder>() {

    private var selectedPosition = 0

    private fun inflateTariffView(parent: ViewGroup): View {
        return parent.inflateChild(R.layout.item_view_tariff)
    }

    private fun createTariffViewHolder(parent: ViewGroup): TariffViewHolder {
        val holder = TariffViewHolder(holidaysResourceHelper, inflateTariffView(parent))

        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after the holder is recycled.
        holder.itemView.findViewById<LinearLayout>(ViewIds.llTariffItem).setOnClickListener {
            handleItemClick(holder, it)
        }

        return holder
    }

    private fun handleItemClick(holder: TariffViewHolder, view: View) {
        // A holder whose position is NO_POSITION (-1) during a removal is ignored here.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).let { item ->
            getItemClickListener()?.onItemClick(item, position, view)
        }
    }

    fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Notifying both positions sends the old card back to its image and the new one to its
        // animation. For example, moving from 0 to 2 rebinds items 0 and 2, and reselecting the
        // same position rebinds it twice.
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        return createTariffViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TariffViewHolder).bind(getItem(position), selectedPosition == position)
    }
}
