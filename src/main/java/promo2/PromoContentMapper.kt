/*
 * Flattens a detailed event into rows: one header from its image URL and title, then one info row
 * per content entry, in order.
 */
package promo2

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.events.PromoEventDetailed

object PromoContentMapper : BaseMapper<PromoEventDetailed, List<PromoItem>>() {
    override fun map(from: PromoEventDetailed): List<PromoItem> {
        val result = mutableListOf<PromoItem>()
        // The !! throws when imageUrl is null, so an event needs an image to map.
        result += PromoItem.HeaderItem(from.imageUrl!!, from.title())
        result += from.content.map { it.itemData }
                .map { PromoItem.InfoItem(it.title(), it.text()) }
        return result
    }

}
