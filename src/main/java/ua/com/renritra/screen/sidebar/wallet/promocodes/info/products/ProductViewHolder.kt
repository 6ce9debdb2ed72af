/*
 * Shows one car class as a row in a recycler list. The adapter creates it with an inflated row
 * view and a shared resource helper, then calls bind for each position it displays.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes.info.products

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_car_class_horizontal.view.*

import ua.com.renritra.models.UICarClass
import ua.com.renritra.util.getCarClassDescription
import ua.com.renritra.util.getCarClassNameString
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class ProductViewHolder(
    override val containerView: View,
    private val resourceHelper: HolidaysResourceHelper
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Each call sets all three views, so a recycled row keeps nothing from the item it showed
     * before.
     */
    fun bind(item: UICarClass) {
        containerView.context.apply {
            containerView.ivCar.setImageResource(resourceHelper.getCarTypeIconActive(item.carClassType))
            containerView.tvCellBlockText.setText(getCarClassNameString(item.carClassType))
            containerView.tvCellBlockDescription.setText(getCarClassDescription(item))
        }
    }
}
