/*
 * Kodein provider function that builds RateDriverItemsProvider from the AppSettingsRepository
 * found through RateDriverItemsSettingsKey.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.RateDriverItemsProvider

internal class RateDriverItemsProviderFactory : Function1<NoArgSimpleBindingKodein<*>, RateDriverItemsProvider> {
    /**
     * Each call constructs a new provider, and the null tag targets the untagged settings binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RateDriverItemsProvider = RateDriverItemsProvider(
        scope.Instance(
            TT(RateDriverItemsSettingsKey()),
            null
        ),
    )
}
