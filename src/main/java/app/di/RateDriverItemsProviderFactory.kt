package app.di

import app.di.scope.ProviderScope
import app.ride2.RateDriverItemsProvider
import di.core.KClassFactory

/**
 * Builds RateDriverItemsProvider from the AppSettingsRepository bound under
 * RateDriverItemsSettingsKey.
 */
internal class RateDriverItemsProviderFactory : Function1<ProviderScope, RateDriverItemsProvider> {
    /**
     * Uses RateDriverItemsSettingsKey, not AppSettingsRepositoryKey, though both have one type.
     */
    override fun invoke(scope: ProviderScope): RateDriverItemsProvider = RateDriverItemsProvider(
        scope.registry().resolve(
            KClassFactory.keyOf(RateDriverItemsSettingsKey()),
            null
        ),
    )
}
