/*
 * Builds a ChangeLocaleUseCase from one dependency resolved by type inference; TypeTokenG1
 * captures the produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.settings.ChangeLocaleUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces ChangeLocaleUseCase by requiring TypeTokenA30
internal class ProviderBindingF1 : Function1<NoArgSimpleBindingKodein<*>, ChangeLocaleUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ChangeLocaleUseCase {
        // Each invoke performs a fresh lookup, and whether the result is shared depends on that
        // dependency's own binding.
        return ChangeLocaleUseCase(provider.instance())
    }
}
