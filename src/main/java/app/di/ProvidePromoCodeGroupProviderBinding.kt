package app.di

import binding.ProviderScope
import di.core.KClassFactory
import growth.analytics.PromoCodeGroupProvider

/**
 * Builds PromoCodeGroupProvider from two container lookups, passed in constructor-parameter order.
 */
public class ProvidePromoCodeGroupProviderBinding : Function1<ProviderScope, Any?> {
    /**
     * If the constructor's parameters are reordered, both token arguments must be swapped to
     * match.
     */
    public override fun invoke(provider: ProviderScope): Any =
        PromoCodeGroupProvider(provider.container.get(KClassFactory.keyOf(PromoCodeGroupProviderFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(PromoCodeGroupProviderSecondArgToken()), null))
}
