package app.di

import app.ride2.HistoryStatisticsProvider
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds HistoryStatisticsProvider from its scope dependency.
internal class HandlerProviderFactory : (ProviderScope) -> HistoryStatisticsProvider {
    /**
     * Looks up UpdateTypeRef, a nullable OrderHistoryApi token, so the key is the nullable type,
     * not OrderHistoryApi itself.
     */
    override fun invoke(provider: ProviderScope): HistoryStatisticsProvider {
        return HistoryStatisticsProvider(
            provider.scope.get(KClassFactory.of(UpdateTypeRef()), null)
        )
    }
}
