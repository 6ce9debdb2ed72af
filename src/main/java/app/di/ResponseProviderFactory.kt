/*
 * Every invoke returns a new ShouldRateOrderUseCase, built from the single dependency Kodein
 * resolves for the constructor parameter's inferred type, with no tag.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.ShouldRateOrderUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds ShouldRateOrderUseCase from its scope dependency.
internal class ResponseProviderFactory : (NoArgSimpleBindingKodein<*>) -> ShouldRateOrderUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ShouldRateOrderUseCase {
        return ShouldRateOrderUseCase(
            provider.instance()
        )
    }
}
