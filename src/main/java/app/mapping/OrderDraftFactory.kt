/*
 * Builds an order draft from the chosen car class, the addresses and the payment method. The car
 * class's type picks the draft: a DeliveryUICarClass yields a delivery request, and anything else,
 * null included, yields a standard ride request. Both drafts copy the start address and add the
 * destination as the only route point when it is present. Both take the entrance and driver
 * comment from the source address, defaulting to 0 and an empty string.
 */
package app.mapping

import ua.com.renritra.domain.models.order.create.CarClass
import entities.OrderDraft
import app.payments.PaymentMethod
import app.address.UIAddress
import app.delivery.selection.DeliveryUICarClass
import app.delivery2.DeliveryUIOrderRequest
import app.order.ui.UiCarClass
import app.places.PlaceMapper

class OrderDraftFactory(val carClass: CarClass?) {

    fun createOrder(
        sourceAddress: UIAddress?,
        destinationAddress: UIAddress?,
        paymentMethod: PaymentMethod
    ): OrderDraft {
        return if (isDeliveryMode()) {
            buildDeliveryOrder(sourceAddress, destinationAddress, paymentMethod)
        } else {
            buildStandardOrder(sourceAddress, destinationAddress, paymentMethod)
        }
    }

    private fun buildStandardOrder(
        sourceAddress: UIAddress?,
        destinationAddress: UIAddress?,
        paymentMethod: PaymentMethod
    ): app.order.ui.OrderRequest {
        return app.order.ui.OrderRequest(paymentMethod).apply {
            // The safe cast leaves the selected class null when the car class is not a UiCarClass.
            selectedCarClass = this@OrderDraftFactory.carClass as? UiCarClass
            startAddress = sourceAddress
            if (destinationAddress != null) {
                // A null destination leaves the route points as the request created them.
                intermediateAndFinishRoutePoints += destinationAddress
            }
            entrance = sourceAddress?.entrance ?: 0
            orderCommentForDriver = sourceAddress?.comment ?: ""
        }
    }

    private fun buildDeliveryOrder(
        sourceAddress: UIAddress?,
        destinationAddress: UIAddress?,
        paymentMethod: PaymentMethod
    ): DeliveryUIOrderRequest {
        return DeliveryUIOrderRequest(
            PlaceMapper.map(paymentMethod),
            sourceAddress,
            entrance = sourceAddress?.entrance ?: 0
        ).apply {
            startAddress = sourceAddress
            if (destinationAddress != null) {
                intermediateRoutePoints.add(destinationAddress)
            }
            // In delivery mode this cast always succeeds, since isDeliveryMode checked the same
            // type.
            carClass = this@OrderDraftFactory.carClass as? DeliveryUICarClass
            orderCommentForDriver = sourceAddress?.comment ?: ""
        }
    }

    private fun isDeliveryMode(): Boolean {
        return carClass is DeliveryUICarClass
    }
}
