/*
 * Holds one city's preselected ride conditions and a nullable update time.
 */
package app.city2

data class UserCityPreferences(
    val cityId: Int,
    val updatedAt: Long?,
    val preselectedRideConditions: List<String>
)
