package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthDriverSearchAnalytics

/**
 * Builds GrowthDriverSearchAnalytics from three dependencies looked up through the resolver.
 */
internal object XvWProvider : (NoArgSimpleBindingKodein<*>) -> GrowthDriverSearchAnalytics {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthDriverSearchAnalytics {
        // The order is UserCardProvider, then ErrorReporter, then TypeTokenSy, and it must match
        // the constructor's parameter order.
        return GrowthDriverSearchAnalytics(getDependency(provider.resolver(), KClassFactory(AKeyQy())), getDependency(provider.resolver(), KClassFactory(FfJKeyRy())), getDependency(provider.resolver(), KClassFactory(TypeTokenSy())))
    }
}
