/*
 * Maps a history response page to History by mapping each item with HistoryOrderGatewayMapper and
 * passing the paging and count fields through unchanged.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.models.History
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.mapper.Mapper

class HistoryMapper(private val countryInfo: CountryInfo) :
        Mapper<GetHistoryOrdersResponse, History>() {

    /**
     * A new item mapper is built on each call and shares this mapper's country info.
     */
    override fun map(from: GetHistoryOrdersResponse) = from.run {
        History(
                HistoryOrderGatewayMapper(countryInfo).mapList(items),
                hasMoreItems, total, completed, canceled
        )
    }
}
