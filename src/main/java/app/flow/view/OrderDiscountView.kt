/*
 * Shows a promo hint text whose text and background are rebuilt on every order price from the data
 * provider. The view starts hidden, and only setViewVisible changes that; price updates never show
 * it.
 */
package app.flow.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import ui.base.StepItemView
import app.mapping.OrderTextFormatter
import steps.OrderItemType
import app.address.OrderCost
import app.ui.ext.hide
import app.ui.ext.setVisible
import ua.com.renritra.R
import app.route.contract.FlowInteractor
import app.adapter.asAuthSection
import order.items.OrderItemViews

@StabilityInferred(parameters = 0)
class OrderDiscountView(flowStepItem: OrderItemType, private val flowInteractor: FlowInteractor) : StepItemView(flowStepItem) {

    /**
     * Exactly zero debt gives the rounded background; any other value, such as 12.5, gives the
     * rectangular one.
     */
    private fun getBackgroundDrawableRes(riderDebt: Float): Int {
        return when (riderDebt) {
            0f -> R.drawable.shape_promocode_hint_green_rounded_bg
            else -> R.drawable.shape_promocode_hint_green_rectangle_bg
        }
    }

    private var currentView: View? = null

    private fun buildDiscountView(context: Context): View {
        val view = OrderItemViews.createOrderDiscountView(context)
        view.hide()
        flowInteractor.asAuthSection().dataProvider().orderPriceObservable().subscribe { orderCost -> bindDiscountText(view, context, orderCost) }.attach()
        currentView = view
        return view
    }

    private fun bindDiscountText(view: View, context: Context, orderCost: OrderCost) {
        // The view from createOrderDiscountView must be a TextView, or this cast throws.
        with(view as TextView) {
            val promoText = OrderTextFormatter.promoHintText(context, orderCost)
            text = promoText
            background = ContextCompat.getDrawable(context, getBackgroundDrawableRes(orderCost.riderDebt))
        }
    }

    override fun createView(context: Context): View {
        return buildDiscountView(context)
    }

    /**
     * No-op before createView; after several builds, only the last view is affected.
     */
    fun setViewVisible(visible: Boolean) {
        currentView?.let { it.setVisible(visible) }
    }
}
