package addressflow

import app.address.UIAddress

/**
 * Told the address the rider settled on; returnResultToMap says whether it goes back to the map.
 */
interface AddressSelectionListener {
    fun onAddressSelected(address: UIAddress, returnResultToMap: Boolean)
}
