/*
 * Builds a HomeMapStateUseCase for a Kodein binding, resolving its single constructor argument by
 * inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.source.HomeMapStateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TripDataProviderFactory : (NoArgSimpleBindingKodein<*>) -> HomeMapStateUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HomeMapStateUseCase {
        return HomeMapStateUseCase(provider.instance())
    }
}
