/*
 * Forwards user ids and events to Firebase Analytics, rewriting each event name so spaces become
 * underscores and letters are lowercase.
 */
package ua.com.renritra.util.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ua.com.renritra.data.analytics.AnalyticsProvider

class FirebaseAnalyticsProvider(context: Context) : AnalyticsProvider<Bundle> {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun updateUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun trackEvent(event: String) {
        // Example: "Pick Up Screen" is logged as "pick_up_screen"; other characters pass through
        // unchanged.
        firebaseAnalytics.logEvent(event.replace(" ", "_").lowercase(), null)
    }

    override fun trackEvent(event: String, properties: Bundle) {
        firebaseAnalytics.logEvent(event.replace(" ", "_").lowercase(), properties)
    }

    override fun trackScreen(screen: String) {
    }
}
