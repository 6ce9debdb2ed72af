package app.multipleorders

/**
 * The activity that holds the map under the order screens.
 */
interface MapHost {
    /** Moves the map back onto the order's route. */
    fun centerOnRoute()
}
