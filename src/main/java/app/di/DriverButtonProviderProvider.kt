package app.di

import app.drawer.DriverButtonProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a DriverButtonProvider. Its driverAvailabilityStatusProvider is resolved through the
 * CitySettingsSourceAltTypeToken2 binding.
 */
public val DriverButtonProviderProvider: NoArgBindingDI<*>.() -> DriverButtonProvider = {
    DriverButtonProvider(
        driverAvailabilityStatusProvider = directDI.Instance(generic(CitySettingsSourceAltTypeToken2()), null),
    )
}
