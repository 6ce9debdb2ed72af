/*
 * Caches the recent addresses in memory and fetches them from the remote API when the cache is
 * empty or the caller asks for remote data only. Each fetched route is mapped to its route points,
 * and every point is tagged with the selected city's id. The flattened list replaces the cache on
 * success.
 */
package app.geo

import address.Address2
import app.mapper3.RouteInfoMapper
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.repository.AppDependencies
import app.util.replaceContents
import io.reactivex.rxjava3.core.Single

class RecentAddressesSection(
    repositoryProvider: AppDependencies,
    private val userSection: AppRepository.RiderRepository,
) : BaseSection(repositoryProvider), AppRepository.NotificationsRepository {

    companion object {
        private const val RECENT_LIMIT = 5
    }

    private val recentAddresses = ArrayList<Address2>()

    override fun refreshAll() = recentAddresses.clear()
    override fun getRecentAddresses(dataFetchingPolicy: CachePolicy): Single<List<Address2>> {
        // Any policy except REMOTE_ONLY uses a non-empty cache; an empty cache always goes to the
        // network, so an empty remote result is fetched again on every call.
        if (dataFetchingPolicy != CachePolicy.REMOTE_ONLY && recentAddresses.isNotEmpty()) {
            // The cached list object itself is emitted, so callers share it with this section.
            return Single.just(recentAddresses)
        }
        return remote
            .getRecentAddresses(RECENT_LIMIT)
            .map {
                val city = userSection.getSelectedCity()
                // With no selected city, points are tagged with city id 1.
                val cityId = city?.id ?: 1
                // Null routes give an empty list; for example, two routes with 3 and 2 points
                // yield 5 points in route order.
                it.routes
                    ?.map { route -> RouteInfoMapper().map(route).routePoints.onEach { it.cityId = cityId } }
                    ?.flatten()
                    .orEmpty()
            }
            .doOnSuccess { recentAddresses.replaceContents(it) }
    }
}
