package app.analytics3

import app.analytics.AnalyticsOrder
import app.city2.User

/**
 * What the app reports to its analytics trackers (Firebase, AppsFlyer and its own): the rider,
 * the analytics server address, events, screens and order milestones.
 */
interface AnalyticsProvider {

    fun setUrl(url: String)

    fun updateUser(user: User)

    fun clearUser()

    fun setUserId(uid: String?)

    fun trackEvent(event: String, properties: Map<String, Any?>)

    fun getUrl(): String?

    fun trackSimpleEvent(event: String)

    fun onScreenOpened(screen: String)

    fun trackOrderCanceled(order: AnalyticsOrder)

    fun trackOrderRequested(order: AnalyticsOrder)

    fun updateUninstallToken(firebaseToken: String)

    fun trackFirebaseEvent(event: String, properties: Map<String, Any?>)

    fun trackFirebaseSimpleEvent(event: String)
}
