package app.di

import org.kodein.di.generic.instance
import app.usecases.order.RoutesEstimateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates RoutesEstimateUseCase from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderRoutesEstimateUseCase : (NoArgSimpleBindingKodein<*>) -> RoutesEstimateUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RoutesEstimateUseCase {
        // Each invoke builds a fresh instance from the TypeKeyRoutesEstimateArg lookup.
        return RoutesEstimateUseCase(provider.instance(), )
    }
}
