/*
 * Wraps the denial count from the response in a DenialStatistic domain object, field for field.
 */
package mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.DenialStatisticResponse
import ua.com.renritra.domain.models.DenialStatistic

class DenialStatisticMapper : BaseMapper<DenialStatisticResponse, DenialStatistic>() {

    override fun map(from: DenialStatisticResponse): DenialStatistic = DenialStatistic(from.denialsCount)

}
