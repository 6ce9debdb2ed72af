package app.di

import org.kodein.di.TT
import app.ride2.HistoryStatisticsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds HistoryStatisticsProvider from its scope dependency.
internal class HandlerProviderFactory : (NoArgSimpleBindingKodein<*>) -> HistoryStatisticsProvider {
    /**
     * Looks up UpdateTypeRef, a nullable OrderHistoryApi token, so the key is the nullable type,
     * not OrderHistoryApi itself.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HistoryStatisticsProvider {
        return HistoryStatisticsProvider(
            provider.Instance(TT(UpdateTypeRef()), null)
        )
    }
}
