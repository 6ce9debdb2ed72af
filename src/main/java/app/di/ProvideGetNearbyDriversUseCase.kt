package app.di

import org.kodein.di.generic.instance
import app.geo2.GetNearbyDriversUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for GetNearbyDriversUseCase, which takes two distinct location repositories.
 */
class ProvideGetNearbyDriversUseCase : Function1<NoArgSimpleBindingKodein<*>, GetNearbyDriversUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetNearbyDriversUseCase {
        // The GPS and general location repositories use separate tokens; swapping them passes each
        // to the wrong parameter.
        return GetNearbyDriversUseCase(
            gpsLocationRepository = provider.instance(),
            locationRepository = provider.instance())
    }
}
