package app.di

import app.carclass2.RemoteConfigAccessor
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds RemoteConfigAccessor from the OrderSettingsApi bound under OrderSettingsApiKey.
 */
internal class RemoteConfigAccessorProvider : Function1<ProviderScope, RemoteConfigAccessor> {
    /**
     * A new RemoteConfigAccessor is constructed on every invocation of this function.
     */
    override fun invoke(scope: ProviderScope): RemoteConfigAccessor = RemoteConfigAccessor(
        scope.registry().resolve(
            KClassFactory.keyOf(OrderSettingsApiKey()),
            null
        ),
    )
}
