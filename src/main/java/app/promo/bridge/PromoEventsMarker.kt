/*
 * Marks promo events as read by sending only their ids to the promo API. sendPromoEvents wraps the
 * list in Param and delegates to sendPromoEventIds.
 */
package app.promo.bridge

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade
import ua.com.renritra.domain.models.events.PromoEvent

class PromoEventsMarker(private val promoSection: OrderFacade.PromoEventsApi) {

    fun sendPromoEvents(seenEvents: List<PromoEvent>): Completable =
        sendPromoEventIds(Param(seenEvents))

    fun sendPromoEventIds(param: Param): Completable =
        promoSection.markMessagesRead(param.promos.map { it.id })

    data class Param(val promos: List<PromoEvent>)

}
