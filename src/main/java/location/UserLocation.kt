package location

/**
 * The rider's position as the map reports it.
 */
data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float = 0f,
)
