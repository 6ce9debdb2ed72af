/*
 * Shows a rider-debt hint as an error-style text cell whose text follows the price interactor's
 * locationFlow. The cell starts hidden, and the subscription never changes its visibility. Only
 * setViewVisible shows or hides it, and that call does nothing until createView has stored the
 * view.
 */
package app.flow.orderprice

import android.content.Context
import android.view.View
import android.widget.TextView
import app.delivery2.DeliveryUIOrderCost
import steps.OrderItemType
import app.order.interactor.DeliveryFlowInteractor
import app.order.interactor.toPriceInteractor
import app.order.text.formatRiderDebtHint
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.orderitems.ModuleCellFactory
import ui.base.StepItemView

class OrderDebtFlowItemView(
    flowStepItem: OrderItemType,
    private val flowInteractor: DeliveryFlowInteractor
) : StepItemView(flowStepItem) {

    private var orderDebtView: View? = null

    private fun createOrderDebtView(viewContext: Context): View {
        val orderDebtView = ModuleCellFactory.createErrorView(viewContext)
        orderDebtView.hide()

        val disposable = flowInteractor.toPriceInteractor()
            .state()
            .locationFlow
            .subscribe { updateDebtText(orderDebtView, viewContext, it) }
        addDisposable(disposable)

        // The view is kept so setViewVisible can reach it later, and a second createView call
        // replaces the stored reference.
        this@OrderDebtFlowItemView.orderDebtView = orderDebtView
        return orderDebtView
    }

    /**
     * The view must be a TextView, as produced by createErrorView; the cast throws for any other
     * view.
     */
    private fun updateDebtText(
        view: View,
        flowContext: Context,
        orderCost: DeliveryUIOrderCost
    ) {
        (view as TextView).text = formatRiderDebtHint(flowContext, orderCost)
    }

    override fun createView(context: Context): View {
        return this.createOrderDebtView(context)
    }

    fun setViewVisible(shouldShow: Boolean) {
        this.orderDebtView?.setVisible(shouldShow)
    }
}
