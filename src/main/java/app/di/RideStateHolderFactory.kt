package app.di

import app.ride2.RideStateHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RideStateHolderFactory : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Any {
        // Needs no dependencies; a new holder is created on each invoke.
        return RideStateHolder()
    }
}
