/*
 * Creates a new ConfirmCodeUseCase per invoke; its only argument is resolved through an untagged
 * Kodein lookup on the inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase2.ConfirmCodeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds ConfirmCodeUseCase from its scope dependency.
internal class ReaderProviderFactory : (NoArgSimpleBindingKodein<*>) -> ConfirmCodeUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ConfirmCodeUseCase {
        return ConfirmCodeUseCase(
            provider.instance()
        )
    }
}
