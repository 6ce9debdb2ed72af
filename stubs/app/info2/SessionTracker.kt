// Stands in for the session-analytics SDK's tracker, which AnalyticsFacade drives. There is no
// analytics service here: the tracker keeps its theme, the user properties and the events it was
// given in memory for the process.
package app.info2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.theme.ThemeSettings
import listener.TrackingListener

class SessionTracker {
    var theme: ThemeSettings = ThemeSettings(null, null)
    var userProperties: Map<String, Any> = emptyMap()

    private val events = mutableListOf<String>()

    fun initialize(context: Context, trackingOptions: String?, listener: TrackingListener?, analyticsTracker: Tracker?) {
    }

    fun trackEvent(context: Context, event: String) {
        synchronized(events) { events.add(event) }
    }

    fun trackFragments(fragmentManager: FragmentManager) {
    }
}
