/*
 * Kodein provider function that builds SafetyItemsProvider from a keyed AppSettingsRepository plus
 * one inferred dependency.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.SafetyItemsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class SafetyItemsProviderFactory : Function1<NoArgSimpleBindingKodein<*>, SafetyItemsProvider> {
    /**
     * SafetyItemsSettingsKey captures AppSettingsRepository, and the second argument takes its
     * type from the constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): SafetyItemsProvider = SafetyItemsProvider(
        scope.Instance(
            TT(SafetyItemsSettingsKey()),
            null
        ),
        scope.instance(),
    )
}
