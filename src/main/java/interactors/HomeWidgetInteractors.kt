package interactors

import address.Address2
import android.view.View
import app.address.UIAddress
import app.maps.HomeScreenState
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

/** Taps on the home widget shown while GPS is on. */
interface GpsInteractor {
    fun onFavoritePointSelected(item: DestinationPlaceItem)

    /** [position]: one-based row of the recent address. */
    fun onRecentAddressSelected(address: UIAddress, position: Int)

    fun onStartRoutePointClick(view: View)

    fun onEntranceClick(view: View, startRoutePoint: Address2)

    fun onDestinationClick(view: View)
}

/** Taps on the home widget shown while GPS is off. */
interface GpsDisabledInteractor {
    fun onDescriptionClick()

    fun onEnableGpsClick()

    fun onStartRouteClick(view: View, state: HomeScreenState)
}

/** Taps on the home widget shown when the pickup address is not known. */
interface InvalidAddressInteractor {
    fun onStartRoutePointClick(view: View, state: HomeScreenState)
}

/** Taps on the home widget shown when the rider is in another city. */
interface AnotherCityInteractor {
    fun onChangeCityClick()

    fun onStartRouteClick(view: View, state: HomeScreenState)
}
