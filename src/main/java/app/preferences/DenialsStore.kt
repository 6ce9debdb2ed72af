/*
 * Serves rider denial statistics, year totals and the driver blacklist through the driver-stats
 * facade, fetching them from getRemote(). The denial statistic is stored in a field after its
 * first successful fetch. Year totals are held as a cached Single, which clearCache and refreshAll
 * drop so that the next call builds a new request.
 */
package app.preferences

import app.di4.OrderComponent
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import mapper.BlacklistDriverMapper
import mapper.DenialStatisticMapper
import mapper.YearSummariesMapper
import order4.OrderFacade
import ua.com.renritra.data.remote.rest.response.DenialStatisticResponse
import ua.com.renritra.data.remote.rest.response.blacklist.DenialListResponse
import ua.com.renritra.domain.models.DenialStatistic
import ua.com.renritra.domain.models.YearSummariesStory
import ua.com.renritra.domain.models.blacklist.BlacklistDriver

/**
 * Хранилище и управление данными об отказах и заблокированных водителях.
 */
internal class DenialsStore(
  repositoryProvider: OrderComponent,
  private val baseUserSection: AppRepository.RiderRepository,
) : BasePresenter(repositoryProvider), OrderFacade.DriverStatsApi {

  private var denialStatistic: DenialStatistic? = null
  private var blacklistedDrivers: List<BlacklistDriver>? = null
  private var riderTotalsObservable: Single<List<YearSummariesStory>>? = null
  private var carClass: String = "standard"

  /**
   * Only the year-totals Single is dropped here; the stored denial statistic stays until a
   * REMOTE_ONLY fetch overwrites it.
   */
  override fun clearCache() {
    riderTotalsObservable = null
    super.clearCache()
  }

  /**
   * Маппинг [DenialStatisticResponse] в [DenialStatistic].
   */
  private fun mapDenialStatistic(response: DenialStatisticResponse): DenialStatistic {
    return DenialStatisticMapper().map(response)
  }

  /**
   * Сохранение [DenialStatistic].
   */
  private fun saveDenialStatistic(statistic: DenialStatistic) {
    this.denialStatistic = statistic
  }

  /**
   * Получение информации об отказах.
   */
  override fun getDenialStatistic(dataFetchingPolicy: CachePolicy): Single<DenialStatistic> {
    val statistic = denialStatistic
    // Any policy other than REMOTE_ONLY reuses the stored value once one exists; copying the field
    // into a local val lets the null check smart-cast.
    if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || statistic == null) {
      return getRemote()
        .getDenialStatistic()
        .map(this::mapDenialStatistic)
        .doOnSuccess(this::saveDenialStatistic)
    } else {
      return Single.just(statistic)
    }
  }

  /**
   * Получает итоги года
   */
  override fun getYearSummaries(fetchingPolicy: CachePolicy): Single<List<YearSummariesStory>> {
    if (fetchingPolicy == CachePolicy.REMOTE_ONLY || riderTotalsObservable == null) {
      // Because cache() sits before onErrorReturn, the first result, success or error, is replayed
      // to each later subscriber, and an error becomes an empty list every time, so nothing
      // retries until this Single is replaced.
      riderTotalsObservable = getRemote().getRiderTotals(2022)
        .map(YearSummariesMapper()::map)
        .cache()
        .onErrorReturn { emptyList() }
    }
    // Not null here, as the branch above assigns it whenever it was null.
    return riderTotalsObservable!!
  }

  override fun getSharingLink(): String {
    return carClass
  }

  override fun getDriverInfo(): AppRepository.RiderRepository {
    return baseUserSection
  }

  override fun getBlacklistedDrivers(
    offset: Int,
    limit: Int,
    dataFetchingPolicy: CachePolicy,
  ): Single<List<BlacklistDriver>> {
    val drivers = blacklistedDrivers
    return if (dataFetchingPolicy == CachePolicy.REMOTE_ONLY || drivers.isNullOrEmpty()) {
      val mapper = BlacklistDriverMapper()
      getRemote()
        .getDenials(offset, limit)
        .map { filterAndMapDenials(mapper, it) }
    } else {
      Single.just(drivers)
    }
  }

  /**
   * Фильтрация и маппинг отказов в [BlacklistDriver].
   */
  private fun filterAndMapDenials(
    mapper: BlacklistDriverMapper,
    response: DenialListResponse,
  ): List<BlacklistDriver> {
    // Denials with an empty orderId are dropped before mapping, so the result can be shorter than
    // the requested limit.
    return response
      .denials
      .filter { it.orderId.isNotEmpty() }
      .let(mapper::mapList)
  }

  override fun clearDriversBlacklist(): Completable {
    return getRemote().clearDriversBlacklist()
  }

  override fun removeDriverFromBlacklist(driverId: String): Completable {
    return getRemote().removeDriverFromBlacklist(driverId)
  }

  override fun refreshAll() {
    riderTotalsObservable = null
  }
}
