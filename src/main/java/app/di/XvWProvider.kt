package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthDriverSearchAnalytics

/**
 * Builds GrowthDriverSearchAnalytics from three dependencies looked up through the resolver.
 */
internal object XvWProvider : (NoArgSimpleBindingKodein<*>) -> GrowthDriverSearchAnalytics {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthDriverSearchAnalytics {
        // The order is GetCachedCityUseCase, then ErrorReporter, then the third by its parameter type, and it must match
        // the constructor's parameter order.
        return GrowthDriverSearchAnalytics(provider.Instance(TT(AKeyQy()), null), provider.Instance(TT(FfJKeyRy()), null), provider.instance())
    }
}
