package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.address.UIAddress
import app.map.ui.MultipleOrdersListener
import app.order4.OrderSystem
import extras.OrderScreenState
import kh.BaseFragment

/**
 * Opens the app's screens from the base screens (sign-in, main, order status, error).
 */
interface ScreenLauncher {

    fun openMainScreen(activity: Activity, clearTask: Boolean = false, orderId: String? = null, extras: Bundle? = null)

    fun openLogin(activity: Activity)

    /** Shows the rider's open orders of the given system before a new one is created. */
    fun showActiveOrders(activity: FragmentActivity, orderSystem: OrderSystem, listener: MultipleOrdersListener)

    fun openStartScreen(activity: Activity)

    fun openOrderStatus(activity: Activity, state: OrderScreenState)

    fun showErrorScreen(activity: Activity)

    /** The analytics name of the screen, or null for a screen that is not tracked. */
    fun getScreenName(activity: Activity): String?

    fun startCallActivity(context: Context, phone: String)

    fun startSmsActivity(context: Context, phone: String)

    fun startShareActivity(context: Context, message: String)

    fun openMessenger(context: Context, url: String, iconRes: Int, labelRes: Int)

    fun openChat(activity: Activity, extras: Bundle)

    fun openInsurance(activity: Activity)

    fun openCharityInfo(activity: Activity)

    fun openCharityDonation(context: Context, url: String)

    fun openOrderDetails(activity: Activity, orderUid: String)

    fun openOrderReceipt(activity: Activity, orderUid: String)

    fun openChangePaymentType(activity: Activity, orderUid: String)

    /** The details screen of an address: a new one to save under a label, or one already saved. */
    fun createAddressDetails(uiAddress: UIAddress, needFocusToSaveLabel: Boolean, isSavedDestination: Boolean): BaseFragment

    /** The map screen to pick a point on. */
    fun createMapScreen(isFromOrdering: Boolean): BaseFragment

    /** Opens the address picker; the picked address comes back through activityResultLauncher. */
    fun openAddressPicker(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        isReturnResult: Boolean,
        categoryType: String,
        requestCode: Int,
        searchQuery: String
    )

    /** The country dial code picker, with dialCode selected. */
    fun createDialCodeFragment(dialCode: String): BaseFragment
}
