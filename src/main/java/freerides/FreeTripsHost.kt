package freerides

/**
 * The free rides activity, which opens the preferences the invite screen links to.
 */
interface FreeTripsHost {
    fun openPreferences()
}
