package app.di

import app.ride2.RecentAddressesProvider
import di.core.i0_2
import wc.j_2

class RecentAddressesProviderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // There are six lookups, all typed Any; reordering any one still compiles but misplaces an
        // argument.
        val repository = provider.a().b(i0_2.b(RecentAddressesRepositoryTypeToken()), (null as Any?))
        val cityRepository = provider.a().b(i0_2.b(CityRepositoryTypeToken()), (null as Any?))
        // These take the Alt tokens for DriverStatsApi and RemoteFeatureResolver.
        val driverStatsApi = provider.a().b(i0_2.b(DriverStatsApiAltTypeToken()), (null as Any?))
        val serviceComponent = provider.a().b(i0_2.b(ServiceComponentTypeToken()), (null as Any?))
        val rideComponent = provider.a().b(i0_2.b(RideComponentTypeToken()), (null as Any?))
        val remoteFeatureResolver = provider.a().b(i0_2.b(RemoteFeatureResolverAltTypeToken()), (null as Any?))
        // The arguments must follow RecentAddressesProvider's constructor order, repository first.
        return RecentAddressesProvider(repository, cityRepository, driverStatsApi, serviceComponent, rideComponent, remoteFeatureResolver)
    }
}
