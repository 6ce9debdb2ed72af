/*
 * Holds a PromoEvent as given and passes 5 to EvrivelNotification, like the feedback notification.
 */
package ua.com.renritra.domain.models.notification

import ua.com.renritra.domain.models.events.PromoEvent

class EvrivelPromoNotification(val event: PromoEvent) : EvrivelNotification(5)
