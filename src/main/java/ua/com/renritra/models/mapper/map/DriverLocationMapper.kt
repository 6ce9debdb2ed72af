/*
 * Converts a domain driver location into its UI form by copying the id, latitude, longitude and
 * bearing unchanged.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.map.UIDriverLocation

class DriverLocationMapper : Mapper<DriverLocation, UIDriverLocation>() {
    override fun map(from: DriverLocation) = UIDriverLocation(from.id, from.lat, from.lng, from.bearing)
}
