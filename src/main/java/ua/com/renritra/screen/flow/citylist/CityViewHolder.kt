/*
 * Binds a City to a list row: its name goes into the text block, and the right check icon is
 * visible only for the selected city.
 */
package ua.com.renritra.screen.flow.citylist

import android.view.View
import android.widget.TextView
import ua.com.renritra.R
import app.city2.City
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder

class CityViewHolder(private val containerView: View) : SimpleHolder<City>(containerView) {

    private val nameView: TextView = containerView.findViewById(R.id.tvCellBlockText)

    override fun bind(item: City, position: Int) {
        nameView.text = item.name

        // Both branches set visibility because holders are reused; without the else a recycled row
        // would keep the previous city's check mark.
        if(item.selected)
            containerView.getRightIconCellBlock().imageView.visible()
        else
            containerView.getRightIconCellBlock().imageView.gone()
    }
}
