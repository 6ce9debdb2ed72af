package app.notifications

import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.notification.EvrivelOnboardingNotification

/**
 * The rider-acquaintance (onboarding) card of the notification list; whether it shows is decided
 * by the caller (app.ride2.NotificationsUseCase).
 */
class OnboardingNotificationSource {

    fun getOnboardingNotification(): Single<EvrivelOnboardingNotification> {
        return Single.just(EvrivelOnboardingNotification())
    }
}
