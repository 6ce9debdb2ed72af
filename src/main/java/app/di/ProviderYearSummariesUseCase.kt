package app.di

import app.yearsummary2.YearSummariesUseCase
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Builds YearSummariesUseCase from four container lookups; arity 1 matches the single scope
 * parameter.
 */
internal class ProviderYearSummariesUseCase : Lambda<YearSummariesUseCase>(1),
    (ProviderScope) -> YearSummariesUseCase {
    override fun invoke(provider: ProviderScope): YearSummariesUseCase {
        // The first through fourth keys map to constructor parameters one to four, in that order.
        // Adding or reordering a parameter needs the same change here.
        return YearSummariesUseCase(provider.container().get(KClassFactory.typeToken(TypeKeyYearSummariesFirstArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyYearSummariesSecondArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyYearSummariesThirdArg()), null),
            provider.container().get(KClassFactory.typeToken(TypeKeyYearSummariesFourthArg()), null), )
    }
}
