/*
 * Builds GrowthPriceAnalytics from eleven dependencies. Seven are looked up through explicit type
 * references and four are inferred from constructor parameter types. Each depN is passed at
 * constructor index N, so the gaps 2, 3, 9 and 10 are the inferred lookups.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthPriceAnalytics

// Factory that produces GrowthPriceAnalytics by requiring TypeTokenAy, TypeTokenBy, TypeTokenCy, TypeTokenDy, TypeTokenEy, TypeTokenFy, TypeTokenGy, TypeTokenHy, ConfigTypeRef, TypeTokenYx, and TypeTokenZx
internal class ProviderBindingFl : Function1<NoArgSimpleBindingKodein<*>, GrowthPriceAnalytics> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthPriceAnalytics {
        val dep0 = provider.Instance(TT(TypeTokenAy()), null)
        val dep1 = provider.Instance(TT(TypeTokenBy()), null)
        // TypeTokenEy captures EtaDecreaseOverTenMinGroupProvider, so that provider is the fifth
        // argument, at index 4.
        val dep4 = provider.Instance(TT(TypeTokenEy()), null)
        // TypeTokenFy captures OrderFacade.OrderSettingsApi, which is passed at index 5.
        val dep5 = provider.Instance(TT(TypeTokenFy()), null)
        val dep6 = provider.Instance(TT(TypeTokenGy()), null)
        val dep7 = provider.Instance(TT(TypeTokenHy()), null)
        val dep8 = provider.Instance(TT(ConfigTypeRef()), null)
        // The seven locals are resolved before any inline lookup, and the inline ones then run
        // left to right. Reordering arguments changes which parameter each inferred lookup fills.
        return GrowthPriceAnalytics(dep0, dep1, provider.instance(), provider.instance(), dep4, dep5, dep6, dep7, dep8, provider.instance(), provider.instance())
    }
}
