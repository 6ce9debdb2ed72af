/*
 * Creates a new AddCardUseCase on each invoke, passing one dependency that an untagged Kodein
 * lookup finds by the inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.payment.methods.AddCardUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds AddCardUseCase from its scope dependency.
internal class ServiceProviderFactory : (NoArgSimpleBindingKodein<*>) -> AddCardUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AddCardUseCase {
        return AddCardUseCase(
            provider.instance()
        )
    }
}
