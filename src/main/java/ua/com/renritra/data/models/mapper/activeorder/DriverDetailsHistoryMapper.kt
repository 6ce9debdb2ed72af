/*
 * Copies a driver into the history form, turns a missing name or phone into an empty string, and
 * keeps the uid and disability type as they are.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Driver
import ua.com.renritra.domain.models.order.history.HistoryDriver

class DriverDetailsHistoryMapper : Mapper<Driver, HistoryDriver>() {
    override fun map(from: Driver): HistoryDriver {
        return HistoryDriver(from.uid, from.name ?: "", from.phone ?: "", from.disabilityType)
    }

}
