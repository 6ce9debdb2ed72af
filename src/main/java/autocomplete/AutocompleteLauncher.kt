/*
 * Starts the screens and dialogs used while filling in an order: a system contact picker for phone
 * numbers, the delivery autocomplete activity seeded with either an address or a role, and two
 * dialog fragments. Activity results return through the ActivityResultLauncher the caller passes
 * in.
 */
package autocomplete

import listener.OrderActionsListener
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.delivery.DeliveryRole
import app.delivery.selection.DeliverySelectedAddress
import dialog.ChoiceDialogFragment
import dialog.InfoDialogFragment
import extensions.putDeliveryAddress
import extensions.putDeliveryRole
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteActivity

object AutocompleteLauncher {
    /**
     * Restricting the pick intent's type to phone entries makes the picker return a phone data row
     * rather than a whole contact.
     */
    fun launchPhonePicker(
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        activityResultLauncher.launch(intent)
    }

    /**
     * Both autocomplete launchers open the same activity and differ only in the extra they attach,
     * under the keys that getDeliveryAddress and getDeliveryRole read back.
     */
    fun launchAddressAutocomplete(
        activity: Activity,
        deliveryAddress: DeliverySelectedAddress,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(activity, DeliveryAutocompleteActivity::class.java)
        intent.putDeliveryAddress(deliveryAddress)
        activityResultLauncher.launch(intent)
    }

    fun launchDeliveryAutocomplete(
        activity: Activity,
        deliveryRole: DeliveryRole,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(activity, DeliveryAutocompleteActivity::class.java)
        intent.putDeliveryRole(deliveryRole)
        activityResultLauncher.launch(intent)
    }

    object PickerDialogLauncher {
        /**
         * The listener is set before show, so the dialog has it when it first appears.
         */
        fun showListenerDialog(activity: FragmentActivity, listener: OrderActionsListener) {
            ChoiceDialogFragment
                .create()
                .apply {
                    setCallback(listener)
                }
                .show(activity.supportFragmentManager, null)
        }

        fun showPickerDialog(activity: FragmentActivity) {
            InfoDialogFragment
                .create()
                .show(activity.supportFragmentManager, null)
        }
    }
}
