package callbacks

import address.Address2
import android.view.View
import app.maps.HomeScreenState

/** The home screen's pickup cell: tapped, its entrance block tapped, or tapped in a given state. */
interface PickUpCallback {
    fun onPickUpClick(view: View)

    fun onEntranceClick(view: View, startRoutePoint: Address2)

    fun onPickUpFieldClick(view: View, state: HomeScreenState)
}
