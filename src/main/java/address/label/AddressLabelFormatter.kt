/*
 * Picks a fixed label string for an address, checking the geocoded flag before the place-object
 * flag.
 */
package address.label

import app.address.UIAddress

object AddressLabelFormatter {

    fun labelOf(address: UIAddress) = when {
        address.isGeocoded -> "Google"
        address.isPlaceObject -> "Object"
        else -> "Address"
    }
}
