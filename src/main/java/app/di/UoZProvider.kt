/*
 * Builds a SharedOrderStateUpdater from two dependencies, both resolved through the binding
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.SharedOrderStateUpdater
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UoZProvider : (NoArgSimpleBindingKodein<*>) -> SharedOrderStateUpdater {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SharedOrderStateUpdater {
        // Each argument's lookup type comes from the matching constructor parameter, so reordering
        // or retyping those parameters changes which bindings are read.
        return SharedOrderStateUpdater(provider.instance(), provider.instance())
    }
}
