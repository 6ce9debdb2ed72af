/*
 * Feeds a list of car classes into a recycler view, inflating item_car_class_horizontal rows and
 * handing each holder the resource helper this adapter was built with.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes.info.products

import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.views.base.AbstractRawRVAdapter
import ua.com.renritra.view.holiday.HolidaysResourceHelper

class ProductsAdapter(private val resourceHelper: HolidaysResourceHelper) :
    AbstractRawRVAdapter<UICarClass, ProductViewHolder>() {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent.inflateView(R.layout.item_car_class_horizontal), resourceHelper)
    }
}
