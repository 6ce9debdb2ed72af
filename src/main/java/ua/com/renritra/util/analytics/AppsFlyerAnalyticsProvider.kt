package ua.com.renritra.util.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import ua.com.renritra.data.analytics.DefinedEventsTracker
import ua.com.renritra.data.models.AnalyticsOrder
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_CITY
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_CURRENCY
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_DESTINATION_A
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_DESTINATION_B
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_PRICE
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_REGISTRATION_METHOD
import ua.com.renritra.util.analytics.AppsFlyerEvents.AF_REVENUE
import ua.com.renritra.util.analytics.AppsFlyerEvents.PAYMENT_METHOD_TYPE

class AppsFlyerAnalyticsProvider(
    private val context: Context,
    isDebug: Boolean,
    deviceId: String
) : DefinedEventsTracker {

    /**
     * The library is a shared instance; it is initialised, the customer id is set and tracking
     * starts once, when this provider is constructed.
     */
    private val appsFlyerLib = AppsFlyerLib.getInstance().apply {
        init(appsFlyerKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(error: String?) {
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {

            }

            override fun onAttributionFailure(error: String?) {

            }
        }, context.applicationContext)
        // The served SDK (6.x) tracks uninstalls from the push token alone (updateFirebaseToken),
        // so the sender id (fcmId) is handed to nothing here.
        // The device id becomes the customer user id, so AppsFlyer events share the same id as the
        // Evrivel provider.
        setCustomerUserId(deviceId)
        // start gets the Application, so the application context is cast; the cast throws if that
        // context is not an Application.
        start(context.applicationContext as Application)
        setDebugLog(isDebug)
    }

    /**
     * Carries the same values as the other booking events, plus the cancel reason.
     */
    private fun buildCanceledOrderParams(order: AnalyticsOrder) = buildOrderParams(order)
        .apply {
            put(AppsFlyerEvents.CANCELATION_REASON, order.cancelReason)
        }

    /**
     * Revenue is 11% of cost: a cost of 100 gives 11.0. The city id is sent as a string. Values
     * are typed Any? so null fields can be passed through.
     */
    private fun buildOrderParams(order: AnalyticsOrder) = mutableMapOf<String, Any?>(
        AF_DESTINATION_A to order.routeStart,
        AF_DESTINATION_B to order.routeFinish,
        AF_PRICE to order.cost,
        AF_REVENUE to order.cost * 0.11f,
        AF_CURRENCY to order.currency,
        PAYMENT_METHOD_TYPE to order.paymentType,
        AF_CITY to order.cityId.toString()
    )

    /**
     * Sent with no event values.
     */
    override fun trackAddPayment() {
        appsFlyerLib.logEvent(
            context, "af_add_payment_info",
            null
        )
    }

    override fun trackCompleteRegistration(provider: String) {
        appsFlyerLib.logEvent(
            context, "af_complete_registration",
            mapOf(AF_REGISTRATION_METHOD to provider)
        )
    }

    override fun trackDeepLinking(activity: Activity) {
        appsFlyerLib.performOnDeepLinking(activity.intent, activity)
    }

    override fun trackOrderCanceled(order: AnalyticsOrder) {
        appsFlyerLib.logEvent(
            context, AppsFlyerEvents.RIDE_BOOKING_CANCELED,
            buildCanceledOrderParams(order)
        )
    }

    override fun trackOrderConfirmed(order: AnalyticsOrder) {
        appsFlyerLib.logEvent(
            context, AppsFlyerEvents.RIDE_BOOKING_CONFIRMED,
            buildOrderParams(order)
        )
    }

    override fun trackRequestOrder(order: AnalyticsOrder) {
        appsFlyerLib.logEvent(
            context, AppsFlyerEvents.RIDE_BOOKING_REQUESTED,
            buildOrderParams(order)
        )
    }

    /**
     * Hands the Firebase push token to AppsFlyer for the uninstall tracking enabled at init.
     */
    override fun updateFirebaseToken(firebaseToken: String) {
        appsFlyerLib.updateServerUninstallToken(context, firebaseToken)
    }

    fun getContext() = context

    companion object {
        private const val appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY"

        private const val fcmId = "YOUR_GCM_SENDER_ID"
    }
}
