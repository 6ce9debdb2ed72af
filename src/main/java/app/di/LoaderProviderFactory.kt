package app.di

import app.promo.bridge.PromoCodeAvailability
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds PromoCodeAvailability from its scope dependencies.
internal class LoaderProviderFactory : (ProviderScope) -> PromoCodeAvailability {
    /**
     * Two positional lookups, the first input then the second, which must keep matching the
     * PromoCodeAvailability constructor order.
     */
    override fun invoke(provider: ProviderScope): PromoCodeAvailability {
        return PromoCodeAvailability(
            provider.scope.get(KClassFactory.of(PromoCodeAvailabilityFirstInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(PromoCodeAvailabilitySecondInputTypeRef()), null)
        )
    }
}
