/*
 * Shows an order's promo or discount hint in a text view that starts hidden and is rewritten each
 * time the order price stream emits. createItemView builds the view and subscribes it to the price
 * interactor. Each price goes to updatePriceView, which passes either the bonus amount carried by
 * the price or a discount derived from the selected car type. updateDiscountHint formats that
 * value, and setPromoText writes it.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller

import android.content.Context
import android.view.View
import android.widget.TextView
import java.util.Locale
import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.interactors.orderPriceInteractor
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.flowcore.stepitems.FlowStepItemsViewHelper
import ua.com.renritra.models.UIDiscount
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getDiscount
import ua.com.renritra.util.getOrderPriceMaxDiscountHint
import ua.com.renritra.util.getOrderPricePromoHint

class OrderDiscountFIController(
        flowStepItem: FlowStepItem,
        private val flowInteractor: OrderFlowInteractor
) : AbsFlowStepItemController(flowStepItem) {

    /**
     * Holds only the most recently built view, so setVisibleContent does nothing before
     * getItemView runs; each getItemView call builds a new view with its own subscription.
     */
    private var itemView: View? = null

    fun setVisibleContent(visibleContent: Boolean) {
        itemView?.run { if (visibleContent) visible() else invisible() }
    }

    override fun getItemView(context: Context): View {
        return createItemView(context)
    }

    private fun createItemView(context: Context): View {
        return FlowStepItemsViewHelper.forOrderDiscount(context).apply {
            invisible()

            // The cast requires the helper's view to be a TextView; any other view type throws
            // ClassCastException on the first emitted price.
            addToSubscribers(flowInteractor.orderPriceInteractor().dataProvider().orderPriceObservable()
                    .subscribe { updatePriceView(this as TextView, it) })

        }.also { itemView = it }
    }

    private fun updatePriceView(priceView: TextView, price: UIOrderCost) {
        val interactor = flowInteractor.orderPriceInteractor()
        val cheapestPrice = getDiscount(interactor.dataProvider().selectedCarType, price.productEstimates)
        interactor.dataProvider().availableBonuses
        val discount = price.discount
        updateDiscountHint(priceView, cheapestPrice, discount?.amount ?: 0)
    }

    private fun updateDiscountHint(priceView: TextView, discount: UIDiscount?, bonuses: Int) {
        val booksSymbol = flowInteractor.orderPriceInteractor().dataProvider().countryInfo.symbol
        // A positive amount from price.discount takes priority: its hint uses the currency symbol
        // and gets no max-discount part.
        if (bonuses > 0) {
            setPromoText(priceView, getOrderPricePromoHint(priceView.context, bonuses, booksSymbol), "")
            return
        }
        val maxDiscount = discount?.max ?: 0
        // A "%" unit is kept, and any other unit becomes the currency symbol; a null discount
        // therefore gives amount 0 and max 0 with that symbol.
        val unit = discount.getDiscountUnit().selectUnitSymbol(booksSymbol)
        val discountAmount = discount.getDiscountAmount()
        setPromoText(priceView,
                getOrderPricePromoHint(priceView.context, discountAmount, unit),
                getOrderPriceMaxDiscountHint(priceView.context, maxDiscount, booksSymbol))
    }

    private fun setPromoText(priceView: TextView, maxPrice: String, percentage: String) {
        // With both parts, the text reads "promo, max" with the max part lowercased; a blank promo
        // leaves the previous text unchanged.
        if (maxPrice.isNotBlank() && percentage.isNotBlank()) {
            priceView.text = "$maxPrice, ${percentage.lowercase(Locale.getDefault())}"
        } else if (maxPrice.isNotBlank()) {
            priceView.text = maxPrice
        }
    }

    private fun String.isPercentUnit() = this == "%"

    private fun UIDiscount?.getDiscountUnit(): String = this?.unit ?: ""

    private fun UIDiscount?.getDiscountAmount(): Int = this?.amount ?: 0

    private fun String.selectUnitSymbol(booksSymbol: String): String = when {
        isPercentUnit() -> this
        else -> booksSymbol
    }

}
