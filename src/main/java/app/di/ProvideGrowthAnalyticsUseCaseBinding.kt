package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.GrowthAnalyticsUseCase

/**
 * Builds GrowthAnalyticsUseCase from ten container entries, including the shared
 * UserProfileProvider and ErrorReporter tokens.
 */
public class ProvideGrowthAnalyticsUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, GrowthAnalyticsUseCase> {
    /**
     * The fourth and fifth arguments reuse UserProfileProviderTypeToken and ErrorReporterTypeToken
     * rather than dedicated tokens. All ten keys must follow the constructor's parameter order,
     * because any reordering must be mirrored here.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): GrowthAnalyticsUseCase =
        GrowthAnalyticsUseCase(provider.Instance(TT(GrowthAnalyticsUseCaseFirstArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseSecondArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseThirdArgToken()), null),
            provider.Instance(TT(UserProfileProviderTypeToken()), null),
            provider.Instance(TT(ErrorReporterTypeToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseSixthArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseSeventhArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseEighthArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseNinthArgToken()), null),
            provider.Instance(TT(GrowthAnalyticsUseCaseTenthArgToken()), null))
}
