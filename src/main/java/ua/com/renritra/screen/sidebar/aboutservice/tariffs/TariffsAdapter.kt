/*
 * Feeds car classes to the horizontal tariff list and tracks which one is selected. Each holder
 * gets a click listener when it is created, and that listener forwards the tapped item to
 * itemClickListener. The fragment then calls setSelectedPosition, and the rebinds this triggers
 * play or stop each cell's animation.
 */
package ua.com.renritra.screen.sidebar.aboutservice.tariffs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_view_tariff.view.*
import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.view.BaseRVAdapter

class TariffsAdapter : BaseRVAdapter<UICarClass, RecyclerView.ViewHolder>() {

    /**
     * Starts at 0 to match the fragment binding the first class when the rates arrive.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            parent.createHolder()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only source of holders.
        holder as TariffViewHolder
        holder.bind(getItem(position), selectedPosition == position)
    }

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        // Both positions are refreshed so the old cell stops and the new one plays; moving from 0
        // to 2 rebinds 0 as unselected and 2 as selected. Choosing the current position refreshes
        // it twice.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    private fun ViewGroup.inflateItem(): android.view.View = this.inflateView(R.layout.item_view_tariff)

    private fun ViewGroup.createHolder(): TariffViewHolder {
        val holder = TariffViewHolder(inflateItem())
        holder.itemView.setOnClickListener(HolderClickListener(holder, this@TariffsAdapter))
        return holder
    }

    /**
     * The position is read when the click happens, not when the holder is built, so it stays right
     * after items shift. It can be NO_POSITION during a layout change, and the click is then
     * ignored.
     */
    private class HolderClickListener(private val holder: TariffViewHolder, private val adapter: TariffsAdapter) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            with(adapter.getItem(position)) {
                adapter.itemClickListener?.onItemClick(this, position, v)
                Unit
            }
        }
    }

}
