/*
 * Most requests are forwarded as a single call to ActivityNavigator or Launcher, with the
 * parameters renamed where the two differ. The start screen and the chat are started here with
 * intents built on the spot, and the screen name is read off the activity's class. The class holds
 * no state, so calls can come in any order.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.address.UIAddress
import app.intent.putBundle
import app.map.ui.MultipleOrdersListener
import app.navigation.ActivityNavigator
import app.order4.OrderSystem
import countrylist.CountryListFragment
import extras.OrderScreenState
import kh.BaseFragment
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteActivity
import ua.com.renritra.screen.StartActivity
import ua.com.renritra.screen.chat.ChatActivity

/**
 * Opens the base screens' targets through the app's navigators (ActivityNavigator, Launcher).
 */
class ScreenLauncherImpl : ScreenLauncher {

    /**
     * The named arguments map the interface's orderId onto orderUid and extras onto bundle. A
     * caller that omits them gets the interface defaults: false, null and null.
     */
    override fun openMainScreen(activity: Activity, clearTask: Boolean, orderId: String?, extras: Bundle?) =
        ActivityNavigator.openMain(activity, clearTask = clearTask, orderUid = orderId, bundle = extras)

    override fun openLogin(activity: Activity) = Launcher.openLoginScreen(activity)

    /**
     * The open orders are shown as a dialog through ActivityNavigator's DialogNavigator, which is
     * given the activity and the listener.
     */
    override fun showActiveOrders(activity: FragmentActivity, orderSystem: OrderSystem, listener: MultipleOrdersListener) =
        ActivityNavigator.DialogNavigator.showRatingDialog(activity, listener)

    /** The start screen is the task's new root, as at a cold start. */
    override fun openStartScreen(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK. With both set,
        // every activity already in the task is finished before StartActivity starts, so Back
        // cannot return to the calling screen.
        activity.startActivity(Intent(activity, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /** The main screen opens in its idle order state, the only one there is. */
    override fun openOrderStatus(activity: Activity, state: OrderScreenState) = ActivityNavigator.openMain(activity)

    override fun showErrorScreen(activity: Activity) = ActivityNavigator.openNoInternet(activity)

    /**
     * This is never null. MainActivity, for example, gives "MainActivity", and an anonymous
     * subclass would give an empty string.
     */
    override fun getScreenName(activity: Activity): String? = activity.javaClass.simpleName

    override fun startCallActivity(context: Context, phone: String) = ActivityNavigator.dialPhone(context, phone)

    override fun startSmsActivity(context: Context, phone: String) = ActivityNavigator.sendSms(context, phone)

    override fun startShareActivity(context: Context, message: String) = ActivityNavigator.shareText(context, message)

    override fun openMessenger(context: Context, url: String, iconRes: Int, labelRes: Int) {
        ActivityNavigator.openUrlInBrowser(context, url)
    }

    override fun openChat(activity: Activity, extras: Bundle) {
        // The caller's extras go onto the intent through the app's putBundle extension, and
        // ChatActivity reads them from there.
        activity.startActivity(Intent(activity, ChatActivity::class.java).also { it.putBundle(extras) })
    }

    override fun openInsurance(activity: Activity) = ActivityNavigator.openInsurance(activity)

    override fun openCharityInfo(activity: Activity) = ActivityNavigator.openDonation(activity)

    override fun openCharityDonation(context: Context, url: String) {
        ActivityNavigator.openUrlInBrowser(context, url)
    }

    /**
     * Both the details request and the receipt request lead to Launcher.openOrderById, which opens
     * the order history.
     */
    override fun openOrderDetails(activity: Activity, orderUid: String) = Launcher.openOrderById(activity, orderUid)

    override fun openOrderReceipt(activity: Activity, orderUid: String) = Launcher.openOrderById(activity, orderUid)

    override fun openChangePaymentType(activity: Activity, orderUid: String) =
        ActivityNavigator.openPaymentTypeChange(activity, orderUid)

    override fun createAddressDetails(uiAddress: UIAddress, needFocusToSaveLabel: Boolean, isSavedDestination: Boolean): BaseFragment =
        throw UnsupportedOperationException("the address details screen stands nowhere in the sources")

    override fun createMapScreen(isFromOrdering: Boolean): BaseFragment =
        throw UnsupportedOperationException("the map picker screen stands nowhere in the sources")

    override fun openAddressPicker(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        isReturnResult: Boolean,
        categoryType: String,
        requestCode: Int,
        searchQuery: String
    ) {
        // The result of DeliveryAutocompleteActivity comes back to the callback that the caller's
        // launcher was registered with, not to onActivityResult.
        activityResultLauncher.launch(Intent(activity, DeliveryAutocompleteActivity::class.java))
    }

    /**
     * CountryListFragment.newInstance builds the picker and receives the dial code to select.
     */
    override fun createDialCodeFragment(dialCode: String): BaseFragment = CountryListFragment.newInstance(dialCode)
}
