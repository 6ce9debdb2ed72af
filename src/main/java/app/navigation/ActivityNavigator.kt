/*
 * Builds explicit intents for the app's screens, for other apps and for system settings, fills
 * them through typed put extension functions, and starts them in one of four ways: plainly, with a
 * scene transition, for a result under a request code, or through an ActivityResultLauncher the
 * caller owns. A caller that starts a screen for a result must check the same request code in its
 * onActivityResult, and several codes here are shared by more than one screen. The nested objects
 * show dialog fragments on a FragmentActivity's support fragment manager, stop the messaging
 * service, and register or unregister the SMS retrieval receiver. The object holds no state, so
 * calls do not depend on each other; order matters only where a method finishes the caller's
 * activity or ends the process.
 */
package app.navigation

import app.city2.City
import app.city2.User
import app.address.City as AddressCity
import app.address.OrderOptions
import app.address.OrderRequest
import app.address.PaymentMethod2
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.blacklist.dialog.BlacklistWarningDialog
import app.blacklist.dialog.Dismissible
import app.cancelorder.CancelOrderCallback
import app.cancelorder.CancelOrderDialog
import app.carinfo.CarClassNotAvailableDialog
import carclass.CarClassOptionsDialog
import order2.UIOrderOptions
import app.changecity.ChangeCityDialog
import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import app.citychange.ChangeCityCallback
import ua.com.renritra.screen.debug.DebugUrlType
import app.deleteaccount.DeleteAccountCallback
import app.deleteaccount.DeleteAccountDialog
import app.deleteaccount.DeleteAccountResult
import app.delivery.selection.DeliveryUICarClass
import settings.screens.EmptyEmailDialog
import app.carinfo.EvacuationCautionDialog.ConfirmCallback
import app.carinfo.EvacuationCautionDialog
import app.intent.putFeedbackId
import app.intent.putSelection
import ua.com.renritra.util.bundle.OrderOptionsScreen
import app.intent.putAboutScreen
import app.intent.putBundle
import app.intent.putCarClassForKey
import app.intent.putCarInfoForKey
import app.intent.putCityChangedByUser
import app.intent.putCityId
import app.intent.putComment
import app.intent.putCurrencySymbol
import app.intent.putDebug
import app.intent.putDebugUrlType
import app.intent.putFavorite
import app.intent.putFromAutocomplete
import app.intent.putIncludeCashPaymentMethod
import app.intent.putNeedShowActiveOrder
import app.intent.putOrderLaunchType
import app.intent.putOrderOptionsScreen
import app.intent.putOrderPrice
import app.intent.putOrderRequest
import app.intent.putOrderTime
import app.intent.putOrderUid
import app.intent.putPaymentMethod
import app.intent.putPaymentScreenSource
import app.intent.putPlaceAlias
import app.intent.putProduct
import app.intent.putPromoId
import app.intent.putPromocodeButtonEnabled
import app.intent.putRider
import app.intent.putScreen
import app.intent.putShowAccountSuccessfullyDeletedNotification
import app.intent.putStory
import app.intent.putTitleCityList
import app.intent.putUiOrderOptions
import app.intent.putWizardType
import ua.com.renritra.screen.sidebar.favorites.RemoveFavoriteDialog
import viewutils.inTransaction
import quadeLia.OpenMode
import app.orders.history.HistoryItem
import app.timer.MoneyHoldInfoDialog
import ua.com.renritra.util.bundle.AboutScreen
import app.extras.putDriver
import app.extras.putOrderSystem
import app.extras.putVehicle
import app.extras.putOrderUid as putBundleOrderUid
import app.extras.createDialIntent
import app.extras.createSmsIntent
import io.card.payment.CardIOActivity
import java.util.Date
import ui.payment2.ConfirmChangeListener
import events.Event
import bq.TripReportListener
import ua.com.renritra.util.sendFeedbackIntent
import ua.com.renritra.util.sendFeedbackIntentWithUserData
import ua.com.renritra.util.shareIntent
import app.orders.dialog.MultipleActiveOrdersDialog
import app.orders.dialog.MultipleOrdersDialogFragment
import app.order.ui2.OrderDetails
import ui.payment2.ConfirmChangePaymentTypeDialog
import app.orderdetails.TripReportDialog
import app.orderdetails.ReportAccidentDialog
import bq.AccidentReportListener
import app.map.ui.MultipleOrdersListener
import app.order.ui.Favorite
import app.order.ui.PaymentScreenSource
import app.order.ui.Rider
import app.order.ui.UiCarClass
import app.order4.OrderSystem
import app.payment2.RemoteConfigPaymentsDialog
import promocode.dialog.PromoDialog
import sms.SmsReceiverRegistry
import ui.story.StoryPost
import app.ui.startActivityForResultWithTransition
import app.ui.startActivityWithTransition
import ua.com.renritra.R
import ua.com.renritra.delivery.presentation.DeliveryHostActivity
import ua.com.renritra.screen.activeorder.insurance.InsuranceActivity
import ua.com.renritra.screen.activeorderchange.options.ActiveOrderOptionsChangeActivity
import ua.com.renritra.screen.activeorderchange.payment.ActiveOrderPaymentTypeChangeActivity
import ua.com.renritra.screen.activeorderchange.route.ActiveOrderRouteChangeActivity
import ua.com.renritra.screen.auth.AuthActivity
import ua.com.renritra.screen.auth.corporate.AuthWrapperActivity
import ua.com.renritra.screen.auth.corporate.EnterCorporateAccountActivity
import ua.com.renritra.screen.chat.ChatActivity
import ua.com.renritra.screen.debug.DebugActivity
import ua.com.renritra.screen.debug.service.ServiceMenuActivity
import ua.com.renritra.screen.donation.DonationActivity
import ua.com.renritra.screen.feedback.RenteDexActivity
import ua.com.renritra.screen.feedback.FeedbackActivity
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.screen.flow.citylist.CityListActivity
import ua.com.renritra.screen.flow.delivery.RideHailingDeliveryActivity
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsActivity
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsHostActivity
import ua.com.renritra.screen.flow.plannedtrip.PlannedTripActivity
import ua.com.renritra.screen.flow.evvaria.EvvaRiaActivity
import ua.com.renritra.screen.info.WizardActivity
import ua.com.renritra.screen.nointernet.NoInternetActivity
import ua.com.renritra.screen.payment.addcard.AddCardActivity
import ua.com.renritra.screen.payment.addpromo.AddPromoActivity
import ua.com.renritra.screen.payment.debt.DebtActivity
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListActivity
import ua.com.renritra.screen.promo.PromoActivity
import ua.com.renritra.screen.sidebar.aboutservice.AboutServiceActivity
import ua.com.renritra.screen.sidebar.aboutservice.webview.WebViewActivity
import ua.com.renritra.screen.sidebar.favorites.FavoritesActivity
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteActivity
import ua.com.renritra.screen.sidebar.freerides.FreeRidesActivity
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.screen.sidebar.settings.SettingsActivity
import ua.com.renritra.screen.sidebar.wallet.WalletActivity
import ua.com.renritra.screen.sidebar.whatsnew.WhatsNewActivity
import ua.com.renritra.screen.stories.StoriesActivity
import ua.com.renritra.service.notification.MessagingService
import ua.com.renritra.view.SupportView
import ua.com.renritra.screen.sidebar.wallet.RemoveCardDialog

/**
 * Singleton with no fields: every method takes the launching Activity, Context or Fragment as an
 * argument and keeps no reference to it after returning.
 */
object ActivityNavigator {
    fun openMain(
        activity: Activity,
        clearTask: Boolean = false,
        uri: Uri? = null,
        orderUid: String? = null,
        cityChangedByUser: Boolean = false,
        bundle: Bundle? = null,
    ) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // Only when clearTask is true does the new MainActivity replace the whole task;
            // otherwise it is pushed onto the caller's back stack with default launch flags.
            if (clearTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (bundle != null) {
                // The bundle's extras go in first, so any extra written below under the same key
                // replaces the bundle's value.
                putExtras(bundle)
            }
            // A null orderUid adds no extra, while cityChangedByUser is always written, false by
            // default.
            orderUid?.let { putOrderUid(it) }
            putCityChangedByUser(cityChangedByUser)
            // Assigning a null uri leaves the intent with no data URI.
            data = uri
        }

        activity.startActivity(intent)
    }

    fun openAuth(activity: Activity, bundle: Bundle? = null) {
        val intent = Intent(activity, AuthActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, so Back from the auth screen does not return into the signed-in screens.
        activity.finishAffinity()
    }

    fun openOrdersHistory(activity: Activity, reviewMode: Boolean = false) {
        // The three history entry points open the same activity with different HistoryItem launch
        // types and request codes 6, 20 and 19, so the caller's onActivityResult can tell which
        // one returned.
        startForResult(activity, HistoryItem.BooleanItem(reviewMode), 6)
    }

    fun openOrderDetails(activity: Activity, orderDetails: OrderDetails) {
        startForResult(activity, HistoryItem.DetailsItem(orderDetails), 20)
    }

    fun openOrderDetailsForResult(activity: Activity, orderDetails: OrderDetails, orderIndex: Int) {
        startForResult(activity, HistoryItem.IndexedDetailsItem(orderDetails, orderIndex), 19)
    }

    /**
     * Shared by the history launchers: the HistoryItem is stored as the launch type extra, and the
     * screen starts for a result through the transition helper.
     */
    private fun startForResult(activity: Activity, item: HistoryItem, requestCode: Int) {
        val intent = Intent(activity, OrdersHistoryActivity::class.java)
            .also { it.putOrderLaunchType(item) }
        activity.startActivityForResultWithTransition(intent, requestCode)
    }

    fun shareText(context: Context, messageForShare: String) {
        val sendIntent = shareIntent(messageForShare)

        // Wrapping the share intent in a chooser makes the system list the apps that can handle
        // it, with the common_send string as the chooser title.
        val chooser = Intent.createChooser(sendIntent, context.getText(R.string.common_send))
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // If no app can take the intent, startActivity throws ActivityNotFoundException, and a
            // short toast is shown instead of letting the exception reach the caller.
            Toast.makeText(context, "There are no share applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the email intent with sendFeedbackIntent from the subject, order uid and driver info,
     * and turns a missing email app into a toast instead of an exception.
     */
    fun sendSupportEmail(context: Context, orderUid: String, driverInfo: String, subject: String) {
        val intent = sendFeedbackIntent(context, subject, orderUid, driverInfo)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same guard as sendSupportEmail, but the intent is built from the user and city objects
     * instead of order data.
     */
    fun sendSupportEmailForUser(context: Context, subject: String, user: User, city: City) {
        val intent = sendFeedbackIntentWithUserData(context, subject, user, city)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun openUrlInBrowser(context: Context, url: String): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NO_HISTORY keeps the browser activity off the back stack once the user leaves it,
            // and NEW_DOCUMENT with MULTIPLE_TASK opens the page as its own entry in recents each
            // time.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        var success = false
        try {
            context.startActivity(browserIntent)
            // success turns true only once startActivity returns without throwing, so the result
            // tells the caller whether a browser took the URL.
            success = true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "There are no browsers installed.", Toast.LENGTH_SHORT).show()
        }
        return success
    }

    /**
     * Tries three URLs in order: url first, urlMarket if no app handles url, then urlBrowser if no
     * app handles urlMarket.
     */
    fun openUrlWithFallback(context: Context, url: String, urlMarket: String, urlBrowser: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(urlIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlMarket)))
            } catch (ae: ActivityNotFoundException) {
                // The last attempt is outside any try, so an ActivityNotFoundException thrown here
                // reaches the caller.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlBrowser)))
            }
        }
    }

    fun dialPhone(context: Context, phone: String) {
        val dialIntent = createDialIntent(phone)
        // Nothing catches ActivityNotFoundException here, so a device with no dialer passes the
        // exception to the caller; sendSms below behaves the same way.
        context.startActivity(dialIntent)
    }

    fun sendSms(context: Context, phone: String) {
        val smsIntent = createSmsIntent(phone)
        context.startActivity(smsIntent)
    }

    fun openWizardFirstStep(context: Context) {
        // Both wizard entry points start the same activity and differ only in the wizard type
        // extra, 1 or 2.
        startWizard(context, 1)
    }

    fun openWizardSecondStep(context: Context) {
        startWizard(context, 2)
    }

    fun openFeedback(activity: Activity, feedbackId: String, selectionListener: SupportView.ProblemStatus? = null) {
        val feedbackIntent = Intent(activity, FeedbackActivity::class.java)
        // putFeedbackId and putSelection return the Bundle, which lets them chain. The selection
        // may be null, and the whole bundle is attached to the intent in one call.
        val intentExtrasForFeedback = Bundle().putFeedbackId(feedbackId).putSelection(
                selectionListener
        )
        feedbackIntent.putBundle(intentExtrasForFeedback)
        activity.startActivity(feedbackIntent)
    }

    /**
     * The Context need not be an Activity. Intent(context, class) only needs it to resolve the
     * target component.
     */
    private fun startWizard(context: Context, wizardType: Int) {
        val intent = Intent(context, WizardActivity::class.java)
                .also { it.putWizardType(wizardType) }

        context.startActivity(intent)
    }

    fun openPlannedTrip(activity: Activity, date: Date?) {
        val intent = Intent(activity, PlannedTripActivity::class.java).also { it.putOrderTime(date) }
        // makeSceneTransitionAnimation with no shared elements still applies the window's enter
        // and exit transitions. The date extra may be null.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        activity.startActivity(intent, options)
    }

    fun openPromo(activity: Activity, promoId: String) {
        val intent = Intent(activity, PromoActivity::class.java).also { it.putPromoId(promoId) }
        activity.startActivity(intent)
    }

    fun openWallet(activity: Activity, debug: Boolean = false) {
        activity.startActivityWithTransition(
            Intent(activity, WalletActivity::class.java).also { it.putDebug(debug) }
        )
    }

    /**
     * Request code 11 must match the check in the caller's onActivityResult.
     */
    fun openSettingsForResult(activity: Activity) {
        activity.startActivityForResult(Intent(activity, SettingsActivity::class.java), 11)
    }

    fun openAuthWrapper(activity: Activity) {
        // AuthWrapperActivity and EnterCorporateAccountActivity both use request code 12, so a
        // result under 12 does not show which of the two returned.
        activity.startActivityForResult(Intent(activity, AuthWrapperActivity::class.java), 12)
    }

    fun openEnterCorporateAccount(activity: Activity) {
        activity.startActivityForResult(Intent(activity, EnterCorporateAccountActivity::class.java), 12)
    }

    fun openFreeRides(activity: Activity, selectedScreen: OpenMode = OpenMode.MY_PROMOCODES, debug: Boolean = false) {
        activity.startActivityWithTransition(
            Intent(activity, FreeRidesActivity::class.java).also { it.putDebug(debug).putScreen(selectedScreen) }
        )
    }

    fun openAddCard(fragment: Fragment) {
        // Started from the fragment, so the result with request code 16 comes back to the
        // fragment's onActivityResult and not the host activity's.
        fragment.startActivityForResult(Intent(fragment.requireContext(), AddCardActivity::class.java), 16)
    }

    /**
     * Opens the same card screen as openAddCard, but with no request code, so no result is
     * delivered to the caller.
     */
    fun openAddCardDirect(activity: Activity) {
        val intent = Intent(activity, AddCardActivity::class.java)
        activity.startActivity(intent)
    }

    fun openAddPromo(activity: Activity, promoCode: String? = null) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, AddPromoActivity::class.java).also {
            // Stored under the raw key "PROMO". A null promoCode is still written, as a null
            // extra.
            it.putExtra("PROMO", promoCode)
        }

        activity.startActivity(intent, options)
    }

    /**
     * The result comes back through activityResultLauncher's callback, not onActivityResult. The
     * launcher must be registered before the caller reaches STARTED, as androidx requires. The
     * defaults (no autocomplete, empty product and title, city id -1) are written like any other
     * value.
     */
    fun openCityListForResult(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        isFromAutocomplete: Boolean = false,
        currentProduct: String = "",
        cityId: Int = -1,
        title: String = "",
    ) {
        // The activity parameter serves only as the context for this explicit intent.
        val emailLoginIntent = Intent(activity, CityListActivity::class.java)
            .also { it.putFromAutocomplete(isFromAutocomplete) }
            .also { it.putProduct(currentProduct) }
            .also { it.putCityId(cityId) }
            .also { it.putTitleCityList(title) }

        // Launching through the registered launcher routes the returned Intent to the callback the
        // caller registered.
        activityResultLauncher.launch(emailLoginIntent)
    }

    fun openCityList(activity: Activity) {
        activity.startActivity(Intent(activity, CityListActivity::class.java))
    }

    fun openDebug(context: Context, urlType: DebugUrlType) {
        val intent = Intent(context, DebugActivity::class.java)
            .also { it.putDebugUrlType(urlType) }

        context.startActivity(intent)
    }

    fun openPaymentsList(activity: Activity) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, PaymentsListActivity::class.java)

        activity.startActivity(intent, options)
    }

    fun openOrderOptions(
        activity: Activity,
        currentOrderOptions: UIOrderOptions,
    ) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        // openOrderOptions and openOrderComment open the same host activity. The
        // OrderOptionsScreen extra (ORDER_OPTIONS here, COMMENT below) picks what it shows, and
        // each call writes only the data that screen needs.
        val intent = Intent(activity, OrderOptionsHostActivity::class.java)
            .also { it.putUiOrderOptions(currentOrderOptions) }
            .also { it.putOrderOptionsScreen(OrderOptionsScreen.ORDER_OPTIONS) }

        activity.startActivity(intent, options)
    }

    fun openOrderComment(
        activity: Activity,
        comment: String?,
    ) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        // A null comment is passed to putComment as it is.
        val intent = Intent(activity, OrderOptionsHostActivity::class.java)
            .also { it.putComment(comment) }
            .also { it.putOrderOptionsScreen(OrderOptionsScreen.COMMENT) }

        activity.startActivity(intent, options)
    }

    fun openAppSettings(activity: Activity) {
        // A "package" URI with this app's package name makes the system open this app's details
        // page in Settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // The system settings screen is started in a new task, apart from this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    fun openRouteChange(activity: Activity, orderUid: String) {
        val intent = Intent(activity, ActiveOrderRouteChangeActivity::class.java).also {
            it.putOrderUid(orderUid)
        }
        // The route, options and payment-type change screens all use request code 18, so the
        // caller cannot tell them apart by the code alone.
        activity.startActivityForResultWithTransition(intent, 18)
    }

    fun openOrderOptionsChange(activity: Activity, orderUid: String) {
        val intent = Intent(activity, ActiveOrderOptionsChangeActivity::class.java).also {
            it.putOrderUid(orderUid)
        }
        activity.startActivityForResultWithTransition(intent, 18)
    }

    fun openPaymentTypeChange(activity: Activity, orderUid: String) {
        val intent = Intent(activity, ActiveOrderPaymentTypeChangeActivity::class.java).also {
            it.putOrderUid(orderUid)
        }
        activity.startActivityForResultWithTransition(intent, 18)
    }

    fun openEvvaRia(activity: Activity, rider: Rider) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, EvvaRiaActivity::class.java)
            .also { it.putRider(rider) }

        activity.startActivity(intent, options)
    }

    /**
     * Takes a MainActivity, not any Activity. The car class goes under "CAR_CLASS" through a
     * different writer for each concrete type, so the receiving screen must read the key with the
     * matching type.
     */
    fun openDeliveryHost(activity: MainActivity, item: OrderOptions) {
        val intent = Intent(activity, DeliveryHostActivity::class.java)
        // DeliveryUICarClass is checked first. An item of neither type adds no "CAR_CLASS" extra,
        // and the screen still starts.
        if (item is DeliveryUICarClass) {
            intent.putCarClassForKey("CAR_CLASS", item)
        } else if (item is UiCarClass) {
            intent.putCarInfoForKey("CAR_CLASS", item)
        }
        activity.startActivityForResultWithTransition(intent, 22)
    }

    fun openRideHailingDelivery(activity: MainActivity, item: OrderOptions) {
        val intent = Intent(activity, RideHailingDeliveryActivity::class.java)
        if (item is DeliveryUICarClass) {
            intent.putCarClassForKey("CAR_CLASS", item)
        } else if (item is UiCarClass) {
            intent.putCarInfoForKey("CAR_CLASS", item)
        }
        // Same car class handling as openDeliveryHost, but with request code 17 instead of 22, so
        // the caller can tell the two delivery flows apart on return.
        activity.startActivityForResultWithTransition(intent, 17)
    }

    fun openMultiRoutePoints(
        activity: Activity,
        orderRequest: OrderRequest,
        price: Int,
        currencySymbol: String,
        sharedElement: View,
    ) {
        // The view's transitionName becomes the shared element's name. The started activity must
        // give a view the same name for the element to animate across.
        val options = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            sharedElement,
            sharedElement.transitionName,
        ).toBundle()

        // Route, price and currency symbol are all written, so the screen gets the price together
        // with the request it belongs to.
        val intent = Intent(activity, MultiRoutePointsActivity::class.java)
            .also { it.putOrderRequest(orderRequest) }
            .also { it.putOrderPrice(price) }
            .also { it.putCurrencySymbol(currencySymbol) }

        activity.startActivity(intent, options)
    }

    fun openDonation(activity: Activity) {
        val intent = Intent(activity, DonationActivity::class.java)
        activity.startActivity(intent)
    }

    fun openPaymentsListForDonation(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        showPromocodeButton: Boolean,
        includeCashPaymentMethod: Boolean,
        currentPaymentMethod: PaymentMethod2?,
    ) {
        // Same payments list screen as openPaymentsList, but configured as a picker. Its result
        // returns through the launcher, and the DONATION source extra tells the screen who opened
        // it.
        val paymentsListIntent = Intent(activity, PaymentsListActivity::class.java)
        paymentsListIntent.putPromocodeButtonEnabled(showPromocodeButton)
        paymentsListIntent.putIncludeCashPaymentMethod(includeCashPaymentMethod)
        // currentPaymentMethod may be null and is passed to putPaymentMethod as it is.
        paymentsListIntent.putPaymentMethod(currentPaymentMethod)
        paymentsListIntent.putPaymentScreenSource(PaymentScreenSource.DONATION)

        activityResultLauncher.launch(paymentsListIntent)
    }

    /**
     * Each method makes a new dialog fragment, wires any callback through a setter or a factory
     * argument, and shows it on the activity's support fragment manager. Only
     * showCitySelectionDialog looks for an existing instance first.
     */
    object DialogNavigator {
        fun showTipsDialog(activity: FragmentActivity) {
            // Shown with a null tag, so findFragmentByTag cannot find this dialog later.
            RemoteConfigPaymentsDialog().show(activity.supportFragmentManager, null)
        }

        fun showWeekDialog(activity: FragmentActivity) {
            val emailDialog = EmptyEmailDialog()
            emailDialog.show(activity.supportFragmentManager, null)
        }

        fun showSelectionSheet(activity: FragmentActivity, uid: String?, listener: TripReportListener) {
            val tripReportDialog = TripReportDialog.create()
            tripReportDialog.setListener(listener)
            // Unlike the other dialogs, this one is shown through its own showDialog, which also
            // gets the order uid. The uid may be null.
            tripReportDialog.showDialog(activity.supportFragmentManager, null, uid)
        }

        /** The accident report dialog; the listener is told when the rider submits it. */
        fun showChoiceDialog(activity: FragmentActivity, listener: AccidentReportListener) {
            ReportAccidentDialog.create().apply {
                // The listener is set before show, so it is in place when the dialog first
                // appears.
                setListener(listener)
                show(activity.supportFragmentManager, null)
            }
        }

        fun showCallbackDialog(activity: FragmentActivity, listener: ConfirmChangeListener) {
            ConfirmChangePaymentTypeDialog.create().apply {
                setListener(listener)
                show(activity.supportFragmentManager, null)
            }
        }

        fun showCarClassOptionsDialog(activity: FragmentActivity, callback: CarClassOptionsDialog.Callback) {
            CarClassOptionsDialog.newInstance().apply {
                setCallback(callback)
                show(activity.supportFragmentManager, null)
            }
        }

        fun showFareUnavailableDialog(activity: FragmentActivity, productWarning: String?, excrement: String?) {
            CarClassNotAvailableDialog().apply {
                // Bundle(1) only sizes the bundle for one entry. Only productWarning is stored,
                // under "KEY_PRODUCT_FARE_UNAVAILABILITY_REASON".
                val args = Bundle(1)
                args.putString("KEY_PRODUCT_FARE_UNAVAILABILITY_REASON", productWarning)
                // Arguments are set before show, because setArguments throws once the fragment's
                // state is saved, and arguments set now are restored with the fragment after
                // recreation.
                arguments = args

                show(activity.supportFragmentManager, null)
            }
        }

        fun showRatingDialog(activity: FragmentActivity, listener: MultipleOrdersListener) {
            // The listener goes in through newInstance instead of a setter; the multiple-orders
            // dialog below is built the same way.
            MultipleActiveOrdersDialog.newInstance(listener).apply {
                show(activity.supportFragmentManager, null)
            }
        }

        fun showFeedbackDialog(activity: FragmentActivity, listener: MultipleOrdersListener) {
            MultipleOrdersDialogFragment.newInstance(listener).apply {
                show(activity.supportFragmentManager, null)
            }
        }

        fun showRemoveCardDialog(activity: FragmentActivity, listener: Event<String>, id: String) {
            val removeCardDialog = RemoveCardDialog()
                .also { it.setCallback(listener) }
                .also {
                    // The card id is passed as a fragment argument under "REMOVE_CARD_ID" so the
                    // dialog can read it back after recreation; the callback is set through a
                    // setter.
                    val args = Bundle(1).also { args ->
                        args.putString("REMOVE_CARD_ID", id)
                    }
                    it.arguments = args
                }

            removeCardDialog.show(activity.supportFragmentManager, null)
        }

        fun showRemoveFavoriteDialog(activity: FragmentActivity, listener: Event<Int>, favoriteId: Int) {
            val removeFavoriteDialog = RemoveFavoriteDialog()
                .also { it.setCallback(listener) }
                .also {
                    // Same pattern as the card dialog, with an Int favorite id stored under
                    // "REMOVE_FAVORITE_ID".
                    val args = Bundle(1)
                        .also { args -> args.putInt("REMOVE_FAVORITE_ID", favoriteId) }
                    it.arguments = args
                }

            removeFavoriteDialog.show(activity.supportFragmentManager, null)
        }

        fun showDefaultDialog(activity: FragmentActivity) {
            MoneyHoldInfoDialog.create().show(activity.supportFragmentManager, null)
        }

        fun showPaymentDialog(activity: FragmentActivity, callback: ConfirmCallback) {
            EvacuationCautionDialog.newInstance().apply {
                setConfirmCallback(callback)
                show(activity.supportFragmentManager, null)
            }
        }

        fun showPromoCodeDialog(activity: FragmentActivity, promocode: String): PromoDialog {
            // The promo code goes into the arguments before show, under "KEY_PROMO_CODE".
            PromoDialog.create().apply {
                arguments = Bundle(1).apply { putString("KEY_PROMO_CODE", promocode) }
                show(activity.supportFragmentManager, null)

                // Returns from showPromoCodeDialog out of the inline apply block, handing back the
                // dialog that was just shown so the caller can keep a reference to it.
                return this
            }
        }

        fun showSelectionDialog(
            activity: FragmentActivity,
            listener: DeleteAccountCallback,
            doneDeletingAccountStatus: DeleteAccountResult.Status.Done? = null,
        ) {
            // doneDeletingAccountStatus is null by default; the dialog gets it together with the
            // listener through newInstance.
            DeleteAccountDialog.newInstance(listener, doneDeletingAccountStatus).apply {
                show(activity.supportFragmentManager, null)
            }
        }

        fun showListenerDialog(activity: FragmentActivity, listener: Dismissible) {
            BlacklistWarningDialog.create().apply {
                setListener(listener)
                show(activity.supportFragmentManager, null)
            }
        }

        fun showBottomDialog(activity: FragmentActivity, listener: CancelOrderCallback) {
            CancelOrderDialog.newInstance(listener).show(activity.supportFragmentManager, null)
        }

        fun showCitySelectionDialog(
            activity: FragmentActivity,
            callback: ChangeCityCallback,
            city: AddressCity,
        ) {
            // Uses the dialog's simple class name as its tag, both to find an old instance and to
            // show the new one, so the two lookups always agree.
            val fm = activity.supportFragmentManager
            // Drops a previously shown city dialog before showing a new one
            fm.inTransaction {
                // Looks up a dialog already shown under the same tag and removes it in the
                // transaction, so repeated calls do not pile city dialogs on top of each other.
                // Nothing is removed if none is found.
                fm.findFragmentByTag(ChangeCityDialog::class.simpleName)
                    ?.let {
                        remove(it)
                    }
            }
            // Shown under the same tag, so the next call's lookup can find this instance.
            ChangeCityDialog.createInstance(callback, city)
                .show(fm, ChangeCityDialog::class.simpleName)
        }
    }

    object MessagingServiceController {
        fun stopMessagingService(context: Context) {
            val intent = Intent(context, MessagingService::class.java)

            // stopService with an explicit intent for MessagingService; if the service is not
            // running, nothing happens and the call returns false.
            context.stopService(intent)
        }
    }


    fun openChat(
        activity: Activity,
        orderUid: String,
        driver: ChatUiDriver,
        vehicle: ChatUiVehicle?,
        orderSystem: OrderSystem,
    ) {
        val intent = Intent(activity, ChatActivity::class.java)
            .also {
                // All chat arguments go into one bundle attached to the intent. Bundle(4) sizes it
                // for the four possible entries.
                val data = Bundle(4).apply {
                    putBundleOrderUid(orderUid)
                    putDriver(driver)
                    // The vehicle key is written only when a vehicle exists, so the chat screen
                    // must handle its absence.
                    vehicle?.let { putVehicle(it) }
                    putOrderSystem(orderSystem)
                }
                it.putBundle(data)
            }

        activity.startActivity(intent)
    }

    /**
     * Calls here must be paired: unregister with the same Context used to register, because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    object SmsReceiverRegistrar {
        fun unregisterSmsReceiver(context: Context, receiver: SmsReceiverRegistry) {
            context.unregisterReceiver(receiver)
        }

        fun registerSmsReceiver(context: Context, receiver: SmsReceiverRegistry) {
            // Listens for the SMS Retriever API's broadcast, which delivers a matched verification
            // message.
            val smsReceiverFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            // Passing the permission as broadcastPermission means only senders holding it can
            // deliver to this receiver. The null handler makes onReceive run on the main thread.
            context.registerReceiver(
                receiver,
                smsReceiverFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
            )
        }
    }

    fun openNoInternet(activity: Activity) {
        val noInternetIntent = Intent(activity, NoInternetActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        activity.startActivity(noInternetIntent)
        // finish is called after startActivity so that the caller's own instance goes away too,
        // not just the task's history.
        activity.finish()
    }

    fun openRenteDex(activity: Activity, orderUid: String) {
        // The order uid is written through the bundle-level writer from app.extras, not the
        // intent-level putOrderUid used elsewhere, so it is stored inside the attached bundle.
        val feedbackIntent =
            Intent(activity, RenteDexActivity::class.java)
                .also { it.putBundle(Bundle().putBundleOrderUid(orderUid)) }
        activity.startActivity(feedbackIntent)
    }

    fun openWebView(activity: Activity?, url: String) {
        // A null activity makes this a no-op, so callers can pass a possibly detached fragment's
        // activity without checking it first.
        activity?.let {
            val browserIntent = Intent(activity, WebViewActivity::class.java).apply {
                // The in-app web view reads its address from the "KEY_URL" extra.
                putExtra("KEY_URL", url)
            }
            activity.startActivity(browserIntent)
        }
    }

    fun openUrl(activity: Activity, url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // First targets the fixed browser package set in startInChrome. If that package is not
            // installed, the system throws ActivityNotFoundException and the same intent is
            // retried without a package.
            startInChrome(activity, urlIntent)
        } catch (e: ActivityNotFoundException) {
            // The retry is outside the try, so a device with no browser at all passes the
            // exception to the caller.
            startWithDefaultBrowser(activity, urlIntent)
        }
    }

    private fun startInChrome(activity: Activity, urlIntent: Intent) {
        // Setting the package limits resolution to that app alone, which is why a missing app
        // throws instead of falling back.
        urlIntent.`package` = "com.android.chrome"
        activity.startActivity(urlIntent)
    }

    private fun startWithDefaultBrowser(activity: Activity, urlIntent: Intent) {
        // The package must be cleared here because the intent object from the failed attempt is
        // reused. Without the reset, the retry would target the missing app again.
        urlIntent.`package` = null
        activity.startActivity(urlIntent)
    }

    fun openAddFavorite(activity: Activity, placeAlias: String, favorite: Favorite? = null) {
        val addFavoriteIntent =
            Intent(activity, AddFavoriteActivity::class.java)
                .also { it.putPlaceAlias(placeAlias) }
                .also { it.putFavorite(favorite) }

        // Request code 7 is also used by openFavorites, so both return to onActivityResult under
        // the same code. A null favorite is passed to putFavorite as it is.
        activity.startActivityForResult(addFavoriteIntent, 7)
    }

    fun openWhatsNew(activity: Activity) {
        activity.startActivityWithTransition(Intent(activity, WhatsNewActivity::class.java))
    }

    fun openStory(activity: Activity, story: StoryPost) {
        val intent = Intent(activity, StoriesActivity::class.java)
            .also { it.putStory(story) }
        activity.startActivity(intent)
    }

    fun openAboutService(activity: Activity, aboutScreen: AboutScreen) {
        val intent = Intent(activity, AboutServiceActivity::class.java).also {
            it.putAboutScreen(aboutScreen)
        }
        activity.startActivity(intent)
    }

    fun openDebt(activity: Activity) {
        val options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        val intent = Intent(activity, DebtActivity::class.java)
        activity.startActivity(intent, options)
    }

    fun openServiceMenu(context: Context) {
        val intent = Intent(context, ServiceMenuActivity::class.java)
        context.startActivity(intent)
    }

    fun openFavorites(activity: Activity, debug: Boolean = false) {
        val intent = Intent(activity, FavoritesActivity::class.java).also { it.putDebug(debug) }
        // Unlike openAddFavorite, this uses the transition helper for its result launch, with the
        // same request code 7.
        activity.startActivityForResultWithTransition(intent, 7)
    }

    fun restartApp(activity: Activity, showAccountDeletedNotification: Boolean = false, needShowActiveOrder: Boolean = true) {
        val intent =
            Intent
                .makeRestartActivityTask(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component)
        intent.putShowAccountSuccessfullyDeletedNotification(showAccountDeletedNotification)
        // Both flags are always written, so the restarted app sees explicit values: no
        // notification and show the active order, by default.
        intent.putNeedShowActiveOrder(needShowActiveOrder)
        activity.startActivity(intent)
        // The process exits right after startActivity, so the launcher activity comes up in a new
        // process with fresh in-memory state. No code after this call runs.
        Runtime.getRuntime().exit(0)
    }

    fun openInsurance(activity: Activity) {
        activity.startActivity(Intent(activity, InsuranceActivity::class.java))
    }

    fun scanCard(fragment: Fragment, requestCode: Int) {
        val scanIntent = Intent(fragment.activity, CardIOActivity::class.java)
        // The card scanner is told to require the expiry date and CVV and to hide its logo. The
        // result returns to the fragment under the caller's requestCode.
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        fragment.startActivityForResult(scanIntent, requestCode)
    }
}
