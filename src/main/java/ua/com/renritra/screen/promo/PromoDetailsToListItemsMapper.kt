/*
 * Turns a detailed promo event into list rows: one header row first, then one info row per content
 * entry, in order.
 */
package ua.com.renritra.screen.promo

import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.models.mapper.Mapper

object PromoDetailsToListItemsMapper : Mapper<PromoEventDetailed, List<UIPromoItem>>() {
    override fun map(from: PromoEventDetailed): List<UIPromoItem> {
        return mutableListOf<UIPromoItem>().apply {
            // Throws if imageUrl is null.
            add(UIPromoItem.UIPromoHeader(from.imageUrl!!, from.title()))
            addAll(from.content.map { it.itemData }.map { UIPromoItem.UIPromoInfo(it.title(), it.text()) })
        }
    }
}
