/*
 * Builds a rider debt hint text view whose text is rewritten from each order price emission, and
 * registers the subscription with the step's disposables. The view is kept after createView so
 * setVisible can show or hide it, and calls made before then have no effect.
 */
package app.orderflow.steps

import io.reactivex.rxjava3.disposables.Disposable
import android.content.Context
import android.view.View
import android.widget.TextView
import app.adapter.GenericOrderFlowInteractor as OrderFlowInteractor
import app.mapping.OrderTextFormatter
import app.ui.ext.hide
import app.ui.ext.setVisible
import steps.OrderItemType
import order.items.SuperappOrderItemViews
import ui.base.StepItemView

class OrderDebtStep(flowStepItem: OrderItemType, private val flowInteractor: OrderFlowInteractor) :
    StepItemView(flowStepItem) {

    private var debtView: View? = null

    private fun buildView(context: Context): View {
        val view = SuperappOrderItemViews.createRiderDebtView(context)
        // Starts hidden, and only setVisible reveals it, since price updates change only the text.
        view.hide()
        val disposable = flowInteractor.orderPriceInteractor().dataProvider()
            .orderPriceObservable()
            .subscribe { orderCost ->
                (view as TextView).text = OrderTextFormatter.riderDebtHint(context, orderCost)
            }
        addDisposable(Disposable.fromAction { disposable.dispose() })
        debtView = view
        return view
    }

    override fun createView(context: Context): View {
        return buildView(context)
    }

    fun setVisible(visible: Boolean) {
        debtView?.setVisible(visible)
    }
}
