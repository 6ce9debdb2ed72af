/*
 * Wraps the driver locations read from the JSON key "locations".
 */
package app.driver

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.location.DriverLocation

data class DriversLocation(@SerializedName("locations") val drivers: List<DriverLocation>) {

    override fun toString(): String {
        return "DriversLocationsResponse(drivers=$drivers)"
    }
}
