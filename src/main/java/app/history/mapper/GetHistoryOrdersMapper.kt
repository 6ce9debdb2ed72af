/*
 * Converts a history orders response into a History by mapping each item with a user-scoped item
 * mapper and copying the totals and next cursor.
 */
package app.history.mapper

import uk.History
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse

internal class GetHistoryOrdersMapper(private val userId: Int) : BaseMapper<GetHistoryOrdersResponse, History>() {

    override fun map(from: GetHistoryOrdersResponse) = History(
        OrderHistoryItemMapper(userId).mapList(from.items),
        from.total,
        from.completed,
        from.canceled,
        from.nextCursor
    )
}
