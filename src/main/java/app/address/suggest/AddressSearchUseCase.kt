/*
 * Builds address suggestions for a query by running a favorites search and a remote autocomplete
 * lookup, then joining their lists. Remote results are mapped by source type and may get a
 * trailing unknown-address entry when the remote favorites setting is on and no name matches the
 * query. Favorites are skipped when disabled or when searching another city.
 */
package app.address.suggest

import address.GoogleAutocompleteAddressResponse
import app.address.UIAddress
import app.di2.StringIds
import app.mapper5.SourceInfoMapper
import app.payment.model.AppRepository
import ua.com.renritra.domain.util.Platform
import io.reactivex.rxjava3.core.Single

open class AddressSearchUseCase(
        private val addressSection: AppRepository.OrderHistory,
        private val remoteConfigSection: AppRepository.AppSettingsRepository,
        private val getFavoritesUseCase: FavoritesSearch,
        private val platform: Platform,
) {

    fun search(param: SearchParam): Single<List<UIAddress>> {
        // merge emits each list as its source completes, so favorites may come after remote
        // results, and either source failing fails the whole search.
        return Single.merge(
            getFavoritesForQuery(param), getAddressesFromSearch(param)
        )
            .toList()
            .map { lists -> flattenResults(lists) }
    }

    private fun getFavoritesForQuery(param: SearchParam): Single<List<UIAddress>> {
        return if (param.withFavorites && param.anotherCityId == null) {
            getFavoritesUseCase.search(FavoritesSearch.Param(param.query))
        } else {
            Single.just(emptyList<UIAddress>())
        }
    }

    private fun getAddressesFromSearch(param: SearchParam): Single<List<UIAddress>> {
        return addressSection.getAutocompleteAddresses(param.query, param.anotherCityId)
            .map { response -> mapSearchResults(response) }
            .map { list -> appendCityLink(list, param.query) }
    }

    private fun mapSearchResults(response: GoogleAutocompleteAddressResponse): List<UIAddress> {
        // A response without a source type yields no suggestions, and the empty list then also
        // gets no unknown-address entry.
        val sourceType = response.sourceType ?: return emptyList()
        return SourceInfoMapper(sourceType).mapList(response.details)
    }

    private fun appendCityLink(
        list: List<UIAddress>,
        query: String,
    ): MutableList<UIAddress> {
        val result = list.toMutableList()
        if (shouldAppendCityLink(result, query)) {
            result.add(UIAddress.unknownAddress(platform.getString(StringIds.unknownAddressTitle)))
        }
        return result
    }

    private fun shouldAppendCityLink(result: MutableList<UIAddress>, query: String): Boolean {
        // Example: query "Main St" with results ["main st", "Main Street"] matches the first name
        // ignoring case, so nothing is appended; an empty list never gets the entry.
        return remoteConfigSection.isFavoritesEnabled && result.isNotEmpty() && !containsQuery(result, query)
    }

    private fun containsQuery(result: MutableList<UIAddress>, query: String): Boolean {
        return result.any { it.name.equals(query, true) }
    }

    private fun flattenResults(lists: List<List<UIAddress>>): List<UIAddress> {
        return lists.flatten()
    }

    data class SearchParam(
        val query: String,
        val withFavorites: Boolean,
        val anotherCityId: String? = null,
    )
}
