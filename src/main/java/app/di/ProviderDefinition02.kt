package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import growth.analytics.CancelBtnUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds CancelBtnUseCase; the four lookups run in constructor-argument order, so reordering them
 * changes nothing but readability.
 */
class ProviderDefinition02 : Function1<NoArgSimpleBindingKodein<*>, CancelBtnUseCase> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): CancelBtnUseCase {
    val networkMonitor = provider.instance()
    val reasonsResolver = provider.instance()
    val tipUseCase = provider.instance()
    val analyticsTracker = provider.Instance(TT(AnalyticsTrackerTypeToken()), null)
    return CancelBtnUseCase(networkMonitor, reasonsResolver, tipUseCase, analyticsTracker)
  }
}
