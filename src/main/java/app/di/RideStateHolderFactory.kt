/*
 * Creates a fresh RideStateHolder on every invocation, without reading anything from the provider.
 */
package app.di

import app.ride2.RideStateHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RideStateHolderFactory : (NoArgSimpleBindingKodein<*>) -> RideStateHolder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RideStateHolder {
        return RideStateHolder()
    }
}
