package callbacks

import android.view.View
import app.address.UIAddress
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

/** The home screen's destination cell, its recent addresses and its favourite places. */
interface DestinationCallback {
    fun onDropOffClick(view: View)

    /** [position]: one-based row of the recent address. */
    fun onRecentAddressClick(recent: UIAddress, position: Int)

    fun onDestinationPlaceClick(item: DestinationPlaceItem)
}
