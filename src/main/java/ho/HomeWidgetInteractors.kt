package ho

import address.Address2
import android.view.View
import app.address.UIAddress
import ff.GpsState
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

/** Taps on the superapp home widget shown while GPS is on, and on the sheet's head. */
interface GpsEnabledInteractor {
    fun onFavoritePointClick(point: DestinationPlaceItem)

    fun onRecentAddressClick(address: UIAddress)

    fun onStartRoutePointClick(view: View)

    /** The entrance block of the pickup cell. */
    fun onStartRoutePointRightBlockClick(view: View, startRoutePoint: Address2)

    fun onFinishRoutePointClick(view: View)

    fun onLocationButtonClick()

    fun onPromoCodeClick()
}

/** Taps on the superapp home widget shown while GPS is off or not permitted. */
interface GpsDisabledInteractor {
    fun onGpsDescriptionClick()

    fun onEnableGpsClick()

    /** [state]: the widget the tap came from. */
    fun onStartRoutePointClick(view: View, state: GpsState)
}

/** Taps on the superapp home widget shown when the pickup address is not known. */
interface InvalidAddressInteractor {
    fun onStartRoutePointClick(view: View, state: GpsState)
}
