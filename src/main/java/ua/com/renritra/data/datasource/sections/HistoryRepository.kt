/*
 * Keeps a session cache of order history that serves page requests locally when it holds enough
 * items or the server has no more pages, and otherwise fetches from the remote source and merges
 * the result. The firstLoad flag is sent with the first request; that response builds the whole
 * History, and later responses only replace or extend its item list. The isDataLoaded subject
 * starts as false, turns true after a successful remote fetch, and is reset by clearSessionCache
 * together with the cache and firstLoad. The rating flag and last completed trip uid go straight
 * to local storage.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.History
import ua.com.renritra.data.models.mapper.HistoryMapper
import ua.com.renritra.data.models.mapper.HistoryOrderGatewayMapper
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.history.HistoryOrder

class HistoryRepository(
        repositoryProvider: RepositoryProvider,
        private val productRepository: DataSource.ProductSection,
        private val userDataSection: DataSource.UserDataSection) :
        BaseRepository(repositoryProvider), DataSource.HistorySection {

    /**
     * Sent to the remote call and checked in updateCacheFromResponse; only clearSessionCache sets
     * it back to true.
     */
    private var firstLoad = true
    private val isDataLoaded: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var sessionCache = History()
    override val defPageSize: Int = 20

    init {
        // Seeding false means value is never null, so the value!! reads in isValidHistory and
        // ridesSomeoneElseEnabled don't throw before the first fetch.
        isDataLoaded.onNext(false)
    }

    override fun clearHistoryCache() {
        clearSessionCache()
    }

    override fun clearSessionCache() {
        sessionCache = History()
        firstLoad = true
        isDataLoaded.onNext(false)
    }

    override fun getHistoryCache() = sessionCache.items

    override fun getCompletedOrders(): Int = sessionCache.completed

    override fun getLastCompletedTripOrderUid() = local.getLastCompletedTripOrderUid()

    override fun getHistoryOrders(page: Int, itemCountMax: Int, dataFetchingPolicy: DataFetchingPolicy): Single<List<HistoryOrder>> {
        // A cache hit returns at most itemCountMax items and doesn't touch isDataLoaded.
        return if (isCacheSufficient(itemCountMax, dataFetchingPolicy)) {
            getHistoryCache(itemCountMax)
        } else {
            getHistoryRequest2(page, itemCountMax)
                    .doOnSuccess {
                        isDataLoaded.onNext(true)
                    }
        }
    }

    override fun hasMoreItems(): Boolean {
        return sessionCache.hasMoreItems
    }

    override fun isDataLoadedObservable(): Observable<Boolean> {
        return this.isDataLoaded
    }

    override fun isValidHistory(): Boolean = isDataLoaded.value!!

    override fun removeOrderFromCacheByUid(orderUid: String) {
        val newItems = sessionCache.items.toMutableList()
                .also { items -> items.find { it.id == orderUid }?.let { order -> items.remove(order) } }

        sessionCache.items = newItems
    }

    override fun ridesSomeoneElseEnabled(): Boolean {
        // Until a remote fetch succeeds this returns true; after that it needs completed orders to
        // reach the product minimum.
        return !isDataLoaded.value!! || getCompletedOrders() >= productRepository.minRidesSomeoneElse()
    }

    override fun setAppRated() {
        local.setAppRated()
    }

    override fun setLastCompletedTripOrderUid(orderUid: String) {
        local.setLastCompletedTripOrderUid(orderUid)
    }

    override fun wasAppRated() = local.wasAppRated()

    private fun getHistoryCache(maxCount: Int) = Single.just(sessionCache.items.take(maxCount))

    private fun getHistoryRequest2(page: Int, itemCountMax: Int): Single<List<HistoryOrder>> {
        return remote.getHistoryOrders(page, getPageSizeOrDefault(itemCountMax), firstLoad)
                .map { response ->
                    updateCacheFromResponse(response, page)
                }
    }

    private fun updateCacheFromResponse(response: GetHistoryOrdersResponse, page: Int): List<HistoryOrder> {
        if (firstLoad) {
            firstLoad = false
            sessionCache = HistoryMapper(userDataSection.getCountryInfo()).map(response)
        } else {
            val items = HistoryOrderGatewayMapper(userDataSection.getCountryInfo()).mapList(response.items).let { items ->
                if (page != 1) {
                    sessionCache.items.toMutableList().apply { addAll(items) }
                } else {
                    items
                }
            }
            // copy keeps every other field, such as completed, from the first-load mapping.
            sessionCache = sessionCache.copy(
                    items = items,
                    hasMoreItems = response.hasMoreItems
            )
        }
        return sessionCache.items
    }

    private fun isCacheSufficient(itemsCount: Int, fetchingPolicy: DataFetchingPolicy): Boolean {
        // Example: 20 cached, 30 requested, hasMoreItems true, so it fetches; with hasMoreItems
        // false the 20 are served. REMOTE_ONLY always fetches.
        return fetchingPolicy != DataFetchingPolicy.REMOTE_ONLY
                && (sessionCache.items.size >= itemsCount || !sessionCache.hasMoreItems)
    }

    private fun getPageSizeOrDefault(count: Int): Int {
        // Requests of up to 20 ask for 20, e.g. 10 asks for 20 and 35 asks for 35.
        return if (count <= defPageSize) {
            defPageSize
        } else count
    }
}
