package app.di

import org.kodein.di.TT
import app.ride2.RecentAddressesProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RecentAddressesProviderFactory : (NoArgSimpleBindingKodein<*>) -> RecentAddressesProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RecentAddressesProvider {
        // There are six lookups, all typed Any; reordering any one still compiles but misplaces an
        // argument.
        val repository = provider.Instance(TT(RecentAddressesRepositoryTypeToken()), (null as Any?))
        val cityRepository = provider.Instance(TT(CityRepositoryTypeToken()), (null as Any?))
        // These take the Alt tokens for DriverStatsApi and RemoteFeatureResolver.
        val driverStatsApi = provider.Instance(TT(DriverStatsApiAltTypeToken()), (null as Any?))
        val serviceComponent = provider.Instance(TT(ServiceComponentTypeToken()), (null as Any?))
        val rideComponent = provider.Instance(TT(RideComponentTypeToken()), (null as Any?))
        val remoteFeatureResolver = provider.Instance(TT(RemoteFeatureResolverAltTypeToken()), (null as Any?))
        // The arguments must follow RecentAddressesProvider's constructor order, repository first.
        return RecentAddressesProvider(repository, cityRepository, driverStatsApi, serviceComponent, rideComponent, remoteFeatureResolver)
    }
}
