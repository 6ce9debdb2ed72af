/*
 * Builds a discount hint text view for an order flow step and keeps it in step with order price
 * updates. On createView the view is created hidden and subscribed to the price observable, so
 * each emitted cost rewrites the promo hint text and swaps its background. The built view is kept
 * so setVisible can show or hide it later; before createView runs, setVisible does nothing.
 */
package app.orderflow.steps

import io.reactivex.rxjava3.disposables.Disposable
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.GenericOrderFlowInteractor as OrderFlowInteractor
import app.mapping.OrderTextFormatter
import app.ui.ext.hide
import app.ui.ext.setVisible
import steps.OrderItemType
import order.items.SuperappOrderItemViews
import ua.com.renritra.R
import ui.base.StepItemView

class DiscountPriceStep(flowStepItem: OrderItemType, private val flowInteractor: OrderFlowInteractor) :
    StepItemView(flowStepItem) {

    private var discountView: View? = null

    private fun buildView(context: Context): View {
        val view = SuperappOrderItemViews.createOrderDiscountView(context)
        view.hide()
        val disposable = flowInteractor.orderPriceInteractor()
            .dataProvider()
            .orderPriceObservable()
            .subscribe { orderCost ->
                (view as TextView).apply {
                    text = OrderTextFormatter.promoHintText(context, orderCost)
                    background = ContextCompat.getDrawable(context, getBackgroundDrawableRes(orderCost.riderDebt))
                }
            }
        // Wrapping the subscription lets the base step dispose of it along with its other
        // disposables, which ends updates to this view.
        addDisposable(Disposable.fromAction { disposable.dispose() })
        discountView = view
        return view
    }

    // Rounded background when the rider has no debt, rectangular otherwise
    private fun getBackgroundDrawableRes(riderDebt: Float) = if (riderDebt == 0F) {
        R.drawable.shape_promocode_hint_green_rounded_bg
    } else {
        R.drawable.shape_promocode_hint_green_rectangle_bg
    }

    override fun createView(context: Context): View {
        return buildView(context)
    }

    fun setVisible(visible: Boolean) {
        discountView?.setVisible(visible)
    }
}
