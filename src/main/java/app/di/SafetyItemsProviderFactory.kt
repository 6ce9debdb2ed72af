package app.di

import app.carclass2.SafetyItemsProvider
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds SafetyItemsProvider from a settings repository and a second dependency, in that order.
 */
internal class SafetyItemsProviderFactory : Function1<ProviderScope, SafetyItemsProvider> {
    /**
     * Uses SafetyItemsSettingsKey, one of several AppSettingsRepository key classes; keep argument
     * order.
     */
    override fun invoke(scope: ProviderScope): SafetyItemsProvider = SafetyItemsProvider(
        scope.registry().resolve(
            KClassFactory.keyOf(SafetyItemsSettingsKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(SafetyItemsDependencyKey()),
            null
        ),
    )
}
