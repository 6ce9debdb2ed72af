/*
 * Builds a three-part order cell, with a left price cell, a right button and a content area, all
 * fed by the price interactor. At first the price comes from the current cost, the button is
 * disabled, and the content area is disabled and given a background color. Each later emission
 * from the price observable refreshes the price and enables the button, so the button only becomes
 * usable once the observable emits. Tapping the lightning icon opens the increased demand info
 * sheet, and tapping the button opens the cost calculation.
 */
package app.orderflow.steps

import io.reactivex.rxjava3.disposables.Disposable
import android.content.Context
import android.view.View
import app.adapter.GenericOrderFlowInteractor
import app.address.OrderCost
import app.layout.asLeftOrderPriceCell
import app.layout.asRightButtonCell
import app.layout.getContentView
import app.ui.PriceFormatter
import app.ui.ext.setBackgroundColorRes
import steps.OrderItemType
import app.interactor.OrderFlowInteractor as OrderPriceInteractor
import order.items.SuperappOrderItemViews
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.PriceCellView
import ui.base.StepItemView

class IncreasedDemandStep(
    flowStepItem: OrderItemType,
    private val flowInteractor: GenericOrderFlowInteractor
) : StepItemView(flowStepItem) {

    private fun buildView(context: Context): TripleModuleCellView {
        val view = SuperappOrderItemViews.createTripleCell(context)
        flowInteractor.orderPriceInteractor()
            .run {
                // getOrderCost may give null, and a null cost leaves the price cell as it was
                // created.
                val orderCost = dataProvider().getOrderCost()
                view.asLeftOrderPriceCell()
                    .updatePriceView(orderCost) {
                        flowInteractor.showIncreasedDemandInfoBottomSheet()
                    }
                view.asRightButtonCell().apply {
                    setOnClickListener {
                        onButtonClick(this@run, it)
                    }
                    // Stays disabled until a price emission reaches the TripleModuleCellView
                    // overload of updatePriceView, which enables it.
                    setButtonEnabled(false)
                }
                view.getContentView().apply {
                    isEnabled = false
                    setBackgroundColorRes(R.color.uk_background)
                }

                val disposable = dataProvider().orderPriceObservable()
                    .subscribe {
                        view.onPriceUpdated(it)
                    }
                addDisposable(Disposable.fromAction { disposable.dispose() })
            }

        return view
    }

    @Suppress("NestedBlockDepth")
    private fun PriceCellView.updatePriceView(orderCost: OrderCost?, onClick: () -> Unit) {
        if (orderCost != null) {
            val currency = orderCost.currencySymbol
            val price = PriceFormatter.formatPrice(orderCost.finalCost, currency)
            // A cost with an adjustment shows the lightning button wired to onClick; otherwise the
            // button is hidden, so a later cost without an adjustment removes it.
            val isHighDemand = orderCost.hasAdjustment()
            setOrderPrice(price)
            if (isHighDemand) {
                setHighDemandButton(true, R.drawable.ic_lightning, onClick)
            } else {
                hideHighDemandButton()
            }
        }
    }

    /**
     * Unlike the first fill in buildView, this overload also enables the right button.
     */
    private fun TripleModuleCellView.updatePriceView(orderCost: OrderCost?, onClick: () -> Unit) {
        asLeftOrderPriceCell()
            .updatePriceView(orderCost) {
                onClick.invoke()
            }
        asRightButtonCell().setButtonEnabled(true)
    }

    /**
     * The click always opens the cost calculation through flowInteractor, whatever interactor or
     * view is passed.
     */
    private fun onButtonClick(interactor: OrderPriceInteractor, view: View) {
        flowInteractor.showCostCalculation()
    }

    private fun TripleModuleCellView.onPriceUpdated(orderCost: OrderCost) {
        updatePriceView(orderCost) {
            flowInteractor.showIncreasedDemandInfoBottomSheet()
        }
    }

    override fun createView(context: Context): TripleModuleCellView {
        return buildView(context)
    }
}
