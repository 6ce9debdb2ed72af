/*
 * Declares the navigation calls the order screens make. The screen-opening calls take the Context,
 * Activity or FragmentActivity they act from. newChatFragment, createAddressScreen, getScreenName
 * and findCountryByDialCode return values; every other method returns nothing. The profile,
 * user-chat and order-detail calls name their target by a uid string.
 */
package ua.com.renritra.flowcore.base.interactors

import app.order4.OrderSystem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.address.UIAddress
import ua.com.renritra.util.bundle.AboutScreen
import app.map.ui.MultipleOrdersListener
import privatix.PrivaTixMapFragmentKt as PrivaTixMapFragment
import favorites.FavoritesListFragment
import countrylist2.CountryCode

/**
 * What the order screens ask of the app's navigation: screens, dialogs, links and calls.
 */
interface Navigator {
    fun openOrderChat(activity: FragmentActivity, orderSystem: OrderSystem, listener: MultipleOrdersListener)
    fun openChatScreen(activity: FragmentActivity, bundle: Bundle)
    fun newChatFragment(flag: Boolean): FavoritesListFragment
    /**
     * Takes both an ActivityResultLauncher and an Int requestCode, plus the current product and a
     * title as strings.
     */
    fun startProductSelection( activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>, flag: Boolean, currentProduct: String, requestCode: Int, title: String)
    fun openSupportScreen(activity: Activity, flag: Boolean)
    fun openHelpScreen(activity: Activity)
    fun createAddressScreen(address: UIAddress, flag: Boolean, flag1: Boolean): PrivaTixMapFragment
    fun showToast(requireContext: Context, msg: String)
    fun dialNumber(context: Context, number: String)
    fun openOrderHistory(activity: Activity)
    fun openUrl(context: Context, url: String)
    fun callPhone(context: Context, phone: String)
    fun getScreenName(screen: Any): String
    /**
     * uri, value and bundle are nullable, so callers may pass any of them as null.
     */
    fun openUri(activity: Activity, flag: Boolean, uri: Uri?, value: String?, flag1: Boolean, bundle: Bundle?)
    fun openAboutScreen(activity: Activity, aboutScreen: AboutScreen)
    /**
     * Takes three URLs: url, a store one and a browser one.
     */
    fun openStoreOrBrowser(context: Context, url: String, urlMarket: String, urlBrowser: String)
    fun openLoginScreen(requireActivity: FragmentActivity)
    fun openUserProfile(requireActivity: FragmentActivity, uid: String)
    fun openChatWithUser(requireActivity: FragmentActivity, uid: String)
    fun openSettings(activity: Activity)
    fun openOrderDetails(requireActivity: FragmentActivity, uid: String)
    /**
     * The return type is non-null, so an implementation must return a CountryCode or throw when no
     * country matches the dial code.
     */
    fun findCountryByDialCode(dialCode: String): CountryCode
}
