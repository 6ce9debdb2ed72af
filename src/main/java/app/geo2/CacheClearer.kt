/*
 * Clears order state in two places: it resets the order-creation draft first, then refreshes the
 * delivery order flow.
 */
package app.geo2

import app.order.data.DeliveryComponent
import order4.OrderFacade

class CacheClearer(
    private val dataSection: OrderFacade.OrderCreationApi,
    private val deliveryDataSection: DeliveryComponent.OrderFlow
) {

    fun clear() {
        dataSection.resetOrderDraft()
        deliveryDataSection.refresh()
    }
}
