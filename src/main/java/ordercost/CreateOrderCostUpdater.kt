/*
 * Refreshes the price on an order form through the section that matches the presenter the holder
 * currently returns: an OrderFormPresenter drives the cost-calculation section, and a
 * CreateOrderPresenter drives the delivery-cost section.
 */
package ordercost

import app.order.create.CreateOrderPresenter
import app.order.data.DeliveryCostCalculationSection
import order5.OrderFormPresenter
import order.request.OrderRequestEntityHolder
import order4.OrderUpdateApi

class CreateOrderCostUpdater(
    private val costCalculationSection: OrderUpdateApi,
    private val deliveryCostCalculationSection: DeliveryCostCalculationSection,
    private val createOrderProvider: OrderRequestEntityHolder
) {

    fun update(recalculate: Boolean) {
        val presenter = createOrderProvider.getOrderRequestEntity()

        // Checked in this order; any other type, or null, makes update do nothing. recalculate is
        // used only on the OrderFormPresenter path.
        if (presenter is OrderFormPresenter) {
            updateCostCalculation(presenter, recalculate)
        } else if (presenter is CreateOrderPresenter) {
            updateDeliveryCost(presenter)
        }
    }

    private fun updateDeliveryCost(presenter: CreateOrderPresenter) {
        // The section is refreshed before it receives the new price request.
        deliveryCostCalculationSection.refresh()

        val priceRequest = presenter.getPriceRequest(true)
        deliveryCostCalculationSection.setOrderState(priceRequest)
    }

    private fun updateCostCalculation(presenter: OrderFormPresenter, recalculate: Boolean) {
        costCalculationSection.forceUpdate(recalculate)

        val costParams = presenter.getOrderCostParams(true)
        costCalculationSection.setOrderCostParams(costParams)
    }
}
