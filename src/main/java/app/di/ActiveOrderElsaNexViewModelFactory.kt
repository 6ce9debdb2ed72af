/*
 * Creates a new ActiveOrderElsaNexViewModel on every invocation, resolving its three constructor
 * arguments from the Kodein binding context passed in at construction.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel

class ActiveOrderElsaNexViewModelFactory(
    private val provider: NoArgSimpleBindingKodein<*>,
) : () -> ActiveOrderElsaNexViewModel {
    override fun invoke(): ActiveOrderElsaNexViewModel {
        return ActiveOrderElsaNexViewModel(
            provider.instance(),
            provider.instance(),
            provider.instance())
    }
}
