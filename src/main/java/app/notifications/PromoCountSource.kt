/*
 * Returns the unread-message count exactly as the promo section's Single provides it, with no
 * mapping.
 */
package app.notifications

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade

class PromoCountSource(private val promoSection: OrderFacade.PromoEventsApi) {

    fun getPromoCount(policy: CachePolicy): Single<Int> {
        return promoSection.getUnreadMessagesCount()
    }
}
