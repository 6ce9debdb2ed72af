/*
 * Creates a new ShouldShowCityPrompt on each invoke, filling both constructor arguments through
 * Kodein lookups whose types Kotlin infers from the parameter positions.
 */
package app.di

import org.kodein.di.generic.instance
import app.home.ShouldShowCityPrompt
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds ShouldShowCityPrompt from its scope dependencies.
internal class AccountProviderFactory : (NoArgSimpleBindingKodein<*>) -> ShouldShowCityPrompt {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ShouldShowCityPrompt {
        return ShouldShowCityPrompt(
            provider.instance(),
            provider.instance()
        )
    }
}
