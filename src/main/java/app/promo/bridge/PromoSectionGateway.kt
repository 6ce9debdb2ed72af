/*
 * Fetches one promo event's details by id, delegating to the promo events API and returning its
 * Single.
 */
package app.promo.bridge

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.events.PromoEventDetailed

class PromoSectionGateway(private val promoSection: OrderFacade.PromoEventsApi) {

    fun getPromoEvent(promoEventId: String): Single<PromoEventDetailed> =
        promoSection.getPromoEventDetails(promoEventId)

}
