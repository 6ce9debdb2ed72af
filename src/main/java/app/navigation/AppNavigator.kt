/*
 * Implements Navigator with no state of its own, forwarding each request to ActivityNavigator, a
 * started Intent or a fragment factory. Most methods pass their arguments straight through, and
 * the helper called is the one written in each body, so trace a screen by the body rather than by
 * the method name. Only three methods build something themselves: an intent for ChatActivity, a
 * FavoritesListFragment with arguments, and a map fragment.
 */
package app.navigation

import app.order4.OrderSystem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.address.UIAddress
import app.analytics3.ScreenNames
import ua.com.renritra.util.bundle.AboutScreen
import app.extras.IntentExtras
import app.extras.OrderBundleExtras
import app.intent.putBundle
import app.map.ui.MultipleOrdersListener
import privatix.PrivaTixMapFragmentKt as PrivaTixMapFragment
import favorites.FavoritesListFragment
import countrylist2.CountryCode
import ua.com.renritra.screen.chat.ChatActivity
import ua.com.renritra.flowcore.base.interactors.Navigator

@StabilityInferred(parameters = 0)
class AppNavigator : Navigator {

    /**
     * Delivery orders get the feedback dialog and every other order system gets the rating dialog,
     * both with the same listener.
     */
    override fun openOrderChat(activity: FragmentActivity, orderSystem: OrderSystem, listener: MultipleOrdersListener) {
        if (orderSystem == OrderSystem.DELIVERY) {
            ActivityNavigator.DialogNavigator.showFeedbackDialog(activity, listener)
        } else {
            ActivityNavigator.DialogNavigator.showRatingDialog(activity, listener)
        }
    }

    override fun openChatScreen(activity: FragmentActivity, bundle: Bundle) {
        // Starts ChatActivity from the given activity, carrying the caller's bundle on the intent.
        activity.startActivity(
            Intent(activity, ChatActivity::class.java).apply { putBundle(bundle) }
        )
    }

    /**
     * Returns a new fragment on each call; its arguments hold flag as the start-point route and
     * always the DELIVERY order system, whatever the caller needs.
     */
    override fun newChatFragment(flag: Boolean): FavoritesListFragment {
        return FavoritesListFragment().apply {
            arguments = Bundle().apply {
                IntentExtras.putStartPointRoute(this, flag)
                val orderSystem =  OrderSystem.DELIVERY
                OrderBundleExtras.putOrderSystem(this, orderSystem)
            }
        }
    }

    override fun startProductSelection(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        flag: Boolean,
        currentProduct: String,
        requestCode: Int,
        title: String
    ) {
        // All six arguments go unchanged, in the same order, to the city list opener.
        ActivityNavigator.openCityListForResult(
            activity,
            activityResultLauncher,
            flag,
            currentProduct,
            requestCode,
            title
        )

    }

    /**
     * Always opens the about service on its DISPATCHER screen, whatever flag holds.
     */
    override fun openSupportScreen(activity: Activity, flag: Boolean) {
        ActivityNavigator.openAboutService(activity, AboutScreen.DISPATCHER)
    }

    override fun openHelpScreen(activity: Activity) {
        ActivityNavigator.openServiceMenu(activity)
    }

    /**
     * Both flags pass in order to the map fragment's factory.
     */
    override fun createAddressScreen(address: UIAddress, flag: Boolean, flag1: Boolean): PrivaTixMapFragment {
        return PrivaTixMapFragment.newInstance(address, flag, flag1)
    }

    override fun showToast(requireContext: Context, msg: String) {
        ActivityNavigator.shareText(requireContext, msg)
    }

    override fun dialNumber(context: Context, number: String) {
        ActivityNavigator.dialPhone(context, number)
    }

    override fun openOrderHistory(activity: Activity) {
        ActivityNavigator.openNoInternet(activity)
    }

    override fun openUrl(context: Context, url: String) {
        ActivityNavigator.openUrlInBrowser(context, url)
    }

    override fun callPhone(context: Context, phone: String) {
        ActivityNavigator.sendSms(context, phone)
    }

    /**
     * ScreenNames may give null for a screen it does not know, and that becomes an empty string
     * here.
     */
    override fun getScreenName(screen: Any): String {
       return ScreenNames.getScreenName(screen).orEmpty()
    }

    /**
     * All six arguments, including the nullable uri, value and bundle, go unchanged to openMain.
     */
    override fun openUri(activity: Activity, flag: Boolean, uri: Uri?, value: String?, flag1: Boolean, bundle: Bundle?) {
        ActivityNavigator.openMain(activity, flag, uri, value, flag1, bundle)
    }

    /**
     * Unlike openSupportScreen, this lets the caller choose which about screen opens.
     */
    override fun openAboutScreen(activity: Activity, aboutScreen: AboutScreen) {
        ActivityNavigator.openAboutService(activity, aboutScreen)
    }

    /**
     * The three URLs pass in the same order to openUrlWithFallback.
     */
    override fun openStoreOrBrowser(context: Context, url: String, urlMarket: String, urlBrowser: String) {
        ActivityNavigator.openUrlWithFallback(context, url, urlMarket, urlBrowser)
    }

    override fun openLoginScreen(requireActivity: FragmentActivity) {
        ActivityNavigator.openInsurance(requireActivity)
    }

    /**
     * This method and the next two uid-taking methods forward the uid unchanged with the activity.
     */
    override fun openUserProfile(requireActivity: FragmentActivity, uid: String) {
        ActivityNavigator.openRouteChange(requireActivity, uid)
    }

    override fun openChatWithUser(requireActivity: FragmentActivity, uid: String) {
        ActivityNavigator.openPaymentTypeChange(requireActivity, uid)
    }

    override fun openSettings(activity: Activity) {
        ActivityNavigator.openDonation(activity)
    }

    override fun openOrderDetails(requireActivity: FragmentActivity, uid: String) {
        ActivityNavigator.openOrderOptionsChange(requireActivity, uid)
    }

    /**
     * The result comes directly from CountryCode.newInstance, with no handling here for an
     * unknown code.
     */
    override fun findCountryByDialCode(dialCode: String): CountryCode {
        return CountryCode.newInstance(dialCode)
    }
}
