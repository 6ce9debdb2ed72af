/*
 * Converts a ride Driver into HistoryDriver, using uid as the id, empty strings for a missing name
 * or phone, and keeping the disability type.
 */
package app.mapper.order

import app.history.HistoryDriver
import app.ride.Driver
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class DriverMapper : BaseMapper<Driver, HistoryDriver>() {
    override fun map(from: Driver): HistoryDriver {
        return HistoryDriver(
            from.uid,
            from.name ?: "",
            from.phone ?: "",
            from.disabilityType
        )
    }
}
