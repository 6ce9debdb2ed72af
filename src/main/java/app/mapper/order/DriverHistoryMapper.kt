/*
 * Maps a driver history response to HistoryDriver, passing id, name and phone straight through
 * without null defaults.
 */
package app.mapper.order

import app.history.HistoryDriver
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.history.DriverHistoryResponse

class DriverHistoryMapper : BaseMapper<DriverHistoryResponse, HistoryDriver>() {
    override fun map(from: DriverHistoryResponse): HistoryDriver {
        return HistoryDriver(from.id, from.name, from.phone)
    }
}
