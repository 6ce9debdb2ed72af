/*
 * Copies a domain driver location into the app's driver location model, field by field.
 */
package app.mapper2

import ua.com.renritra.domain.models.location.DriverLocation as DriverPoint
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class CoordinateMapper: BaseMapper<DriverPoint, app.drivers.model.DriverLocation>() {
    /**
     * Arguments are positional, so their order must match the target constructor: id, lat, lng,
     * bearing.
     */
    override fun map(from: DriverPoint) = app.drivers.model.DriverLocation(
        from.id,
        from.lat,
        from.lng,
        from.bearing
    )
}
