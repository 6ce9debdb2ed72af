/*
 * Converts a domain driver location into its UI form by copying the id, latitude, longitude and
 * bearing straight into the constructor.
 */
package app.mapper7

import ua.com.renritra.domain.models.location.DriverLocation
import ua.com.renritra.models.map.UIDriverLocation
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class CarMapper : BaseMapper<DriverLocation, UIDriverLocation>() {

  override fun map(from: DriverLocation): UIDriverLocation {
    return UIDriverLocation(from.id, from.lat, from.lng, from.bearing)
  }
}
