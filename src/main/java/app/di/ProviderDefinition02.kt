package app.di

import di.core.kClassOf
import growth.analytics.CancelBtnUseCase
import di.scope.ProviderScope

/**
 * Builds CancelBtnUseCase; the four lookups run in constructor-argument order, so reordering them
 * changes nothing but readability.
 */
class ProviderDefinition02 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val networkMonitor = provider.di().instance(kClassOf(NetworkMonitorTypeToken()), null)
    val reasonsResolver = provider.di().instance(kClassOf(ReasonsResolverTypeToken()), null)
    val tipUseCase = provider.di().instance(kClassOf(TipUseCaseTypeToken()), null)
    val analyticsTracker = provider.di().instance(kClassOf(AnalyticsTrackerTypeToken()), null)
    return CancelBtnUseCase(networkMonitor, reasonsResolver, tipUseCase, analyticsTracker)
  }
}
