package app.di

import org.kodein.di.TT
import app.ride2.HistoryStatisticsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds HistoryStatisticsProvider from its scope dependency.
internal class HandlerProviderFactory : (NoArgSimpleBindingKodein<*>) -> HistoryStatisticsProvider {
    /**
     * Looks up the OrderHistoryApi section through UpdateTypeRef.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HistoryStatisticsProvider {
        return HistoryStatisticsProvider(
            provider.Instance(TT(UpdateTypeRef()), null)
        )
    }
}
