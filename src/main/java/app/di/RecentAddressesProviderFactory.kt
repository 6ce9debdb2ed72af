/*
 * Builds a RecentAddressesProvider from six dependencies: two come through explicit type tokens
 * and four are resolved by inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.RecentAddressesProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RecentAddressesProviderFactory : (NoArgSimpleBindingKodein<*>) -> RecentAddressesProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RecentAddressesProvider {
        val cityRepository = provider.Instance(TT(CityRepositoryTypeToken()), (null as Any?))
        // DriverStatsApiAltTypeToken captures OrderFacade.DriverStatsApi, and together with
        // cityRepository it fills the second and third constructor positions.
        val driverStatsApi = provider.Instance(TT(DriverStatsApiAltTypeToken()), (null as Any?))
        return RecentAddressesProvider(provider.instance(), cityRepository, driverStatsApi, provider.instance(), provider.instance(), provider.instance())
    }
}
