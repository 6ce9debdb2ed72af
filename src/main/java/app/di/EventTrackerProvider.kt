/*
 * Supplies an EventTracker to the container without any lookups.
 */
package app.di

import app.analytics2.EventTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object EventTrackerProvider : (NoArgSimpleBindingKodein<*>) -> EventTracker {
    /**
     * Each call constructs a new EventTracker and does not touch the binding receiver.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): EventTracker = EventTracker()
}
