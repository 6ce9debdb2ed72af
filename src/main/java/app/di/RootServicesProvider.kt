/*
 * Builds NotificationsUseCase from twelve dependencies. Five are resolved through explicit type
 * keys and seven are inferred from constructor parameter types.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.NotificationsUseCase

/**
 * Runs as the body of a Kodein no-arg provider, taking the binding scope as input.
 */
internal class RootServicesProvider : Function1<NoArgSimpleBindingKodein<*>, NotificationsUseCase> {
    /**
     * Arguments are positional and evaluated left to right. The keyed ones sit at positions one,
     * two, four, six and eight, and each uses a null tag.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): NotificationsUseCase = NotificationsUseCase(
        scope.Instance(
            TT(PolicyLoaderKey()),
            null
        ),
        scope.Instance(
            TT(RateTripNotificationSourceKey()),
            null
        ),
        scope.instance(),
        scope.Instance(
            TT(WhatsNewNotificationSourceKey()),
            null
        ),
        scope.instance(),
        scope.Instance(
            TT(StoriesNotificationSourceKey()),
            null
        ),
        scope.instance(),
        scope.Instance(
            TT(AndroidContextTypeToken()),
            null
        ),
        scope.instance(),
        scope.instance(),
        scope.instance(),
        scope.instance(),
    )
}
