/*
 * Renders a rider debt hint for an order step. createView builds a view that starts hidden, keeps
 * a reference to it and subscribes to order price updates so the hint text follows each new
 * OrderCost. Callers show or hide the view later through setViewVisible, which has no effect
 * before createView has run.
 */
package app.flow.view

import android.content.Context
import android.view.View
import android.widget.TextView
import ua.com.renritra.flowcore.base.interactors.orderPriceInteractor
import app.route.contract.FlowInteractor
import order.items.OrderItemViews
import app.address.OrderCost
import steps.OrderItemType
import ui.base.StepItemView
import app.mapping.OrderTextFormatter
import app.ui.ext.hide
import app.ui.ext.setVisible

class OrderDebtStep(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
) : StepItemView(flowStepItem) {

    /**
     * Null until createView runs.
     */
    private var view: View? = null

    override fun createView(context: Context): View =
        OrderItemViews.createRiderDebtView(context).apply {

            this@OrderDebtStep.view = this
            hide()

            addDisposable(
                flowInteractor.orderPriceInteractor()
                    .dataProvider()
                    .orderPriceObservable()
                    .subscribe { setOrderDebtText(context, it) }
            )
        }

    fun setViewVisible(visible: Boolean) {
        view?.setVisible(visible)
    }

    /**
     * The view from createRiderDebtView must be a TextView, or this cast throws ClassCastException
     * on the first price update.
     */
    private fun View.setOrderDebtText(context: Context, orderCost: OrderCost) = with(this as TextView) {
        text = OrderTextFormatter.riderDebtHint(context, orderCost)
    }
}
