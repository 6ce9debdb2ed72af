package app.di

import cb.Pair
import tuples.create
import di.core.instance
import ua.com.renritra.screen.profile.DriverProfileViewModel
import di.bindings.ProviderScope

/**
 * Pairs DriverProfileViewModel's class with a factory that resolves its two dependencies when
 * called.
 */
internal val DriverProfileViewModelProvider: (ProviderScope<Any>) -> Pair<Class<DriverProfileViewModel>, () -> DriverProfileViewModel> = {
    create(DriverProfileViewModel::class.java) {
        // Each instance() call infers its type from the matching constructor parameter.
        DriverProfileViewModel(
            it.instance(),
            it.instance()
        )
    }
}
