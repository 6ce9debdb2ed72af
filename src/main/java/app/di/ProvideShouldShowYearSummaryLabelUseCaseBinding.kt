package app.di

import app.yearsummary.ShouldShowYearSummaryLabelUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds ShouldShowYearSummaryLabelUseCase; both of its dependencies come from the container on
 * every call.
 */
public class ProvideShouldShowYearSummaryLabelUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * Each call runs the constructor again; this class itself caches nothing between calls.
     */
    public override fun invoke(provider: ProviderScope): Any =
        ShouldShowYearSummaryLabelUseCase(
            provider.container.get(KClassFactory.keyOf(ShouldShowYearSummaryLabelUseCaseFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(ShouldShowYearSummaryLabelUseCaseSecondArgToken()), null))
}
