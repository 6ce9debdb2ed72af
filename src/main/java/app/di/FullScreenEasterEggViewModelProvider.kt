package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.holiday.FullScreenEasterEggViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class FullScreenEasterEggViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel> {
    /**
     * Returns the class key with a deferred factory, and creates nothing here.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel> {
        val result: Class<FullScreenEasterEggViewModel> = FullScreenEasterEggViewModel::class.java
        // The EasterEggSwitchUseCase lookup happens each time the lambda runs, not at
        // registration.
        val factory: () -> FullScreenEasterEggViewModel = {
            FullScreenEasterEggViewModel(
                provider.instance())
        }
        return result to factory
    }
}
