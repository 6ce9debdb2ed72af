package app.info2

import android.content.Context
import androidx.fragment.app.FragmentManager
import listener.TrackingListener
import app.theme.ThemeSettings
import java.util.concurrent.ConcurrentHashMap

/**
 * A facade for the analytics backend system.
 *
 */
object AnalyticsFacade {

    /** Our internal tracker. */
    private val tracker: SessionTracker
    /**
     * Runs once, on first access of the object, so every call shares one tracker instance built by
     * the factory.
     */
    init {
        val trackerFactory = SessionAnalytics.TrackerSetupFactory
        tracker = trackerFactory.create()
    }

    /**
     * Applies the color and typography themes of [value], where present, to the tracker's theme.
     *
     * @param value The ThemeSettings object that contains the theme settings to apply to the
     * tracker
     */
    fun applyTheme(value: ThemeSettings) {

        // Each present setting replaces the whole theme with a copy. A null setting leaves the
        // current value untouched, so applying partial settings keeps the other half.
        value.colorTheme?.let {
            tracker.theme = tracker.theme.copy(colorTheme = it)
        }
        value.typographyTheme?.let {
            tracker.theme = tracker.theme.copy(typographyTheme = it)
        }
    }

    /**
     * Initializes the tracker.
     *
     * @param context A Context object that can be used to obtain an application [Context].
     * @param trackingOptions The tracking options to be used, may be null.
     * @param listener The listener to be passed to the tracker, may be null.
     * @param analyticsTracker The instance of analytics tracker to be used, may be null.
     *
     */
    fun initialize(context: Context,
                   trackingOptions: String?,
                   listener: TrackingListener?,
                   analyticsTracker: Tracker?) {
        // Only the application context is handed on, so a long-lived tracker does not keep an
        // Activity alive.
        tracker.initialize(context.applicationContext, trackingOptions, listener, analyticsTracker)
    }

    /**
     * Tracks a particular event by using the underlying tracker.
     *
     * @param context A Context that is passed to the tracker.
     * @param event The event to be tracked.
     */
    fun trackEvent(context: Context, event: String) {
        // Unlike initialize, the given context is passed through unchanged.
        tracker.trackEvent(context, event)
    }

    /**
     * Sets or updates the user properties that should be tracked.
     *
     * @param userProperties A Map that contains keys-value pairs with the user properties to be
     * tracked.
     */
    fun setUserProperties(userProperties: Map<String, Any>) {
        // The map is copied into a new ConcurrentHashMap. Later changes to the caller's map do not
        // reach the tracker, and the tracker's copy tolerates concurrent access. Each call
        // replaces the previous properties rather than merging with them.
        tracker.userProperties = ConcurrentHashMap(userProperties)
    }

    /**
     * Configures the tracker to track this [FragmentManager] scene changes automatically.
     *
     * @param fragmentManager The [FragmentManager] that should be used for scene tracking.
     */
    @Suppress("unused")
    fun trackFragments(fragmentManager: FragmentManager) {
        // Hands the manager to the tracker so that fragment changes are recorded without explicit
        // trackEvent calls.
        tracker.trackFragments(fragmentManager)
    }
}
