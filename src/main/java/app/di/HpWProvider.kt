/*
 * Builds a DriverLocationHolder from one dependency, which is resolved through the binding
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.DriverLocationHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object HpWProvider : (NoArgSimpleBindingKodein<*>) -> DriverLocationHolder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DriverLocationHolder {
        // Each call makes a new holder; the argument's lookup type is inferred from the
        // constructor parameter.
        return DriverLocationHolder(provider.instance())
    }
}
