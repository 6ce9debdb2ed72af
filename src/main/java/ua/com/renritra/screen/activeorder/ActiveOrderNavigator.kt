/*
 * Navigation actions the active-order screen asks its host to perform, from editing, price,
 * payment, notifications, help and rating to restarting the order or leaving the flow; most of
 * them address the order by its uid.
 */
package ua.com.renritra.screen.activeorder

import app.delivery2.DeliveryUIOrderRequest
import app.order4.OrderSystem
import entities.OrderDraft
import ua.com.renritra.models.UIOrderRequest

interface ActiveOrderNavigator {

    fun returnToOrderEditing(uiOrderRequest: UIOrderRequest)
    fun completeOrder(orderUid: String)
    fun rateCompletedOrder(orderUid: String, rate: Int, ratingUnknown: Boolean)
    fun closeActiveOrderScreens()
    fun changePrice(orderUid: String, currentPrice: Int)
    fun showNotifications(orderUid: String)
    fun showDefaultMapMode()
    fun changePaymentMethod(orderUid: String)
    fun openOrderCreation(orderDraft: OrderDraft)
    fun openMain()
    fun openRating(orderUid: String, orderSystem: OrderSystem)
    fun openOrderEditing(orderUid: String)
    fun restartOrder(orderRequest: DeliveryUIOrderRequest)
    fun openOrderHelp(orderUid: String)
}
