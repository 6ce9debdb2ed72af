package app.di

import di.core.typeToken
import di.scope.ProviderScope
import ua.com.renritra.screen.holiday.FullScreenEasterEggViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class FullScreenEasterEggViewModelProvider : (ProviderScope<Any>) -> Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel> {
    /**
     * Returns the class key with a deferred factory, and creates nothing here.
     */
    override fun invoke(provider: ProviderScope<Any>): Pair<Class<FullScreenEasterEggViewModel>, () -> FullScreenEasterEggViewModel> {
        val result: Class<FullScreenEasterEggViewModel> = FullScreenEasterEggViewModel::class.java
        // The EasterEggSwitchUseCase lookup happens each time the lambda runs, not at
        // registration.
        val factory: () -> FullScreenEasterEggViewModel = {
            FullScreenEasterEggViewModel(
                provider.injector.get(typeToken<EasterEggSwitchUseCase>(), null))
        }
        return result to factory
    }
}
