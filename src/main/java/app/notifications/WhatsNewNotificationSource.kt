/*
 * Wraps the version from the section's user state in a what's-new notification.
 */
package app.notifications

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.notification.EvrivelWhatsNewNotification

class WhatsNewNotificationSource(private val appSection: OrderFacade.IncreaseCarClassApi) {

    fun getWhatsNewNotification(): Single<EvrivelWhatsNewNotification> {
        // Single.just takes an already built value, so the version is read when this method is
        // called, and every subscriber gets that same value.
        return Single.just(buildWhatsNewNotification())
    }

    private fun buildWhatsNewNotification(): EvrivelWhatsNewNotification {
        return EvrivelWhatsNewNotification(getVersion())
    }

    private fun getVersion(): Int {
        return appSection.getUserState().version
    }
}
