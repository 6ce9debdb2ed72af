/*
 * Lets the main screen read the home screen's state and hand it the pin-selected restricted pickup
 * sector, that sector's callback, and the chosen car class.
 */
package homescreen

import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.maps.HomeScreenState
import callbacks.RestrictedPickupCallback
import ua.com.renritra.domain.models.order.create.CarClass

/** The home screen as the main screen drives it: its sheet's state, restricted pickup, menu. */
interface HomeScreenCallback {
    fun getCurrentState(): HomeScreenState

    fun setRestrictedPickupSector(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    )

    fun setRestrictedPickupCallback(restrictedPickupPointCallback: RestrictedPickupCallback)

    fun setMenuVisibilityFor(selectedCarClass: CarClass)

    /**
     * Called with the bottom sheet's top and offset, plus whether it has settled and whether it is
     * being dragged.
     */
    fun onBottomSheetOffsetChanged(top: Int, offset: Int, isSettled: Boolean, isDragging: Boolean)

    fun trackEvent(event: String)
}
