package app.di

import app.di.scope.ProviderScope
import app.ride2.NotificationsUseCase
import di.core.KClassFactory

/**
 * Builds a NotificationsUseCase from twelve registry lookups, one per constructor argument.
 */
internal class RootServicesProvider : Function1<ProviderScope, NotificationsUseCase> {
    /**
     * Arguments are positional, so lookup order must match the constructor's parameter order.
     */
    override fun invoke(scope: ProviderScope): NotificationsUseCase = NotificationsUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(PolicyLoaderKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(RateTripNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(FeedbackNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(WhatsNewNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(InfoNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(StoriesNotificationSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(NotificationsOrderFacadeKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(AndroidContextTypeToken()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(NotificationsDependencyKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(NotificationsOrderSettingsKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(NotificationsSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(NotificationsOrderKey()),
            null
        ),
    )
}
