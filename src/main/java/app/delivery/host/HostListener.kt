package app.delivery.host

import app.delivery.selection.DeliverySelectedAddress

/**
 * The activity hosting the delivery screens: a screen hands it the pick-up and drop-off addresses
 * the rider chose (DeliveryArgsFragment.selectAddress).
 */
interface HostListener {
    fun onAddressSelected(selectedAddress: DeliverySelectedAddress)
}
