package app.di

import binding.ProviderScope
import di.core.KClassFactory
import growth.analytics.GrowthAnalyticsUseCase

/**
 * Builds GrowthAnalyticsUseCase from ten container entries, including the shared
 * UserProfileProvider and ErrorReporter tokens.
 */
public class ProvideGrowthAnalyticsUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * The fourth and fifth arguments reuse UserProfileProviderTypeToken and ErrorReporterTypeToken
     * rather than dedicated tokens. All ten keys must follow the constructor's parameter order,
     * because any reordering must be mirrored here.
     */
    public override fun invoke(provider: ProviderScope): Any =
        GrowthAnalyticsUseCase(provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseSecondArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseThirdArgToken()), null),
            provider.container.get(KClassFactory.keyOf(UserProfileProviderTypeToken()), null),
            provider.container.get(KClassFactory.keyOf(ErrorReporterTypeToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseSixthArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseSeventhArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseEighthArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseNinthArgToken()), null),
            provider.container.get(KClassFactory.keyOf(GrowthAnalyticsUseCaseTenthArgToken()), null))
}
