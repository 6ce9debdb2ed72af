package app.di

import di.core.typeToken
import di.scope.ProviderScope
import ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class EvvaRiaFormViewModelProvider : (ProviderScope<Any>) -> Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel> {
    /**
     * Registering the view model only builds the pair. It looks up none of the five dependencies.
     */
    override fun invoke(provider: ProviderScope<Any>): Pair<Class<EvvaRiaFormViewModel>, () -> EvvaRiaFormViewModel> {
        val result: Class<EvvaRiaFormViewModel> = EvvaRiaFormViewModel::class.java
        // The two ParameterState lookups differ only in their type argument, so that argument must
        // be kept. The argument order follows the constructor.
        val factory: () -> EvvaRiaFormViewModel = {
            EvvaRiaFormViewModel(
                provider.injector.get(typeToken<NavigationDispatcher>(), null),
                provider.injector.get(typeToken<ParameterState<FormState>>(), null),
                provider.injector.get(typeToken<ParameterState<ActiveScreen>>(), null),
                provider.injector.get(typeToken<EvvaRiaSettingsProvider>(), null),
                provider.injector.get(typeToken<EvvaRiaSettings>(), null))
        }
        return result to factory
    }
}
