/*
 * Formats a location as "latitude,longitude" with no space, e.g. "50.4,30.5".
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.models.mapper.Mapper

class LocationMapper : Mapper<Location, String>() {

    override fun map(from: Location): String = "${from.latitude},${from.longitude}"
}
