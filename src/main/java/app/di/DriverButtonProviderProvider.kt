/*
 * Builds a DriverButtonProvider whose getCitySettingsUseCase is looked up as a CitySettingsSource
 * through an explicit type reference.
 */
package app.di

import org.kodein.di.TT
import app.drawer.DriverButtonProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val DriverButtonProviderProvider: NoArgSimpleBindingKodein<*>.() -> DriverButtonProvider = {
    DriverButtonProvider(
        getCitySettingsUseCase = dkodein.Instance(TT(CitySettingsSourceAltTypeToken2()), null),
    )
}
