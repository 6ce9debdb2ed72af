package navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.map.ui.MultipleOrdersListener
import app.order4.OrderSystem
import extras.OrderScreenState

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
}
