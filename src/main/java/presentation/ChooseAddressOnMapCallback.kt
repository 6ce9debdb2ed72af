package presentation

import app.address.UIAddress

/**
 * Implemented by the activity that hosts the map picker: told the address the rider chose and
 * whether it is the start point.
 */
interface ChooseAddressOnMapCallback {
    fun onAddressChosen(address: UIAddress, isStartPoint: Boolean)
}
