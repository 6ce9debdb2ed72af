/*
 * Holds the data shown for one driver, including an optional vehicle, and derives the label that
 * shows the name with any disability type appended.
 */
package app.blacklist.ui

import java.util.Date

data class Driver(
    val id: String,
    val name: String,
    val rate: Float,
    val ridesCount: Int,
    val disabilityType: String?,
    val productType: String,
    val vehicle: UIVehicle?,
    val avatarUrl: String,
    val registeredAt: Date? = null
) {
    data class UIVehicle(
        val licensePlate: String,
        val description: String,
        val comfortLevel: String
    )

    /**
     * For example, name "Ann" with type "W" gives "Ann (W)"; a null or empty type gives just
     * "Ann".
     */
    val displayName: String
        get() = disabilityType.takeIf { it.isNullOrEmpty().not() }?.let { "$name ($it)" } ?: name
}
