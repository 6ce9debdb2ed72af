/*
 * Keeps registered sections in up to three lists by interface: every element goes into the
 * Clearable list, and into the Refreshable and Startable lists too when it implements them. Each
 * lifecycle call runs over the matching list in registration order.
 */
package app.repository

import app.payment.model.Clearable
import app.payment.model.Refreshable
import app.payment.model.Startable

internal class ComponentRegistry {
    private val components: ArrayList<Clearable> = ArrayList<Clearable>()
    private val stoppables: ArrayList<Refreshable> = ArrayList<Refreshable>()
    private val startables: ArrayList<Startable> = ArrayList<Startable>()

    /**
     * Registering the same instance twice is ignored, so a repeated call cannot cause a repeated
     * clearCache.
     */
    fun <T : Clearable> register(element: T): T {
        // contains compares with equals, so an equal but distinct instance is also skipped.
        if (!components.contains(element)) {
            components.add(element)
        }
        if (element is Refreshable && !stoppables.contains(element as Refreshable)) {
            stoppables.add(element )
        }
        if (element is Startable && !startables.contains(element as Startable)) {
            startables.add(element )
        }
        return element
    }

    /**
     * Refresh first, then clear: every Refreshable finishes refreshAll before any component's
     * clearCache runs.
     */
    fun stopAll() {
        for (stoppable in stoppables) {
            stoppable.refreshAll()
        }
        for (component in components) {
            component.clearCache()
        }
    }

    fun pauseAll() {
        for (stoppable in stoppables) {
            stoppable.refreshAll()
        }
    }

    fun startAll() {
        for (startable in startables) {
            startable.start()
        }
    }
}
