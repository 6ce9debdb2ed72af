package navigation

import app.delivery.DeliveryRole
import app.delivery.host.HostListener
import app.delivery.selection.DeliverySelectedAddress

/**
 * Choices made on the delivery start and info screens that the hosting activity turns into the
 * address autocomplete; an address picked on a delivery screen comes through [HostListener].
 */
interface DeliverySelectionListener : HostListener {

    fun onInfoAddressSelected(selectedAddress: DeliverySelectedAddress)

    fun onRoleSelected(role: DeliveryRole)
}
