package listeners

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.address.UIAddress

/**
 * The address picker: an address picked on it comes back through [onAddressPicked];
 * [launchAddressPicker] opens it with its result going to the given launcher.
 */
interface AddressPickerListener {

    fun onAddressPicked(address: UIAddress, addAddressFlow: Boolean)

    fun launchAddressPicker(title: String, requestCode: Int, activityResultLauncher: ActivityResultLauncher<Intent>)
}
