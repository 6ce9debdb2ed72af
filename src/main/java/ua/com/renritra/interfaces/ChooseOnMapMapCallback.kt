/*
 * Declares one callback that receives a chosen UIAddress and whether it is the start point.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.UIAddress

interface ChooseOnMapMapCallback {
    fun onAddressSelected(address: UIAddress, isStartPoint: Boolean)
}
