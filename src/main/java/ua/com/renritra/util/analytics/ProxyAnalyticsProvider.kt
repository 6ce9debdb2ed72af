/*
 * Fans analytics calls out to three providers: order, payment and deep-link calls go to AppsFlyer,
 * generic events to Firebase, Evrivel events to the Evrivel provider, and user ids to Firebase and
 * Evrivel. initProviders builds all three once the app UID arrives, then registers this object for
 * user changes. A session kept in LocalDataProvider is refreshed before each Evrivel event and
 * renewed on user change, with every new id passed to Evrivel.
 */
package ua.com.renritra.util.analytics

import app.analytics.AnalyticsSink
import android.app.Activity
import android.content.Context
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.analytics.AnalyticsProvider
import ua.com.renritra.data.analytics.DefinedEventsTracker
import ua.com.renritra.data.analytics.EvrivelAnalyticsProvider
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.data.analytics.convertToBundleProperties
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.models.AnalyticsOrder
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.util.Session
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

/**
 * Sends events on to Firebase, AppsFlyer and the Evrivel provider. Until appUID emits, every
 * provider is null and calls are silently dropped.
 */
class ProxyAnalyticsProvider(
    private val context: Context,
    private val appDataProvider: AppDataProvider,
    private val localDataProvider: LocalDataProvider,
    private val evrivelLog: EvrivelLog
) : AnalyticsProvider<Map<String, Any>>, DefinedEventsTracker,
    LocalDataProvider.UserDataChangeListener, EvrivelAnalyticsTracker, AnalyticsSink {

    /**
     * Last known user, compared by phone in onUserSave to decide whether the user really changed.
     */
    private var user: User? = null
    /**
     * Built at construction, before any provider exists, so the Evrivel provider can take
     * session.id when created.
     */
    private var session = restoreOrCreateSession()
    private var firebaseProvider: FirebaseAnalyticsProvider? = null
    private var appsFlyerProvider: AppsFlyerAnalyticsProvider? = null
    private var evrivelProvider: EvrivelAnalyticsProvider? = null

    override val currentUrl: String?
        get() = evrivelProvider?.currentUrl

    init {
        // The emitted UID becomes the device id for AppsFlyer and Evrivel; an error is only
        // logged, leaving every provider null.
        appDataProvider.getAppUID()
            .doOnIOSubscribeOnMain()
            .subscribe(::initProviders, evrivelLog::log)
    }

    override fun onUserClear() {
        switchUser(null)
    }

    override fun onUserSave(user: User) {
        // Saving the same user again keeps the session; a differing phone switches user and starts
        // a new session.
        if (this.user?.phone != user.phone) {
            switchUser(user)
        }
    }

    override fun setUrl(url: String) {
        // The URL is persisted even while the Evrivel provider is still null.
        localDataProvider.saveAnalyticsUrl(url)
        evrivelProvider?.updateUrl(url)
    }

    override fun trackAddPayment() {
        appsFlyerProvider?.trackAddPayment()
    }

    override fun trackCompleteRegistration(provider: String) {
        appsFlyerProvider?.trackCompleteRegistration(provider)
    }

    override fun trackDeepLinking(activity: Activity) {
        appsFlyerProvider?.trackDeepLinking(activity)
    }

    override fun trackOrderCanceled(order: AnalyticsOrder) {
        appsFlyerProvider?.trackOrderCanceled(order)
    }

    override fun trackOrderConfirmed(order: AnalyticsOrder) {
        appsFlyerProvider?.trackOrderConfirmed(order)
    }

    override fun trackRequestOrder(order: AnalyticsOrder) {
        appsFlyerProvider?.trackRequestOrder(order)
    }

    override fun trackEvrivelEvent(event: String) {
        // Refreshing first means an expired session is replaced before the event is sent under its
        // id.
        refreshSession()
        evrivelProvider?.trackEvent(event)
    }

    override fun updateFirebaseToken(firebaseToken: String) {
        appsFlyerProvider?.updateFirebaseToken(firebaseToken)
    }

    override fun updateUserId(userId: String?) {
        firebaseProvider?.updateUserId(userId)
        evrivelProvider?.updateUserId(userId)
    }

    override fun trackEvent(event: String) {
        firebaseProvider?.trackEvent(event)
    }

    override fun trackEvent(event: String, properties: Map<String, Any>) {
        // Firebase takes a Bundle, so the map is converted before forwarding.
        firebaseProvider?.trackEvent(event, properties.convertToBundleProperties())
    }

    override fun trackScreen(screen: String) {
    }

    override fun trackEvrivelEvent(event: String, properties: Map<String, Any>) {
        refreshSession()
        evrivelProvider?.trackEvent(event, properties)
    }

    // The app.* sections (AppComponent, AuthInterceptor, SessionTracker) track through the same
    // Evrivel events under AnalyticsSink's names.
    override fun logEvent(event: String, properties: Map<String, Any>) = trackEvrivelEvent(event, properties)

    /**
     * Screen names are sent as plain Evrivel events, not through trackScreen.
     */
    override fun setScreenName(event: String) = trackEvrivelEvent(event)

    override fun logScreen(screen: String) = trackScreen(screen)

    override fun getSessionId(): String = session.id

    /**
     * Listener registration happens only here, so user changes before the UID arrives reach no
     * callback; the stored user is read afterwards and its uid pushed instead.
     */
    private fun initProviders(deviceId: String) {
        val isDebug = appDataProvider.isDebug()
        val oaUID = appDataProvider.getOaUID()

        firebaseProvider = FirebaseAnalyticsProvider(context)
        appsFlyerProvider = AppsFlyerAnalyticsProvider(
            context,
            isDebug, deviceId
        )
        evrivelProvider = EvrivelAnalyticsProvider(
            context, oaUID, deviceId, session.id
        )

        localDataProvider.addUserDataChangeListener(this)
        user = localDataProvider.getUser()
        updateUserId(user?.uid)
    }

    private fun restoreOrCreateSession() = localDataProvider.getSession()?.run {
        // A stored session without an id is discarded, and a new one is created and saved.
        if (id != null) {
            this
        } else {
            null
        }
    } ?: createNewSession()

    private fun refreshSession() {
        // Each Evrivel event extends a live session by stamping its last time and saving it; an
        // expired one is replaced.
        if (session.isExpired()) {
            renewSession()
        } else {
            session.updateLastTime()
            localDataProvider.saveSession(session)
        }
    }

    private fun renewSession() {
        session = createNewSession()
        evrivelProvider?.updateSessionId(session.id)
    }

    private fun switchUser(newUser: User?) {
        // The uid is pushed before the session is renewed, and user is set last so the next
        // onUserSave compares against it.
        updateUserId(newUser?.uid)
        renewSession()
        user = newUser
    }

    private fun createNewSession() = Session.generateNewSession().also {
        localDataProvider.saveSession(it)
    }
}
