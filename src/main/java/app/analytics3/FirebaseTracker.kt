/*
 * Forwards the user id and events to FirebaseAnalytics. Event names are lowercased with spaces
 * turned into underscores, so "Pick Up Selected" is logged as pick_up_selected. Simple events are
 * logged with no parameters.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import app.analytics.TypedListener
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(
    context: Context
) : TypedListener<Bundle> {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun onSuccess(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun onValue(event: String, properties: Bundle) {
        val name = event.replace(" ", "_").lowercase()
        firebaseAnalytics.logEvent(name, properties)
    }

    override fun onPending(event: String) {
        val name = event.replace(" ", "_").lowercase()
        firebaseAnalytics.logEvent(name, null)
    }
}
