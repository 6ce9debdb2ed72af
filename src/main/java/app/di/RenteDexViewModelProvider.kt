package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.feedback.RenteDexViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class RenteDexViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<RenteDexViewModel>, () -> RenteDexViewModel> {
    /**
     * Called once per registration; it returns the pair without creating the view model.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<RenteDexViewModel>, () -> RenteDexViewModel> {
        val result: Class<RenteDexViewModel> = RenteDexViewModel::class.java
        // The factory keeps the scope, so dependencies are looked up only when it is invoked.
        val factory: () -> RenteDexViewModel = RenteDexViewModelFactory(
            provider)
        return result to factory
    }
}
