package listeners

import app.delivery.selection.DeliverySelectedAddress

/**
 * Told when the rider confirms the delivery address on the autocomplete screen.
 */
interface DeliveryAddressListener {

    fun onDeliveryAddressConfirmed(deliveryAddress: DeliverySelectedAddress)
}
