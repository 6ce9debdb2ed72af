package ua.com.renritra.delivery.presentation.usecase

import app.order.model.DeliveryActiveOrder

/**
 * The delivery active order tells the rider of a cancel it saw happen: there is an order, and the
 * server did not answer that the order was closed before.
 */
class ShouldShowOrderCanceledNotificationUseCase {
    fun execute(order: DeliveryActiveOrder?, isOrderAlreadyClosed: Boolean?): Boolean =
        order != null && isOrderAlreadyClosed != true
}
