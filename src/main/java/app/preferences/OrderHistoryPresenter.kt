/*
 * Pages order history from the remote API into a History session cache and publishes the
 * accumulated items through a subject. The first response after creation or refreshAll() is mapped
 * whole; later pages are appended, or replace the list at cursor -1. Cursors stored in the cache
 * decide whether a request is answered locally. isDataLoaded turns true once any page arrives.
 * refreshAll() resets paging, restores the first-fetch flag and swaps in a fresh subject.
 */
package app.preferences

import app.di4.OrderComponent
import app.history.HistoryOrder
import app.history.mapper.GetHistoryOrdersMapper
import app.history.mapper.OrderHistoryItemMapper
import app.payment.model.AppRepository.NotificationsRepository
import app.payment.model.AppRepository.RiderRepository
import app.payment.model.AppRepository.UserState
import app.payment.model.CachePolicy as DataFetchingPolicy
import app.payment.model.isPoor
import uk.History
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade.OrderHistoryApi
import resource.DataWrapper
import subjects.ValueSubject
import ua.com.renritra.data.remote.rest.response.GetHistoryOrdersResponse

class OrderHistoryPresenter(
  repositoryProvider: OrderComponent,
  private val userRepository: RiderRepository,
  private val recentSection: NotificationsRepository,
  private val appSection: UserState,
) : BasePresenter(repositoryProvider), OrderHistoryApi {

  private var historyOrdersSubject = ValueSubject.create<DataWrapper<List<HistoryOrder>>>()
  private var sessionCache = History()
  private val isDataLoaded = ValueSubject.createDefault(false)
  /**
   * Sent with the request, so only the first fetch after a reset asks for statistics.
   */
  private var includeStatistic = true

  /**
   * A next cursor of 0 means there are no further pages.
   */
  private fun hasMoreItems(): Boolean = sessionCache.nextCursor != 0

  private fun mergeHistoryOrders(
    userId: Int,
    response: GetHistoryOrdersResponse,
    cursor: Int,
  ) {
    val mapper = OrderHistoryItemMapper(userId)
    val items = mapper.mapList(response.items)
    // Cursor -1 replaces the cached items; any other cursor appends, e.g. 20 cached plus 10 new
    // gives 30.
    val localOrders = if (cursor == -1) items else sessionCache.items + items
    sessionCache = sessionCache.copy(items = localOrders)
  }

  private fun saveResultToCache(
    response: GetHistoryOrdersResponse,
    cursor: Int,
  ): Triple<Boolean, List<HistoryOrder>, Int> {
    val userId = userRepository.getSelectedCity()?.id ?: 1

    if (includeStatistic) {
      includeStatistic = false
      val mapper = GetHistoryOrdersMapper(userId)
      sessionCache = mapper.map(response)
    } else mergeHistoryOrders(userId, response, cursor)

    // Stored after either branch, so a repeated request with the same cursor can be served from
    // cache.
    sessionCache.prevCursor = cursor
    sessionCache.nextCursor = response.nextCursor

    isDataLoaded.onNext(true)

    val value = DataWrapper(sessionCache.items)
    historyOrdersSubject.onNext(value)

    return Triple(hasMoreItems(), sessionCache.items, sessionCache.nextCursor)
  }

  private val isSessionCacheFeatureEnabled: Boolean
    get() = appSection.quality.isPoor()

  private fun shouldUseSessionCache(
    dataFetchingPolicy: DataFetchingPolicy,
    cursor: Int,
  ): Boolean = dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY && sessionCache.prevCursor == cursor

  /**
   * Emits (has more items, items, next cursor), served from the session cache unless a remote fetch is needed.
   */
  override fun getHistoryOrders(
    cursor: Int,
    limit: Int,
    dataFetchingPolicy: DataFetchingPolicy,
  ): Single<Triple<Boolean, List<HistoryOrder>, Int>> {
    // With poor quality, any policy but REMOTE_ONLY returns the cache regardless of cursor, which
    // is an empty list before any page has loaded.
    return if (isSessionCacheFeatureEnabled && dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY) {
      // limit only trims the returned list; the cache keeps every item.
      val items = sessionCache.items.take(limit)
      Single.just(Triple(hasMoreItems(), items, sessionCache.nextCursor))
    } else if (shouldUseSessionCache(dataFetchingPolicy, cursor)) {
      val items = sessionCache.items.take(limit)
      Single.just(Triple(hasMoreItems(), items, sessionCache.nextCursor))
    } else {
      getRemote()
        .getHistoryOrders(cursor, limit, includeStatistic)
        .map { saveResultToCache(it, cursor) }
    }
  }

  /**
   * True while no data is loaded yet or once the history limit is reached.
   */
  fun isLoadMoreBlocked(): Boolean {
    return isDataLoaded.value != true || sessionCache.completed >= userRepository.getHistoryLimit()
  }

  override fun removeHistoryOrder(orderUid: String) {
    val items = sessionCache.items.toMutableList()
    // Removes the first item with a matching id; an unknown uid still republishes the unchanged
    // list and clears the notifications cache.
    val orderInList = sessionCache.items.firstOrNull { order -> order.id == orderUid }
    orderInList?.let { orderToRemove -> items.remove(orderToRemove) }

    sessionCache.items = items
    historyOrdersSubject.onNext(DataWrapper(items))

    recentSection.clearCache()
  }

  override fun clearHistory() {
    refreshAll()
  }

  override fun refreshAll() {
    // A new subject replaces the old one, so observers taken earlier from observeHistoryOrders get
    // no further updates.
    historyOrdersSubject = ValueSubject.create()
    historyOrdersSubject.onNext(DataWrapper.empty())

    sessionCache = History()

    includeStatistic = true
    isDataLoaded.onNext(false)

    recentSection.clearCache()
  }

  override fun getHistoryPageSize(): Int = sessionCache.completed
  override fun getCachedHistoryOrders(): List<HistoryOrder> = sessionCache.items
  override fun observeHistoryOrders(): ValueSubject<DataWrapper<List<HistoryOrder>>> = historyOrdersSubject

  override fun getHistoryTotalCount(): Int = sessionCache.canceled
  override fun isHistoryLoaded(): Boolean = isDataLoaded.value == true
  override fun observeHistoryChanged(): Observable<Boolean> = isDataLoaded
  override fun hasNextPage(): Boolean = hasMoreItems()
  override fun hasHistory(): Boolean = sessionCache.items.isNotEmpty()
}
