package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthPriceAnalytics

// Factory that produces GrowthPriceAnalytics by requiring TypeTokenAy, TypeTokenBy, TypeTokenCy, TypeTokenDy, TypeTokenEy, TypeTokenFy, TypeTokenGy, TypeTokenHy, ConfigTypeRef, TypeTokenYx, and TypeTokenZx
internal class ProviderBindingFl : Function1<NoArgSimpleBindingKodein<*>, GrowthPriceAnalytics> {
    /**
     * Resolves eleven unqualified dependencies one after another; any lookup failing stops
     * construction before GrowthPriceAnalytics exists.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthPriceAnalytics {
        val dep0 = provider.Instance(TT(TypeTokenAy()), qualifier = null)
        val dep1 = provider.Instance(TT(TypeTokenBy()), qualifier = null)
        val dep2 = provider.instance()
        val dep3 = provider.instance()
        val dep4 = provider.Instance(TT(TypeTokenEy()), qualifier = null)
        val dep5 = provider.Instance(TT(TypeTokenFy()), qualifier = null)
        val dep6 = provider.Instance(TT(TypeTokenGy()), qualifier = null)
        val dep7 = provider.Instance(TT(TypeTokenHy()), qualifier = null)
        val dep8 = provider.Instance(TT(ConfigTypeRef()), qualifier = null)
        val dep9 = provider.instance()
        val dep10 = provider.instance()
        // Arguments are positional, so dep0 through dep10 must stay aligned with the constructor's
        // parameter order; reordering any lookup above silently swaps which instance each
        // parameter receives if types coincide.
        return GrowthPriceAnalytics(dep0, dep1, dep2, dep3, dep4, dep5, dep6, dep7, dep8, dep9, dep10)
    }
}
