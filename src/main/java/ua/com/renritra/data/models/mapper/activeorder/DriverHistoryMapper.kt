/*
 * Copies the id, name and phone of a driver history response into a HistoryDriver, with no
 * defaults or conversion applied.
 */
package ua.com.renritra.data.models.mapper.activeorder

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.history.DriverHistoryResponse
import ua.com.renritra.domain.models.order.history.HistoryDriver

class DriverHistoryMapper : Mapper<DriverHistoryResponse, HistoryDriver>() {

    override fun map(from: DriverHistoryResponse) = HistoryDriver(from.id, from.name, from.phone)
}
