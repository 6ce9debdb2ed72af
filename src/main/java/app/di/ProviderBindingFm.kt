package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import growth.analytics.GrowthFinalPriceAnalytics
import kotlin.jvm.internal.Lambda

// Factory that produces GrowthFinalPriceAnalytics by requiring TypeTokenZy, TypeTokenAz, TypeTokenBz, TypeTokenCz, TypeTokenDz, and TypeTokenEz
internal class ProviderBindingFm : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves six unqualified dependencies in sequence; a failing lookup aborts before
     * GrowthFinalPriceAnalytics is built.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenZy()), qualifier = null)
        val dep1 = provider.scope.get(KClassFactory.keyOf(TypeTokenAz()), qualifier = null)
        val dep2 = provider.scope.get(KClassFactory.keyOf(TypeTokenBz()), qualifier = null)
        val dep3 = provider.scope.get(KClassFactory.keyOf(TypeTokenCz()), qualifier = null)
        val dep4 = provider.scope.get(KClassFactory.keyOf(TypeTokenDz()), qualifier = null)
        val dep5 = provider.scope.get(KClassFactory.keyOf(TypeTokenEz()), qualifier = null)
        // Positional arguments, so the lookup order above must track the constructor's parameter
        // order exactly.
        return GrowthFinalPriceAnalytics(dep0, dep1, dep2, dep3, dep4, dep5)
    }
}
