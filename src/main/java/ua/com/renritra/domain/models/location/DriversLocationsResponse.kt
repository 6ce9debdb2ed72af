/*
 * Wraps the JSON "locations" array as a list of DriverLocation named drivers.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

data class DriversLocationsResponse(@SerializedName("locations") val drivers: List<DriverLocation>)
