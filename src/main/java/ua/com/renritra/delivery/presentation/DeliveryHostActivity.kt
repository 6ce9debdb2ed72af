/*
 * Hosts the delivery ordering flow: address pickers and a details screen inside one fragment
 * container. On a fresh start it either opens the address picker to edit an incoming address or
 * shows the start screen. Picking a role stores it in the view model and opens the picker. The
 * picker's result opens the details screen, which is tagged so later results and dial codes can be
 * routed back to it. Three result launchers separate the create, edit and details-edit flows, and
 * the window's decor fitting is switched while the modal dial code screen is shown.
 */
package ua.com.renritra.delivery.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import autocomplete.AutocompleteLauncher
import ui.base2.ViewModelActivity
import delivery.info.ui.DeliveryInfoFragment
import app.chat.party.DeliveryInfo
import delivery.start.DeliveryStartFragment
import dialcode.DialCodeListener
import extensions.getDeliveryAddress
import extensions.putDeliveryInfo
import app.delivery.DeliveryRole
import navigation.DeliverySelectionListener
import navigation.FlowNavigator
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.delivery.selection.DeliverySelectedAddress
import app.delivery.selection.DeliveryUICarClass
import app.order.text.carClass
import app.order.text.putCarClass
import fragments.showFragment

class DeliveryHostActivity
    : ViewModelActivity<DeliveryHostViewModel>(LayoutIds.deliveryHost),
    FlowNavigator, DeliverySelectionListener, DialCodeListener {

    // Result of re-picking an address from the details screen; it is handed back to that screen
    // and the activity stays open.
    private val editInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onInfoEditAutocompleteResult(it)
    }
    // Result of editing an incoming address; it is applied to the order session and the activity
    // then finishes.
    private val editAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEditAutocompleteResult(it)
    }
    // Shared by role selection and plain address selection; a successful result opens the details
    // screen, and a cancel ends the whole create flow.
    private val autocompleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCreateOrderFlowResult(it)
    }

    override fun provideViewModelClass(): Class<DeliveryHostViewModel> {
        return DeliveryHostViewModel::class.java
    }

    override fun openDialCodeSelection(dialCode: String) {
        // Lets the modal dial code screen fit inside the system bars; the else branch of
        // onBackPressed and onCreate set fitting back to false.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        startModalFragment(
            IdResources.fragmentContainer,
            screenLauncher.createDialCodeFragment(dialCode),
            false
        )
    }

    override fun onDialCodeSelected(dialCode: String) {
        (supportFragmentManager.findFragmentByTag(
            DELIVERY_INFO_TAG
        ) as? DeliveryInfoFragment)?.onDialCodeSelected(dialCode)
        // Runs the back handling below: unless the details screen is the top fragment, fitting is
        // reset and the default back handling runs.
        onBackPressed()
    }

    override fun finishWithResult(car: DeliveryUICarClass?, info: DeliveryInfo?) {
        // A result is set only when both values exist; otherwise the activity closes with no
        // result set.
        if (car != null && info != null) {
            val intent = Intent().putCarClass(car).putDeliveryInfo(info)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(IdResources.fragmentContainer)
        // With the details screen on top, back is passed to its onCloseRequested instead of
        // popping the stack, so that screen decides whether to close.
        if (fragment is DeliveryInfoFragment) {
            (supportFragmentManager.findFragmentByTag(
                DELIVERY_INFO_TAG
            ) as? DeliveryInfoFragment)?.onCloseRequested()
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            super.onBackPressed()
        }
    }

    override fun onInfoAddressSelected(selectedAddress: DeliverySelectedAddress) {
        launchEditInfo(selectedAddress)
    }

    override fun onAddressSelected(selectedAddress: DeliverySelectedAddress) {
        launchAddressSelection(selectedAddress)
    }

    override fun onRoleSelected(role: DeliveryRole) {
        // The role is stored before the picker opens so openDeliveryInfo can read it when the
        // result arrives.
        viewModel.setDeliveryRole(role)
        launchRoleSelection(role)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout is drawn edge to edge from the start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragments, and launching again would repeat the flow.
        if (savedInstanceState == null) {
            val deliveryAddress = intent.getDeliveryAddress()
            // An address with an open mode means an existing address is being edited; anything
            // else, including no address, starts a new order.
            if (deliveryAddress?.openMode != null) {
                launchEditAddress(deliveryAddress)
            } else {
                showCreateOrderFragment()
            }
        }
    }

    private fun showCreateOrderFragment() {
        supportFragmentManager.showFragment(
            DeliveryStartFragment(),
            IdResources.fragmentContainer,
            addToBackStack = false
        )
    }

    private fun launchRoleSelection(role: DeliveryRole) {
        AutocompleteLauncher.launchDeliveryAutocomplete(
            this,
            role,
            autocompleteLauncher
        )
    }

    private fun launchEditAddress(deliveryAddress: DeliverySelectedAddress) {
        AutocompleteLauncher.launchAddressAutocomplete(this, deliveryAddress, editAddressLauncher)
    }

    private fun launchEditInfo(deliveryAddress: DeliverySelectedAddress) {
        AutocompleteLauncher.launchAddressAutocomplete(this, deliveryAddress, editInfoLauncher)
    }

    private fun launchAddressSelection(deliveryAddress: DeliverySelectedAddress) {
        AutocompleteLauncher.launchAddressAutocomplete(this, deliveryAddress, autocompleteLauncher)
    }

    private fun openDeliveryInfo(deliveryAddress: DeliverySelectedAddress) {
        // With no car class in the launching intent, the details screen is not shown at all.
        intent.carClass?.let {
            val role = viewModel.getDeliveryRole()
            supportFragmentManager.showFragment(
                DeliveryInfoFragment.newInstance(it, role, deliveryAddress),
                IdResources.fragmentContainer,
                tag = DELIVERY_INFO_TAG,
                setSelection = true
            )
        }
    }

    private fun onCreateOrderFlowResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> handleAutocompleteResult(result)
            // Other result codes are ignored and the current screen stays.
            Activity.RESULT_CANCELED -> finishCreateOrderFlow()
        }
    }

    private fun onEditAutocompleteResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> handleEditAutocompleteResult(result)
            // Cancelling an edit closes the activity without touching the order session.
            Activity.RESULT_CANCELED -> finish()
        }
    }

    // Only success is handled, so a cancel leaves the details screen unchanged.
    private fun onInfoEditAutocompleteResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> handleInfoEditAutocompleteResult(result)
        }
    }

    private fun handleInfoEditAutocompleteResult(result: ActivityResult) {
        result.data?.getDeliveryAddress()?.let { deliveryAddress ->
            (supportFragmentManager.findFragmentByTag(
                DELIVERY_INFO_TAG
            ) as? DeliveryInfoFragment)?.onAddressSelected(deliveryAddress)
        }
    }

    private fun handleEditAutocompleteResult(result: ActivityResult) {
        result.data?.getDeliveryAddress()?.let {
            viewModel.applyAddresses(it)
        }
        // Finishes even when the result carries no address, in which case nothing is applied.
        finish()
    }

    private fun finishCreateOrderFlow() {
        // The order session is closed before finishing, so a cancelled creation leaves no session
        // behind.
        resetCreateOrder()
        finish()
    }

    private fun handleAutocompleteResult(result: ActivityResult) {
        result.data?.getDeliveryAddress()?.let { deliveryAddress ->
            openDeliveryInfo(deliveryAddress)
        }
    }

    private fun resetCreateOrder() {
        viewModel.clearOrder()
    }

    companion object {
        const val DELIVERY_INFO_TAG = "DELIVERY_INFO_TAG"
    }
}
