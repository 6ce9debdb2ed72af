/*
 * Turns a provider into a pair of the MainActivityViewModel class and a
 * MainActivityViewModelFactory constructed with that same provider.
 */
package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.MainActivityViewModel

class MainActivityViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel> {
        return Pair(MainActivityViewModel::class.java, MainActivityViewModelFactory(provider))
    }
}
