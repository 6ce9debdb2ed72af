/*
 * Hosts the delivery address search flow and routes its callbacks to screens. At start it shows
 * the autocomplete fragment for the address and role taken from the launching intent. Saved, new,
 * map and detail screens then open in the main content container. A chosen address goes back to
 * the calling fragment as a fragment result. A confirmed DeliverySelectedAddress ends the activity
 * with RESULT_OK.
 */
package ua.com.renritra.delivery.presentation.screen.flow.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.address.UIAddress
import app.delivery.selection.DeliverySelectedAddress
import app.notice.PushConditionerCost
import resources.R
import app.ui.hideKeyboard
import delivery.autocomplete.AddAddressFragment
import delivery.autocomplete.DeliveryAutocompleteFragment
import extensions.getDeliveryAddress
import extensions.getDeliveryRole
import extensions.putDeliveryAddress
import listeners.AddressPickerListener
import listeners.DeliveryAddressListener
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.evrivel.base.BaseActivity
import search.AutocompleteListener
import fragments.showFragment

class DeliveryAutocompleteActivity : BaseActivity(R.layout.delivery_autocomplete),
    AutocompleteListener, AddressPickerListener, DeliveryAddressListener {

    /**
     * Appends the conditioner-cost push type to the notification types inherited from the base
     * activity.
     */
    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>>
        get() = super.notificationTypes.plus(listOf(PushConditionerCost::class.java))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the base onCreate has already finished the activity, returning here keeps the
        // fragment from being added to a closing screen.
        if (isFinishing) {
            return
        }

        supportActionBar?.hide()

        showAutocompleteFragment()
    }

    override fun onAddressSelected(address: UIAddress) {
        returnSelectedAddress(address)
    }

    override fun showSavedAddress(uiAddress: UIAddress) {
        startModalFragment(
            R.id.mainContentLayout,
            screenLauncher.createAddressDetails(uiAddress, needFocusToSaveLabel = false, isSavedDestination = true),
            false
        )
    }

    /**
     * Tagged so that onAddressPicked can find this fragment later and hand it the picked address.
     */
    override fun showAddAddressScreen(query: String) {
        supportFragmentManager.showFragment(
            fragment = AddAddressFragment.newInstance(query),
            containerId = R.id.mainContentLayout,
            backStackTag = "ADD_ADDRESS_TAG",
            sharedElements = true
        )
    }

    override fun showMapScreen() {
        startModalFragment(
            R.id.mainContentLayout,
            screenLauncher.createMapScreen(isFromOrdering = false)
        )
    }

    override fun showAddressDetails(uiAddress: UIAddress) {
        startModalFragment(
            R.id.mainContentLayout,
            screenLauncher.createAddressDetails(uiAddress, needFocusToSaveLabel = true, isSavedDestination = false)
        )
    }

    /**
     * If the add-address screen is on the stack, the top screen is popped and the address is
     * written into that fragment. Otherwise the address is marked as chosen on the map and
     * returned through the fragment result.
     */
    override fun onAddressPicked(address: UIAddress, addAddressFlow: Boolean) {
        val addAddressFragment = supportFragmentManager.findFragmentByTag("ADD_ADDRESS_TAG") as? AddAddressFragment
        if (addAddressFragment != null) {
            onBackPressed()
            addAddressFragment.setAddress(address)
        } else {
            returnSelectedAddress(
                with(UIAddress) { address.useAroundTownAddressType(UIAddress.AddressType.CHOOSE_ON_MAP_ADDRESS_TYPE) }
            )
        }
    }

    override fun onDeliveryAddressConfirmed(deliveryAddress: DeliverySelectedAddress) {
        setResultAndFinish(deliveryAddress)
    }

    /**
     * Opens the address picker in the delivery category through the given launcher, with title as
     * the search query and the result returned to the caller.
     */
    override fun launchAddressPicker(
        title: String,
        requestCode: Int,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        screenLauncher.openAddressPicker(
            this,
            activityResultLauncher,
            isReturnResult = true,
            categoryType = "delivery",
            requestCode = requestCode,
            searchQuery = title
        )
    }

    /**
     * Pops the top screen first, then posts the address under the autocomplete result key for
     * whichever fragment listens on it.
     */
    private fun returnSelectedAddress(selectedAddress: UIAddress) {
        onBackPressed()
        publishAddressResult(selectedAddress)
    }

    /**
     * Hides the keyboard, packs the delivery address into the result intent and ends the activity
     * with RESULT_OK.
     */
    private fun setResultAndFinish(deliveryAddress: DeliverySelectedAddress) {
        hideKeyboard()
        val result = Intent().putDeliveryAddress(deliveryAddress)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun publishAddressResult(selectedAddress: UIAddress) {
        // These keys must match the ones the receiving fragment uses, or the address is never
        // delivered.
        val resultData = bundleOf("DELIVERY_ADDRESS" to selectedAddress)
        supportFragmentManager.setFragmentResult("DELIVERY_AUTOCOMPLETE_KEY", resultData)
    }

    /**
     * Added without a back stack entry, so it stays as the base screen and the add-address and
     * detail screens stack above it.
     */
    private fun showAutocompleteFragment() {
        val deliveryAddress = intent.getDeliveryAddress()
        supportFragmentManager.showFragment(
            fragment = DeliveryAutocompleteFragment.newInstance(
                deliveryAddress,
                intent.getDeliveryRole()
            ),
            containerId = R.id.mainContentLayout,
            addToBackStack = false
        )
    }
}
