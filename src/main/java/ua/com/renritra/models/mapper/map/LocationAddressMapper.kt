/*
 * Turns a UI address into a domain Location, taking only the latitude and longitude from its
 * display extras.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.location.Location
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress

class LocationAddressMapper : Mapper<UIAddress, Location>() {
    override fun map(from: UIAddress): Location = Location(from.uiData.lat, from.uiData.lng)
}
