/*
 * Pairs DriverProfileViewModel's class with a factory that builds it from two dependencies taken
 * from the Kodein binding context.
 */
package app.di

import kotlin.Pair
import org.kodein.di.generic.instance
import ua.com.renritra.screen.profile.DriverProfileViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val DriverProfileViewModelProvider: (NoArgSimpleBindingKodein<*>) -> Pair<Class<DriverProfileViewModel>, () -> DriverProfileViewModel> = {
    DriverProfileViewModel::class.java to {
        // Both arguments are resolved by their constructor parameter types each time the factory
        // is invoked.
        DriverProfileViewModel(
            it.instance(),
            it.instance()
        )
    }
}
