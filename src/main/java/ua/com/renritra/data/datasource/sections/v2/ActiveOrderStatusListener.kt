/*
 * Receives one call per status change of the active order, from the handler's status check.
 */
package ua.com.renritra.data.datasource.sections.v2

import ua.com.renritra.domain.models.order.active.ActiveOrder

internal interface ActiveOrderStatusListener {

    fun onAccepted(order: ActiveOrder)

    fun onArrived(order: ActiveOrder)

    fun onIdling(order: ActiveOrder)

    fun onLookingForCar(order: ActiveOrder)
}
