/*
 * Maps each PromoEvent to an EvrivelPromoNotification by wrapping it unchanged.
 */
package ua.com.renritra.domain.models.mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.notification.EvrivelPromoNotification

/**
 * As an object, a single shared mapper instance serves every caller.
 */
object PromoNotificationMapper : BaseMapper<PromoEvent, EvrivelPromoNotification>() {
    override fun map(from: PromoEvent): EvrivelPromoNotification {
        return EvrivelPromoNotification(from)
    }
}
