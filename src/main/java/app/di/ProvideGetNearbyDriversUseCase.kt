package app.di

import app.geo2.GetNearbyDriversUseCase
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for GetNearbyDriversUseCase, which takes two distinct location repositories.
 */
class ProvideGetNearbyDriversUseCase : Function1<ProviderScope, GetNearbyDriversUseCase> {
    override fun invoke(provider: ProviderScope): GetNearbyDriversUseCase {
        // The GPS and general location repositories use separate tokens; swapping them passes each
        // to the wrong parameter.
        return GetNearbyDriversUseCase(
            gpsLocationRepository = provider.directDi.getInstance(KClassFactory.from(GpsLocationRepositoryToken()), null),
            locationRepository = provider.directDi.getInstance(KClassFactory.from(LocationRepositoryToken()), null))
    }
}
