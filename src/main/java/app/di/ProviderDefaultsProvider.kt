/*
 * Creates a fresh ProviderDefaults on each call without reading anything from the Kodein scope.
 */
package app.di

import app.ride2.ProviderDefaults
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefaultsProvider : (NoArgSimpleBindingKodein<*>) -> ProviderDefaults {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ProviderDefaults {
        return ProviderDefaults()
    }

}
