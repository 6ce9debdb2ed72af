package app.di

import app.di.scope.ProviderScope
import app.ride2.OrderSoundPlayer
import di.core.KClassFactory

/**
 * Builds an OrderSoundPlayer from four registry lookups passed positionally.
 */
internal class ServiceBundleProvider : Function1<ProviderScope, OrderSoundPlayer> {
    /**
     * Context comes first; keep this lookup order aligned with the constructor's parameters.
     */
    override fun invoke(scope: ProviderScope): OrderSoundPlayer = OrderSoundPlayer(
        scope.registry().resolve(
            KClassFactory.keyOf(AndroidContextKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderSoundPaymentRepositoryKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderSoundSettingsKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderSoundPlayerDependencyKey()),
            null
        ),
    )
}
