/*
 * Configures and starts the AppsFlyer SDK singleton when constructed, then logs registration,
 * payment-info and ride-booking events to it. A conversion listener copies a referrer user id from
 * the attribution data into the order state. Booking events carry a parameter map built from the
 * order; cancel events add the cancel reason to the same map.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsOrder
import app.analytics.ChatListener
import app.di4.OrderScreenView
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(
    private val context: Context,
    isDebug: Boolean,
    deviceId: String,
    private val localDataProvider: OrderScreenView
) : ChatListener {
    private val appsFlyer = AppsFlyerLib.getInstance()

    init {
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
                (map?.get("USER_ID") as? String)?.let {
                    localDataProvider.orderState.setReferrerUserId(it)
                }
            }

            // The other attribution callbacks are ignored.
            override fun onConversionDataFail(p0: String?) = Unit

            override fun onAppOpenAttribution(p0: MutableMap<String, String>?) = Unit

            override fun onAttributionFailure(p0: String?) = Unit
        }, context.applicationContext)
        appsFlyer.setCustomerUserId(deviceId)
        appsFlyer.setDebugLog(isDebug)
        appsFlyer.setAppInviteOneLink("YOUR_ONELINK_ID")
        // start comes last, after the customer id, debug log and invite link are set. The cast
        // throws if the application context is not an Application.
        appsFlyer.start(context.applicationContext as Application)
    }

    fun logRegistration(provider: String) {
        appsFlyer.logEvent(
            context,
            "af_complete_registration",
            mapOf("af_registration_method" to provider)
        )
    }

    /**
     * This event carries no parameters.
     */
    fun logAddPaymentInfo() = appsFlyer.logEvent(context, "af_add_payment_info", null)

    override fun onOrderOpened(order: AnalyticsOrder) {
        appsFlyer.logEvent(context, "ride_booking_canceled", buildCancelParams(order))
    }

    override fun onOrderClosed(order: AnalyticsOrder) {
        appsFlyer.logEvent(context, "ride_booking_requested", buildOrderParams(order))
    }

    override fun onMessage(firebaseToken: String) {
        appsFlyer.updateServerUninstallToken(context, firebaseToken)
    }

    /**
     * Holds the same keys as a requested booking plus cancelation_reason.
     */
    private fun buildCancelParams(order: AnalyticsOrder): MutableMap<String, Any?> =
        buildOrderParams(order).apply {
            this["cancelation_reason"] = order.cancelReason
        }

    private fun buildOrderParams(order: AnalyticsOrder): MutableMap<String, Any?> =
        mutableMapOf(
            "af_destination_a" to order.routeStart,
            "af_destination_b" to order.routeFinish,
            "af_price" to order.cost,
            "af_revenue" to (WALLET_CHARGE_PERCENT * order.cost),
            "af_currency" to order.currency,
            "payment_method_type" to order.paymentType,
            "af_city" to order.cityId.toString()
        )

    companion object {
        private const val WALLET_CHARGE_PERCENT = 0.11f
    }
}
