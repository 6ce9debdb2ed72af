package app.di

import app.analytics2.EventTracker
import di.scope.ProviderScope

/**
 * Needs nothing from the container, and each call returns a new EventTracker.
 */
object EventTrackerProvider : (ProviderScope) -> EventTracker {
    override fun invoke(provider: ProviderScope): EventTracker = EventTracker()
}
