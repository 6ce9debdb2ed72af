package app.di

import di.binding.ProviderScope
import ua.com.renritra.screen.flow.MainActivityViewModel

/**
 * Binds MainActivityViewModel to its class key; the factory defers construction until the lambda
 * is invoked.
 */
class MainActivityViewModelBinding :
    (ProviderScope<*>) -> Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel> {

    override fun invoke(provider: ProviderScope<*>): Pair<Class<MainActivityViewModel>, () -> MainActivityViewModel> {
        return Pair(MainActivityViewModel::class.java, MainActivityViewModelFactory(provider))
    }
}
