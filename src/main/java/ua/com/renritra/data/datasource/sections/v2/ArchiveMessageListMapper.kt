/*
 * Maps archive message entities to domain messages through
 * ArchiveMessageResponseMapper.mapListFilter, building a new mapper per call;
 * getOrderNotifications uses it.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import ua.com.renritra.data.models.mapper.ArchiveMessageResponseMapper
import ua.com.renritra.data.remote.rest.response.archive.ArchiveMessageEntity
import ua.com.renritra.domain.models.order.archive.ArchiveMessage

@Suppress("ClassNaming")
internal object ArchiveMessageListMapper : Function<List<ArchiveMessageEntity>, List<ArchiveMessage>> {
    override fun apply(it: List<ArchiveMessageEntity>) =
        ArchiveMessageResponseMapper().mapListFilter(it)
}
