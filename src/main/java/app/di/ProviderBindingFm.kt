/*
 * Builds GrowthFinalPriceAnalytics from six dependencies. Indices 1, 2 and 5 come through explicit
 * type references, and indices 0, 3 and 4 are inferred from the constructor's parameter types.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthFinalPriceAnalytics

// Factory that produces GrowthFinalPriceAnalytics by requiring TypeTokenZy, TypeTokenAz, TypeTokenBz, TypeTokenCz, TypeTokenDz, and TypeTokenEz
internal class ProviderBindingFm : Function1<NoArgSimpleBindingKodein<*>, GrowthFinalPriceAnalytics> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthFinalPriceAnalytics {
        val dep1 = provider.Instance(TT(TypeTokenAz()), null)
        val dep2 = provider.Instance(TT(TypeTokenBz()), null)
        // TypeTokenEz captures ErrorReporter, so the reporter becomes the sixth argument.
        val dep5 = provider.Instance(TT(TypeTokenEz()), null)
        return GrowthFinalPriceAnalytics(provider.instance(), dep1, dep2, provider.instance(), provider.instance(), dep5)
    }
}
