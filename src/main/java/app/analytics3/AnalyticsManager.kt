/*
 * Routes app analytics to three trackers: generic events and the user id go to AnalyticsTracker,
 * attribution and booking events go to AppsFlyer, and Firebase-specific events go to Firebase. The
 * trackers are built only after the app-info token stream emits a uid. Until then every tracking
 * call reaches a null tracker through a safe call and is dropped. The manager is itself a
 * TypedListener and registers with the order screen view. That lets other code send events back in
 * through onPending, onSuccess and onValue, which reuse the same paths as the public methods.
 */
package app.analytics3

import android.content.Context
import app.analytics.AnalyticsOrder
import app.analytics.TypedListener
import analytics2.AnalyticsTracker
import app.analytics2.toBundle
import app.city2.User
import app.di4.OrderScreenView
import app.error2.ErrorReporter
import app.info.AppInfo
import app.util3.ioToMainSingle
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider

class AnalyticsManager(
    private val context: Context,
    private val appDataProvider: AppInfo,
    private val localDataProvider: OrderScreenView,
    private val remoteConfigProvider: RemoteConfigProvider,
    evrivelLog: ErrorReporter
) : AnalyticsProvider, TypedListener<Map<String, Any?>> {
    /**
     * All three stay null until initTrackers runs, so anything tracked earlier is silently lost.
     */
    private var firebaseTracker: FirebaseTracker? = null
    private var appsFlyerTracker: AppsFlyerTracker? = null
    private var analyticsTracker: AnalyticsTracker? = null
    private var currentUser: User? = null

    init {
        // If the token stream fails, the error is only reported and the trackers are never
        // created.
        appDataProvider.observeToken().ioToMainSingle()
            .subscribe(
                { uid -> initTrackers(uid) },
                { error -> evrivelLog.logError(error) }
            )
    }

    private fun initTrackers(uid: String) {
        val isDebug = appDataProvider.isDebugMode
        val cityId = appDataProvider.channel
        firebaseTracker = FirebaseTracker(context)
        // The uid from the token becomes the AppsFlyer customer user id, passed in as its deviceId
        // parameter.
        appsFlyerTracker = AppsFlyerTracker(context, isDebug, uid, localDataProvider)
        analyticsTracker =
            AnalyticsTracker(context, cityId, uid)
        // This runs only after the trackers exist, so events sent back through this listener can
        // reach them.
        localDataProvider.setAnalytics(this)

        currentUser = localDataProvider.orderState.getUser()
        // The stored user's uid is pushed here, after construction, so the new Firebase and
        // Analytics trackers receive it.
        setUserId(currentUser?.uid)
        analyticsTracker?.setClientType("super_app")
    }

    override fun setUrl(url: String) {
        // The url is kept in the order state as well as in the tracker; getUrl reads only the
        // tracker, so it returns null before initialisation.
        localDataProvider.orderState.setAnalyticsUrl(url)
        analyticsTracker?.setBaseUrl(url)
    }

    private fun setCurrentUser(user: User?) {
        // The id is sent before currentUser changes; clearUser passes null, which clears the id in
        // both trackers.
        setUserId(user?.uid)
        currentUser = user
    }

    override fun updateUser(user: User) {
        // Users are compared only by phone: a new user object with the same phone but a different
        // uid leaves the tracked id unchanged.
        if (currentUser?.phone != user.phone) {
            setCurrentUser(user)
        }
    }

    override fun clearUser() = setCurrentUser(null)

    override fun setUserId(uid: String?) {
        firebaseTracker?.onSuccess(uid)
        analyticsTracker?.onSuccess(uid)
    }

    override fun trackEvent(event: String, properties: Map<String, Any?>) {
        // Null-valued properties are dropped, e.g. {"a" to 1, "b" to null} is sent as {"a" to 1}.
        analyticsTracker?.onValue(event, properties.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
    }

    override fun getUrl(): String? = analyticsTracker?.getBaseUrl()

    override fun trackSimpleEvent(event: String) {
        analyticsTracker?.onPending(event)
    }

    override fun onScreenOpened(screen: String) {
        // Screen openings are not reported.
    }

    /**
     * A cancelled order goes to onOrderOpened, which AppsFlyerTracker logs as
     * ride_booking_canceled.
     */
    override fun trackOrderCanceled(order: AnalyticsOrder) {
        appsFlyerTracker?.onOrderOpened(order)
    }

    /**
     * A requested order goes to onOrderClosed, which AppsFlyerTracker logs as
     * ride_booking_requested.
     */
    override fun trackOrderRequested(order: AnalyticsOrder) {
        appsFlyerTracker?.onOrderClosed(order)
    }

    override fun updateUninstallToken(firebaseToken: String) {
        appsFlyerTracker?.onMessage(firebaseToken)
    }

    fun trackAddPaymentInfo() {
        appsFlyerTracker?.logAddPaymentInfo()
    }

    fun trackRegistration(provider: String) {
        appsFlyerTracker?.logRegistration(provider)
    }

    override fun trackFirebaseEvent(event: String, properties: Map<String, Any?>) {
        // FirebaseTracker further rewrites the event name into lowercase with underscores.
        firebaseTracker?.onValue(event, properties.toBundle())
    }

    override fun trackFirebaseSimpleEvent(event: String) {
        firebaseTracker?.onPending(event)
    }

    override fun onPending(str: String) = trackSimpleEvent(str)

    override fun onSuccess(str: String?) = setUserId(str)

    override fun onValue(str: String, t: Map<String, Any?>) = trackEvent(str, t)
}
