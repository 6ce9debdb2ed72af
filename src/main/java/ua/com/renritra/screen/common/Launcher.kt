/*
 * Gathers, in one stateless object, the code that opens the app's screens and outside apps (mail,
 * browser, dialer, SMS, share sheet, card scanner), shows its dialog fragments, and registers its
 * broadcast receivers. Most methods follow the same path: build an explicit or implicit Intent,
 * attach typed arguments through the bundle/intent extension setters, and start it. Some calls add
 * a scene transition, and some start for a result using the request codes declared at the top.
 * Calls that target apps that may be missing catch ActivityNotFoundException, then show a toast or
 * fall back to another target. The nested objects split out dialogs, receiver registration and
 * service control, and keep the same Context-in, side-effect-out style.
 */
package ua.com.renritra.screen.common

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import doublecancel.DoubleCancelDialogListener

import io.card.payment.CardIOActivity

import java.util.Date

import ua.com.renritra.R
import ua.com.renritra.broadcast.ConnectionStateBroadcastReceiver
import ua.com.renritra.broadcast.SmsBroadcastReceiver
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.interfaces.OnConfirmActionListener
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.interfaces.OnSendTripReportDialogListener
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.models.orderdetails.UIOrderDetails
import app.order.ui2.Vehicle as UIVehicle
import app.order.ui2.Driver as UiDriver
import ua.com.renritra.screen.activeorder.HoldInfoDialog
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.screen.auth.corporate.AuthWrapperActivity
import ua.com.renritra.screen.auth.corporate.EnterCorporateAccountActivity
import ua.com.renritra.screen.debug.DebugActivity
import ua.com.renritra.screen.debug.DebugUrlType
import ua.com.renritra.screen.debug.service.ServiceMenuActivity
import ua.com.renritra.screen.feedback.RenteDexActivity
import ua.com.renritra.screen.feedback.FeedbackActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.citylist.CityListActivity
import ua.com.renritra.screen.flow.countrylist.CountryListActivity
import ua.com.renritra.screen.flow.delivery.RideHailingDeliveryActivity
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsActivity
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsHostActivity
import ua.com.renritra.screen.flow.plannedtrip.PlannedTripActivity
import ua.com.renritra.screen.flow.pool.PoolChecklistActivity
import ua.com.renritra.screen.flow.evvaria.EvvaRiaActivity
import ua.com.renritra.screen.info.WizardActivity
import ua.com.renritra.screen.nointernet.NoInternetActivity
import ua.com.renritra.screen.orderdetails.ReportAccidentDialog
import ua.com.renritra.screen.orderdetails.TripReportDialog
import ua.com.renritra.screen.payment.addcard.AddCardActivity
import ua.com.renritra.screen.payment.addcard.cardio.RemoteConfigPaymentsDialog
import ua.com.renritra.screen.payment.addpromo.AddPromoActivity
import ua.com.renritra.screen.payment.debt.DebtActivity
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListActivity
import ua.com.renritra.screen.profile.DriverProfileActivity
import ua.com.renritra.screen.promo.PromoActivity
import ua.com.renritra.screen.registerdriver.RegisterDriverActivity
import ua.com.renritra.screen.sidebar.aboutservice.AboutServiceActivity
import ua.com.renritra.screen.sidebar.aboutservice.webview.WebViewActivity
import ua.com.renritra.screen.sidebar.favorites.FavoritesActivity
import ua.com.renritra.screen.sidebar.favorites.RemoveFavoriteDialog
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteActivity
import ua.com.renritra.screen.sidebar.history.LaunchScreen
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.screen.sidebar.settings.SettingsActivity
import ua.com.renritra.screen.sidebar.wallet.RemoveCardDialog
import ua.com.renritra.screen.sidebar.wallet.WalletActivity
import app.navigation.ActivityNavigator
import ua.com.renritra.screen.sidebar.whatsnew.WhatsNewActivity
import ua.com.renritra.service.notification.MessagingService
import ua.com.renritra.util.startActivityWithAnimation
import ua.com.renritra.util.startActivityWithAnimationForResult
import ua.com.renritra.util.getDriverRegisterLink
import ua.com.renritra.util.getShareContent
import ua.com.renritra.util.bundle.AboutScreen
import ua.com.renritra.util.bundle.OrderOptionsScreen
import ua.com.renritra.util.bundle.setArgs
import ua.com.renritra.util.bundle.setOrderDetailsLaunchScreen
import ua.com.renritra.util.bundle.setOrderPrice
import ua.com.renritra.util.bundle.setOrderRequest
import ua.com.renritra.util.bundle.setOrderTime
import ua.com.renritra.util.bundle.setRider
import ua.com.renritra.util.bundle.setAboutScreen
import ua.com.renritra.util.bundle.setCarClass
import ua.com.renritra.util.bundle.setIsDebug
import ua.com.renritra.util.bundle.setOrderOptionScreen
import ua.com.renritra.util.bundle.setOrderComment
import ua.com.renritra.util.bundle.setOrderOptions
import ua.com.renritra.util.bundle.setFavorite
import ua.com.renritra.util.bundle.setPlaceElias
import ua.com.renritra.util.bundle.setDebugUrlType
import ua.com.renritra.util.bundle.setOrderUid
import ua.com.renritra.util.bundle.setIsCityChangedByUser
import ua.com.renritra.util.bundle.setPromoId
import ua.com.renritra.util.bundle.argumentsForWizard
import app.intent.putDriver as setDriver
import app.intent.putVehicle as setVehicle
import ua.com.renritra.util.bundle.setProductType
import ua.com.renritra.util.bundle.setFeedbackId
import ua.com.renritra.util.bundle.setSelection
import ua.com.renritra.util.sendFeedbackIntent
import ua.com.renritra.util.sendFeedbackIntentWithUserData
import ua.com.renritra.util.callIntent
import ua.com.renritra.util.smsIntent
import ua.com.renritra.util.shareIntent
import ua.com.renritra.view.SupportView

/**
 * Holds no state, so every method can be called from any screen; everything a launched screen
 * needs travels in the Intent, its Bundle or the dialog arguments.
 */
@Suppress("TooManyFunctions")
object Launcher {

    /**
     * Request codes are matched by callers in onActivityResult. ADD_FAVORITE_FROM_MAIN_SCREEN is
     * used by both showFavoritesActivity and startAddFavoriteActivity, and MULTI_LOGIN by both
     * showAuthWrapperActivity and showEnterCorporateAccountActivity, so a result handler cannot
     * tell those pairs apart by code alone.
     */
    const val PICK_CONTACT_REQUEST_CODE = 3
    const val REPEAT_BACK_TRIP_REQUEST_CODE = 6
    const val ADD_FAVORITE_FROM_MAIN_SCREEN_REQUEST_CODE = 7
    const val UPDATE_USER_NAME_REQUEST_CODE = 11
    const val MULTI_LOGIN_REQUEST_CODE = 12
    const val ADD_CARD_REQUEST_CODE = 16
    const val DELIVERY_REQUEST_CODE = 17

    fun openEmailActivity(context: Context, orderUid: String, driverInfo: String, subject: String) {
        // The mail intent is built by sendFeedbackIntent from the subject, order uid and driver
        // text. If no app can handle it, startActivity throws and a toast is shown instead of
        // crashing.
        val intent = sendFeedbackIntent(context, subject, orderUid, driverInfo)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun openFeedbackActivity(activity: Activity, feedbackId: String, selection: SupportView.ProblemStatus? = null) {
        val intent = Intent(activity, FeedbackActivity::class.java)
        // Feedback id and optional problem selection are packed into one Bundle and attached with
        // setArgs; a null selection is passed through as-is.
        intent.setArgs(Bundle().setFeedbackId(feedbackId).setSelection(selection))
        activity.startActivity(intent)
    }

    fun openNoInternetScreen(activity: Activity) {
        val launchIntent = Intent(activity, NoInternetActivity::class.java)
        // NEW_TASK together with CLEAR_TASK wipes the whole back stack, and finish() then closes
        // the caller, so back from the no-internet screen leaves the app instead of returning to a
        // screen that needs the network.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(launchIntent)
        activity.finish()
    }

    fun pickContacts(fragment: Fragment) {
        // A pick on the phone content type returns a phone data row. The result comes back to this
        // fragment with PICK_CONTACT_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = Phone.CONTENT_TYPE
        fragment.startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE)
    }

    fun rateTrip(activity: Activity, orderDetails: UIOrderDetails, rate: Int, ratingUnknown: Boolean) {
        // Rating goes through the order history screen with a RateDriver launch screen, which
        // startOrderHistory starts without waiting for a result.
        startOrderHistory(activity, LaunchScreen.RateDriver(orderDetails, rate, ratingUnknown))
    }

    fun registerDriver(activity: Activity) {
        activity.startActivity(Intent(activity, RegisterDriverActivity::class.java))
    }

    fun registerDriverByBrowser(activity: Activity) {
        // The two lambdas mutate the same Intent: the first pins it to Chrome, and the second
        // clears the package so the system resolves any handler for the link.
        val startInChrome = { act: Activity, intent: Intent ->
            intent.`package` = "com.android.chrome"
            act.startActivity(intent)
        }
        val startInDefaultBrowser = { act: Activity, intent: Intent ->
            intent.`package` = null
            act.startActivity(intent)
        }
        val link = getDriverRegisterLink()
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Prefer Chrome, fall back to any browser when it is not installed
        try {
            // With Chrome absent, the pinned intent throws ActivityNotFoundException, and the same
            // intent is retried with no package.
            startInChrome(activity, marketIntent)
        } catch (anf: ActivityNotFoundException) {
            startInDefaultBrowser(activity, marketIntent)
        }
    }

    fun restartApp(activity: Activity) {
        val manager = activity.packageManager
        // The !! throws if the package manager reports no launcher entry for this package. The
        // restart intent built from its component clears the task and starts the launcher screen
        // fresh.
        val launchIntent = manager.getLaunchIntentForPackage(activity.packageName)!!
        activity.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        // The new task is started before the process is killed; exiting first would close the app
        // without relaunching it.
        Runtime.getRuntime().exit(0)
    }

    fun selectOrderTimeModal(activity: Activity, orderDate: Date?) {
        val intent = Intent(activity, PlannedTripActivity::class.java)
        intent.setOrderTime(orderDate)
        // Scene transition options come from the compat helper, and the chosen date is attached
        // with setOrderTime; a null date is passed as-is.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(intent, options)
    }

    fun selectWhoRideModal(activity: Activity, rider: UIRider) {
        val intent = Intent(activity, EvvaRiaActivity::class.java)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        intent.setRider(rider)
        activity.startActivity(intent, options)
    }

    fun showAboutServiceActivity(activity: Activity, aboutScreen: AboutScreen) {
        val intent = Intent(activity, AboutServiceActivity::class.java)
        intent.setAboutScreen(aboutScreen)
        activity.startActivity(intent)
    }

    fun showAddCardActivity(activity: Activity) {
        activity.startActivity(Intent(activity, AddCardActivity::class.java))
    }

    fun showAddCardActivityWithResult(fragment: Fragment) {
        // Started from the fragment so that ADD_CARD_REQUEST_CODE is delivered to this fragment's
        // onActivityResult rather than only to the host activity's.
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), AddCardActivity::class.java), ADD_CARD_REQUEST_CODE
        )
    }

    fun showAddPromoActivity(activity: Activity, promoCode: String? = null) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, AddPromoActivity::class.java)
        // The raw "PROMO" extra is set even when promoCode is null. The receiving screen then
        // finds no value and can treat that as no prefilled code.
        intent.putExtra("PROMO", promoCode)
        activity.startActivity(intent, options)
    }

    fun showAuthWrapperActivity(activity: Activity) {
        val intent = Intent(activity, AuthWrapperActivity::class.java)
        // Waits for a result under MULTI_LOGIN_REQUEST_CODE, shared with the corporate-account
        // entry screen.
        activity.startActivityForResult(intent, MULTI_LOGIN_REQUEST_CODE)
    }

    fun showCityListActivity(activity: Activity) {
        activity.startActivity(Intent(activity, CityListActivity::class.java))
    }

    fun showCountryListActivity(activity: Activity) {
        activity.startActivity(Intent(activity, CountryListActivity::class.java))
    }

    fun showDebtActivity(activity: Activity) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(Intent(activity, DebtActivity::class.java), options)
    }

    fun showDeliveryActivity(activity: MainActivity, prevClass: UICarClass, item: UICarClass) {
        // Requires MainActivity specifically. The chosen class and the previously selected one go
        // under separate keys, "CAR_CLASS" and "PREV_CAR_CLASS", so the delivery screen receives
        // both; the result returns with DELIVERY_REQUEST_CODE.
        val intent = Intent(activity, RideHailingDeliveryActivity::class.java)
        intent.setCarClass("CAR_CLASS", item)
        intent.setCarClass("PREV_CAR_CLASS", prevClass)
        activity.startActivityWithAnimationForResult(intent, DELIVERY_REQUEST_CODE)
    }

    fun showEnterCorporateAccountActivity(activity: Activity) {
        val intent = Intent(activity, EnterCorporateAccountActivity::class.java)
        activity.startActivityForResult(intent, MULTI_LOGIN_REQUEST_CODE)
    }

    fun showFavoritesActivity(activity: Activity, isDebug: Boolean = false) {
        // setIsDebug returns the Intent, so the flag is chained into the constructor expression
        // before the animated start-for-result.
        val intent = Intent(activity, FavoritesActivity::class.java).setIsDebug(isDebug)
        activity.startActivityWithAnimationForResult(intent, ADD_FAVORITE_FROM_MAIN_SCREEN_REQUEST_CODE)
    }

    fun showOrderCommentActivity(activity: Activity, comment: String?) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        // OrderOptionsHostActivity hosts several screens. The OrderOptionsScreen value decides
        // which one opens: COMMENT here, ORDER_OPTIONS in showOrderOptionsActivity.
        val intent = Intent(activity, OrderOptionsHostActivity::class.java)
            .setOrderComment(comment)
            .setOrderOptionScreen(OrderOptionsScreen.COMMENT)
        activity.startActivity(intent, options)
    }

    fun showOrderHistory(activity: Activity, isDebug: Boolean = false) {
        // HistoryList is not RateDriver, so startOrderHistory starts it for a result with
        // REPEAT_BACK_TRIP_REQUEST_CODE.
        startOrderHistory(activity, LaunchScreen.HistoryList(isDebug))
    }

    fun showOrderOptionsActivity(activity: Activity, currentOrderOptions: UIOrderOptions) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, OrderOptionsHostActivity::class.java)
            .setOrderOptions(currentOrderOptions)
            .setOrderOptionScreen(OrderOptionsScreen.ORDER_OPTIONS)
        activity.startActivity(intent, options)
    }

    fun showPaymentsListActivity(activity: Activity) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(Intent(activity, PaymentsListActivity::class.java), options)
    }

    fun showPoolChecklistActivity(activity: Activity) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(Intent(activity, PoolChecklistActivity::class.java), options)
    }

    fun showPromocodesActivity(activity: Activity, isDebug: Boolean = false) {
        // The promo codes list is the first page of the free rides screen.
        ActivityNavigator.openFreeRides(activity, debug = isDebug)
    }

    fun showSettingsActivity(activity: Activity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        // Settings is started for a result under UPDATE_USER_NAME_REQUEST_CODE, so the caller can
        // refresh the user name when it returns.
        activity.startActivityForResult(intent, UPDATE_USER_NAME_REQUEST_CODE)
    }

    fun showWalletActivity(activity: Activity, isDebug: Boolean = false) {
        val intent = Intent(activity, WalletActivity::class.java).setIsDebug(isDebug)
        activity.startActivityWithAnimation(intent)
    }

    fun showWebViewActivity(activity: Activity?, url: String) {
        // A null activity makes this a no-op, so callers holding a possibly detached activity can
        // call it without a check.
        if (activity != null) {
            val launchIntent = Intent(activity, WebViewActivity::class.java)
            launchIntent.putExtra("KEY_URL", url)
            activity.startActivity(launchIntent)
        }
    }

    fun startAddFavoriteActivity(activity: Activity, placeAlias: String, item: UIFavorite? = null) {
        // setPlaceElias and setFavorite chain on the Intent; a null item is passed along as-is.
        val intent = Intent(activity, AddFavoriteActivity::class.java)
            .setPlaceElias(placeAlias)
            .setFavorite(item)
        activity.startActivityForResult(intent, ADD_FAVORITE_FROM_MAIN_SCREEN_REQUEST_CODE)
    }

    fun startAuthActivity(activity: Activity) {
        activity.startActivity(Intent(activity, AuthActivity::class.java))
        // finishAffinity closes the caller and every activity below it with the same affinity, so
        // back from the auth screen cannot reach screens of the signed-out session.
        activity.finishAffinity()
    }

    fun startBrowser(context: Context, url: String): Boolean {
        var isStarted = false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NO_HISTORY keeps the browser screen out of the history, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task entry.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(intent)
            // Reached only if startActivity did not throw, so the method returns true only when a
            // handler accepted the link, and false after the toast.
            isStarted = true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no browsers installed.", Toast.LENGTH_SHORT).show()
        }
        return isStarted
    }

    fun startCallActivity(context: Context, phone: String) {
        // The call and SMS helpers start their intents without catching ActivityNotFoundException,
        // unlike the mail, share and browser helpers.
        context.startActivity(callIntent(phone))
    }

    fun startCardIoActivity(fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.activity, CardIOActivity::class.java).apply {
            // The scanner is told to require expiry and CVV and to hide its own logo. The result
            // returns to this fragment under the caller-supplied request code.
            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
            putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        }
        fragment.startActivityForResult(intent, requestCode)
    }

    fun startDebugMenu(context: Context, urlType: DebugUrlType) {
        val intent = Intent(context, DebugActivity::class.java)
        intent.setDebugUrlType(urlType)
        context.startActivity(intent)
    }

    fun startRenteDexActivity(activity: Activity, orderUid: String) {
        val intent = Intent(activity, RenteDexActivity::class.java)
        // Only the order uid is passed, wrapped in a Bundle attached with setArgs.
        intent.setArgs(Bundle().setOrderUid(orderUid))
        activity.startActivity(intent)
    }

    fun startDriverInfoActivity(context: Context, driverInfo: UiDriver, vehicle: UIVehicle?, productType: String) {
        val intent = Intent(context, DriverProfileActivity::class.java)
        val bundle = Bundle()
        bundle.setDriver(driverInfo)
        // The vehicle and product type are written only when a vehicle exists. With vehicle null,
        // the given productType is dropped as well and only the driver goes to the profile screen.
        vehicle?.let {
            bundle.setVehicle(it)
            bundle.setProductType(productType)
        }
        intent.setArgs(bundle)
        context.startActivity(intent)
    }

    fun startMainActivity(
        activity: Activity,
        clearStack: Boolean = false,
        data: Uri? = null,
        orderUid: String? = null,
        cityChangedByUser: Boolean = false,
        extras: Bundle? = null
    ) {
        val intent = Intent(activity, MainActivity::class.java)
        // With clearStack the flags are replaced, not added to, so MainActivity becomes the only
        // activity in a new task.
        if (clearStack) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        if (extras != null) {
            // Caller extras are copied first, and the named arguments below are written after
            // them.
            intent.putExtras(extras)
        }
        orderUid?.let { intent.setOrderUid(it) }
        intent.setIsCityChangedByUser(cityChangedByUser)
        // Assigned even when null, so a call without data starts MainActivity with no data URI.
        intent.data = data
        activity.startActivity(intent)
    }

    fun startOnboardingActivity(context: Context) {
        // Onboarding and what's-new both open WizardActivity through startWizardActivity and
        // differ only in the type number passed.
        startWizardActivity(context, 1)
    }

    fun startPromoDetailsScreen(activity: Activity, promoId: String) {
        val intent = Intent(activity, PromoActivity::class.java).setPromoId(promoId)
        activity.startActivity(intent)
    }

    fun startServiceMenu(context: Context) {
        context.startActivity(Intent(context, ServiceMenuActivity::class.java))
    }

    fun startShareActivity(context: Context, promoCode: String, amount: Int, symbol: String) {
        // The share text is built from the promo code, amount and currency symbol. createChooser
        // then always shows the app picker instead of using a default share target.
        val content = getShareContent(context, promoCode, amount, symbol)
        val chooser = Intent.createChooser(shareIntent(content), context.getText(R.string.common_send))
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no share applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun startShareActivity(context: Context, messageForShare: String) {
        // Same chooser and toast handling as the promo overload, but the caller supplies the whole
        // message.
        val chooser = Intent.createChooser(shareIntent(messageForShare), context.getText(R.string.common_send))
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no share applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun startSmsActivity(context: Context, phone: String) {
        context.startActivity(smsIntent(phone))
    }

    fun startSupportMessenger(context: Context, url: String, urlMarket: String, urlBrowser: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Try the messenger app, then its store page, then the web version
        try {
            // Order of attempts: the messenger URL first, then urlMarket if no app handles it,
            // then urlBrowser if the store link also fails.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlMarket)))
            } catch (e: ActivityNotFoundException) {
                // This last attempt has no catch of its own, so an ActivityNotFoundException here
                // reaches the caller.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlBrowser)))
            }
        }
    }

    fun startWhatsNewActivity(context: Context) {
        startWizardActivity(context, 2)
    }

    fun startWhatsNewScreen(activity: Activity) {
        // Opens WhatsNewActivity directly with the animated start; startWhatsNewActivity opens the
        // wizard instead.
        activity.startActivityWithAnimation(Intent(activity, WhatsNewActivity::class.java))
    }

    fun writeFeedback(context: Context, subject: String, user: User, city: City) {
        // Like openEmailActivity, but the mail body is built from the user and city, with the same
        // toast when no mail app exists.
        val intent = sendFeedbackIntentWithUserData(context, subject, user, city)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startWizardActivity(context: Context, type: Int) {
        val intent = Intent(context, WizardActivity::class.java)
        // argumentsForWizard writes the type into the intent so the wizard knows which content to
        // show.
        intent.argumentsForWizard(type)
        context.startActivity(intent)
    }

    /**
     * Each dialog helper is shown through the activity's fragment manager with a null tag. Helpers
     * that take a nullable activity silently do nothing when it is null.
     */
    object Dialogs {
        fun startHoldInfoDialog(activity: FragmentActivity) {
            val fm = activity.supportFragmentManager
            // Shown with a null tag, so repeated calls can stack several copies; nothing checks
            // for an existing one.
            HoldInfoDialog.newInstance().show(fm, null)
        }

        fun startRemoteConfigPaymentsDialog(activity: FragmentActivity?) {
            activity?.supportFragmentManager?.let { fm ->
                val dialogOnNewInstallOrUpdate = RemoteConfigPaymentsDialog()
                dialogOnNewInstallOrUpdate.show(fm, null)
            }
        }

        fun startRemoveAddressDialog(
            activity: FragmentActivity?,
            listener: OnConfirmActionListener<Int>,
            position: Int
        ) {
            activity?.let { act ->
                act.supportFragmentManager?.let { fm ->
                    RemoveFavoriteDialog().run {
                        setCallback(listener)
                        // The list position is stored under "REMOVE_FAVORITE_ID". The callback set
                        // just above receives the confirmation typed as Int, matching this
                        // position.
                        arguments = Bundle(1).apply {
                            putInt("REMOVE_FAVORITE_ID", position)
                        }
                        show(fm, null)
                    }
                }
            }
        }

        fun startRemoveCardDialog(
            activity: FragmentActivity?,
            listener: OnConfirmActionListener<String>,
            id: String
        ) {
            activity?.supportFragmentManager?.let { fm ->
                val removeCardDialog = RemoveCardDialog()
                with(removeCardDialog) {
                    setCallback(listener)
                    // The card id goes under "REMOVE_CARD_ID", and the listener is typed to String
                    // to match.
                    arguments = Bundle(1).apply {
                        putString("REMOVE_CARD_ID", id)
                    }
                    show(fm, null)
                }
            }
        }

        fun startReportAccidentDialog(activity: FragmentActivity?, listener: OnReportAccidentDialogListener) {
            activity?.supportFragmentManager?.let { fm ->
                val reportDialog = ReportAccidentDialog.newInstance()
                // The callback is set before show() so it is in place before the dialog can report
                // a confirmation.
                reportDialog.setCallback(listener)
                reportDialog.show(fm, null)
            }
        }

        /**
         * Adapts the cancellation listener to the dialog's own listener type, so confirming the
         * accident report calls onReportAccidentConfirmed.
         */
        fun showReportAccidentDialog(activity: FragmentActivity?, listener: cancellation.ReportAccidentListener) =
            startReportAccidentDialog(activity, object : OnReportAccidentDialogListener {
                override fun reportAccident() = listener.onReportAccidentConfirmed()
            })

        /** Tells the rider once that a promo code's discount applies to the order. */
        fun showPromoDialog(activity: FragmentActivity) {
            // A plain AlertDialog with only an OK button, whose null listener just dismisses;
            // nothing is reported back.
            AlertDialog.Builder(activity)
                .setMessage(R.string.promo_code_applied)
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }

        /** Asks once more before a driver search is cancelled; each button is reported by its name. */
        fun showDoubleCancelDialog(activity: FragmentActivity, listener: DoubleCancelDialogListener) {
            // Yes reports onTap("cancel") and then onConfirm, in that order; No reports only
            // onTap("back"); dismissing by other means reports nothing.
            AlertDialog.Builder(activity)
                .setTitle(R.string.cancel_order_dialog_title)
                .setMessage(R.string.cancel_order_dialog_description)
                .setPositiveButton(R.string.common_yes) { _, _ ->
                    listener.onTap("cancel")
                    listener.onConfirm()
                }
                .setNegativeButton(R.string.common_no) { _, _ -> listener.onTap("back") }
                .show()
            // Called right after show() returns, so onShown runs once the dialog has been created,
            // before the user can press any button.
            listener.onShown()
        }

        fun startSendTripReportDialog(activity: FragmentActivity?, email: String?, listener: OnSendTripReportDialogListener) {
            activity?.supportFragmentManager?.let { fm ->
                val reportDialog = TripReportDialog.newInstance()
                reportDialog.setCallback(listener)
                // The optional email goes to the dialog through its own show overload, not through
                // arguments.
                reportDialog.show(fm, null, email)
            }
        }

    }

    object BroadcastReceivers {
        fun registerConnectionStateReceiver(context: Context, receiver: ConnectionStateBroadcastReceiver) {
            val filter = IntentFilter()
            // Listens for the legacy connectivity change action. Each register must be paired with
            // the matching unregister on the same context.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            context.registerReceiver(receiver, filter)
        }

        fun unregisterConnectionStateReceiver(context: Context, receiver: ConnectionStateBroadcastReceiver) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so this must follow a successful register.
            context.unregisterReceiver(receiver)
        }

        fun registerSmsBroadcastReceiver(context: Context, receiver: SmsBroadcastReceiver) {
            // Filters on the SMS retriever action and requires the sender to hold the given
            // permission, so broadcasts from apps without it are not delivered. The null scheduler
            // runs onReceive on the main thread.
            val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            context.registerReceiver(
                receiver,
                filter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
            )
        }

        fun unregisterSmsBroadcastReceiver(context: Context, receiver: SmsBroadcastReceiver) {
            context.unregisterReceiver(receiver)
        }
    }

    object Services {
        fun stopMessagingService(context: Context) {
            // Stops the messaging service started elsewhere; stopping one that is not running does
            // nothing.
            context.stopService(Intent(context, MessagingService::class.java))
        }
    }

    /**
     * One entry point for the order history screen, used by both rateTrip and showOrderHistory.
     */
    private fun startOrderHistory(activity: Activity, screen: LaunchScreen) {
        val launchIntent = Intent(activity, OrdersHistoryActivity::class.java)
        launchIntent.setOrderDetailsLaunchScreen(screen)
        // Example: rateTrip passes RateDriver, so the screen starts without a result;
        // showOrderHistory passes HistoryList, so it starts for a result with
        // REPEAT_BACK_TRIP_REQUEST_CODE.
        if (screen is LaunchScreen.RateDriver) {
            activity.startActivityWithAnimation(launchIntent)
        } else {
            activity.startActivityWithAnimationForResult(launchIntent, REPEAT_BACK_TRIP_REQUEST_CODE)
        }
    }

    fun editMultiRoutePoints(activity: Activity, orderRequest: UIOrderRequest, orderPrice: Int, sharedElement: View) {
        // The current order request and its price are both copied into the intent for the route
        // point editor.
        val launchIntent = Intent(activity, MultiRoutePointsActivity::class.java)
            .setOrderRequest(orderRequest)
            .setOrderPrice(orderPrice)

        // The passed view is the shared element, paired in the new screen by its transitionName,
        // so that view needs a transition name for the animation to match.
        activity.startActivity(
            launchIntent, ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElement.transitionName).toBundle()
        )
    }
}
