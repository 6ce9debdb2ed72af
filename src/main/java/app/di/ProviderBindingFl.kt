package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import growth.analytics.GrowthPriceAnalytics
import kotlin.jvm.internal.Lambda

// Factory that produces GrowthPriceAnalytics by requiring TypeTokenAy, TypeTokenBy, TypeTokenCy, TypeTokenDy, TypeTokenEy, TypeTokenFy, TypeTokenGy, TypeTokenHy, ConfigTypeRef, TypeTokenYx, and TypeTokenZx
internal class ProviderBindingFl : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves eleven unqualified dependencies one after another; any lookup failing stops
     * construction before GrowthPriceAnalytics exists.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenAy()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(TypeTokenBy()), qualifier = null)
        val dep2 = provider.scope.get(KClassFactory.keyOf(TypeTokenCy()), qualifier = null)
        val dep3 = provider.scope.get(KClassFactory.keyOf(TypeTokenDy()), qualifier = null)
        val dep4 = provider.scope.get(KClassFactory.keyOf(TypeTokenEy()), qualifier = null)
        val dep5 = provider.scope.get(KClassFactory.keyOf(TypeTokenFy()), qualifier = null)
        val dep6 = provider.scope.get(KClassFactory.keyOf(TypeTokenGy()), qualifier = null)
        val dep7 = provider.scope.get(KClassFactory.keyOf(TypeTokenHy()), qualifier = null)
        val dep8 = provider.scope.get(KClassFactory.keyOf(ConfigTypeRef()), qualifier = null)
        val dep9 = provider.scope.get(KClassFactory.keyOf(TypeTokenYx()), qualifier = null)
        val dep10 = provider.scope.get(KClassFactory.keyOf(TypeTokenZx()), qualifier = null)
        // Arguments are positional, so dep0 through dep10 must stay aligned with the constructor's
        // parameter order; reordering any lookup above silently swaps which instance each
        // parameter receives if types coincide.
        return GrowthPriceAnalytics(dep0, dep1, dep2, dep3, dep4, dep5, dep6, dep7, dep8, dep9, dep10)
    }
}
