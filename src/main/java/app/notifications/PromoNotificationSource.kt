/*
 * Loads promo events and maps them into promo notifications, with the cache policy chosen by a
 * refresh flag. getPromoNotifications wraps the flag in Param, and fetchPromos turns it into a
 * policy before making the request.
 */
package app.notifications

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.mapper.PromoNotificationMapper
import ua.com.renritra.domain.models.notification.EvrivelPromoNotification

class PromoNotificationSource(private val promoSection: OrderFacade.PromoEventsApi) {

    /**
     * A refresh forces a remote load; otherwise a session-cached result may be reused before going
     * remote.
     */
    private fun Boolean.mapToPolicy(): CachePolicy = if (this) {
        CachePolicy.REMOTE_ONLY
    } else {
        CachePolicy.SESSION_CACHE_OR_REMOTE
    }

    fun getPromoNotifications(refresh: Boolean): Single<List<EvrivelPromoNotification>> {
        return fetchPromos(Param(refresh))
    }

    fun fetchPromos(param: Param): Single<List<EvrivelPromoNotification>> {
        val policy = param.refreshing.mapToPolicy()
        return promoSection.getPromoEvents(policy).map { PromoNotificationMapper.mapList(it) }
    }

    data class Param(val refreshing: Boolean)
}
