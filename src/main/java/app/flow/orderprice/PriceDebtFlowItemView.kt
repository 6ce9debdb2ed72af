/*
 * Shows a promo hint in an empty-style text cell and resets its text and background on every
 * locationFlow emission. Like the debt cell, it starts hidden and only setViewVisible changes its
 * visibility. setViewVisible does nothing before createView has run. The subscription is passed to
 * addDisposable on the base StepItemView.
 */
package app.flow.orderprice

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.delivery2.DeliveryUIOrderCost
import app.di2.DrawableIds
import steps.OrderItemType
import app.order.interactor.DeliveryFlowInteractor
import app.order.interactor.toPriceInteractor
import app.order.text.buildPromoHint
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.orderitems.ModuleCellFactory
import ui.base.StepItemView

class PriceDebtFlowItemView(
    flowStepItem: OrderItemType,
    private val flowInteractor: DeliveryFlowInteractor
) : StepItemView(flowStepItem) {

    private var orderDebtView: View? = null

    private fun createOrderDiscountView(viewContext: Context): View {
        val orderDebtView = ModuleCellFactory.createEmptyView(viewContext)
        orderDebtView.hide()

        val disposable = flowInteractor.toPriceInteractor()
            .state()
            .locationFlow
            .subscribe { updateDiscountView(orderDebtView, viewContext, it) }
        addDisposable(disposable)

        // The reference is stored only here, so setViewVisible acts on the view from the most
        // recent createView call.
        this@PriceDebtFlowItemView.orderDebtView = orderDebtView
        return orderDebtView
    }

    private fun updateDiscountView(
        view: View,
        flowContext: Context,
        orderCost: DeliveryUIOrderCost
    ) {
        // The text and background are both recomputed from each emitted cost, so the cell reflects
        // the latest cost only. The cast requires createEmptyView to return a TextView.
        val textView = (view as TextView).apply {
            text = buildPromoHint(flowContext, orderCost)
        }

        textView.background = ContextCompat.getDrawable(flowContext, getDebtBackgroundRes(orderCost.debt))
    }

    private fun getDebtBackgroundRes(debt: Float) : Int {
        // Same background whether or not there is a debt
        return if (debt == 0f) DrawableIds.debtBackground else DrawableIds.debtBackground
    }

    override fun createView(context: Context): View {
        return this.createOrderDiscountView(context)
    }

    fun setViewVisible(shouldShow: Boolean) {
        this.orderDebtView?.setVisible(shouldShow)
    }
}
