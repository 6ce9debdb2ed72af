/*
 * Builds the order-price step as a three-part cell. The left part shows the formatted final price
 * and, when the cost has a surcharge, a high-demand icon that opens the info bottom sheet. The
 * right part is a button that asks the price interactor for a tracking update. The cell is first
 * filled from the interactor's current location state with its button and content disabled, and
 * every later locationFlow emission rebinds the price and enables the button. The subscription is
 * passed to addDisposable, so the base StepItemView controls how long it lives.
 */
package app.flow.orderprice

import android.content.Context
import app.delivery2.DeliveryUIOrderCost
import app.di2.ColorResources
import app.di2.DrawableIds
import steps.OrderItemType
import app.layout.asLeftOrderPriceCell
import app.layout.asRightButtonCell
import app.layout.getContentView
import app.order.interactor.DeliveryFlowInteractor
import app.order.interactor.toPriceInteractor
import app.order.text.formatPrice
import app.ui.ext.setBackgroundColorRes
import app.ui.orderitems.ModuleCellFactory
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.PriceCellView
import ui.base.StepItemView

class IncreasedDemandFlowItemView(
    flowStepItem: OrderItemType,
    private val flowInteractor: DeliveryFlowInteractor
) : StepItemView(flowStepItem) {

    private fun createIncreasedDemandView(viewContext: Context): TripleModuleCellView {
        val increasedDemandView = ModuleCellFactory.createTripleCell(viewContext)
        val interactor = flowInteractor.toPriceInteractor()
        val orderCost = interactor.state().location
        increasedDemandView.asLeftOrderPriceCell()
            .bindPriceInfo(orderCost) { flowInteractor.showIncreasedDemandInfoBottomSheet() }
        increasedDemandView.asRightButtonCell().setOnClickListener {
            interactor.actions().onTrackingUpdate()
        }
        // The button stays disabled until the first locationFlow emission, because updatePriceView
        // is the only code that enables it.
        increasedDemandView.asRightButtonCell().setButtonEnabled(false)
        increasedDemandView.getContentView().isEnabled = false
        increasedDemandView.getContentView().setBackgroundColorRes(ColorResources.background)
        // Each emission rebinds the left part and enables the button, even when the emitted cost
        // is null.
        val disposable = interactor.state()
            .locationFlow
            .subscribe { increasedDemandView.updatePriceView(it) { flowInteractor.showIncreasedDemandInfoBottomSheet() } }
        addDisposable(disposable)
        return increasedDemandView
    }

    private fun PriceCellView.bindPriceInfo(
        orderCost: DeliveryUIOrderCost?,
        onInfoClick: () -> Unit
    ) {
        // A null cost leaves the cell as it is. For example, a null emission after a priced one
        // keeps the old price and icon, while updatePriceView still enables the button.
        if (orderCost == null) return
        val cost = orderCost.cost.currency
        val finalPrice = formatPrice(orderCost.finalPrice, cost)
        // The icon is set or hidden on every bind, so a surcharge that goes away on a later
        // emission also removes the icon.
        val hasSurcharge = orderCost.hasSurcharge()
        setOrderPrice(finalPrice)
        if (hasSurcharge) {
            setHighDemandButton(true, DrawableIds.highDemandIcon) { onInfoClick() }
        } else {
            hideHighDemandButton()
        }
    }

    private fun TripleModuleCellView.updatePriceView(
        orderCost: DeliveryUIOrderCost?,
        onInfoClick: () -> Unit
    ) {
        asLeftOrderPriceCell().bindPriceInfo(orderCost, onInfoClick)
        asRightButtonCell().setButtonEnabled(true)
    }

    override fun createView(context: Context): TripleModuleCellView = this.createIncreasedDemandView(context)
}
