/*
 * Opens the delivery host screen from an activity. open bundles the open mode and the optional
 * pick-up and drop-off addresses into a DeliverySelectedAddress, and launchHost stores that in the
 * intent before starting the activity.
 */
package app.ui.cells

import android.app.Activity
import android.content.Intent
import app.address.UIAddress
import app.delivery.selection.DeliverySelectedAddress
import ua.com.renritra.models.AutocompleteSelectAddressMode
import extensions.putDeliveryAddress
import ua.com.renritra.delivery.presentation.DeliveryHostActivity

object DeliveryHostNavigator {
    private fun launchHost(activity: Activity, deliverySelectedAddress: DeliverySelectedAddress) {
        val intent = Intent(activity, DeliveryHostActivity::class.java)

        intent.putDeliveryAddress(deliverySelectedAddress)

        activity.startActivity(intent)
    }

    fun open(activity: Activity, openMode: AutocompleteSelectAddressMode, pickUpAddress: UIAddress?, dropOffAddress: UIAddress?) {
        launchHost(activity, DeliverySelectedAddress(openMode, pickUpAddress, dropOffAddress))
    }
}
