package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.NotificationsUseCase

/**
 * Builds a NotificationsUseCase from twelve registry lookups, one per constructor argument.
 */
internal class RootServicesProvider : Function1<NoArgSimpleBindingKodein<*>, NotificationsUseCase> {
    /**
     * Arguments are positional, so lookup order must match the constructor's parameter order.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): NotificationsUseCase = NotificationsUseCase(
        scope.registry().resolve(
            TT(PolicyLoaderKey()),
            null
        ),
        scope.registry().resolve(
            TT(RateTripNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(FeedbackNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(WhatsNewNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(InfoNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(StoriesNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(NotificationsOrderFacadeKey()),
            null
        ),
        scope.registry().resolve(
            TT(AndroidContextTypeToken()),
            null
        ),
        scope.registry().resolve(
            TT(NotificationsDependencyKey()),
            null
        ),
        scope.registry().resolve(
            TT(NotificationsOrderSettingsKey()),
            null
        ),
        scope.registry().resolve(
            TT(NotificationsSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(NotificationsOrderKey()),
            null
        ),
    )
}
