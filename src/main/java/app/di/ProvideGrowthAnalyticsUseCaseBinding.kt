/*
 * Kodein binding factory that assembles GrowthAnalyticsUseCase from ten container lookups,
 * evaluated left to right.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthAnalyticsUseCase

public class ProvideGrowthAnalyticsUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, GrowthAnalyticsUseCase> {
    /**
     * The fourth and fifth arguments use explicit keys from UserProfileProviderTypeToken and
     * ErrorReporterTypeToken with null tags; the other eight infer their keys from the matching
     * parameter types.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthAnalyticsUseCase =
        GrowthAnalyticsUseCase(provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.Instance(TT(UserProfileProviderTypeToken()), null),
            provider.Instance(TT(ErrorReporterTypeToken()), null),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance())
}
