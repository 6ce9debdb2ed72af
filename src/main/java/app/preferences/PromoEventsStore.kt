/*
 * Loads promo events and archive messages from the remote source, keeps the last promo list in
 * memory, and counts promos whose ids are not in the hidden list. A fetched list first prunes the
 * stored hidden ids to those still present, then gets image URLs built onto each event. Hidden ids
 * live in the settings repository, which markMessagesRead writes and the unread count reads.
 */
package app.preferences

import app.di4.OrderComponent
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payment.model.isPoor
import app.promo.PromoImages
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import mapper.ArchiveMessageMapper
import order4.OrderFacade
import ua.com.renritra.data.remote.rest.response.archive.GetArchiveMessageResponse
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.models.order.archive.ArchiveMessage

/**
 * Управление данными о промо-событиях.
 */
internal class PromoEventsStore(
  repositoryProvider: OrderComponent,
  private val appSection: AppRepository.UserState,
) : BasePresenter(repositoryProvider), OrderFacade.PromoEventsApi {

  private var productCacheList: List<PromoEvent>? = null

  override fun getArchiveMessages(): Single<List<ArchiveMessage>> {
    return getRemote().getArchiveMessages()
      .map(this::mapArchiveMessages)
  }

  override fun getPromoEvents(dataFetchingPolicy: CachePolicy): Single<List<PromoEvent>> {
    val cache = productCacheList
    // LOCAL_ONLY never hits the network and yields an empty list when nothing is cached;
    // SESSION_CACHE_OR_REMOTE uses a copy of the cache when present; every other case fetches.
    return when {
      dataFetchingPolicy == CachePolicy.LOCAL_ONLY -> {
        return Single.just(cache ?: emptyList())
      }
      dataFetchingPolicy == CachePolicy.SESSION_CACHE_OR_REMOTE && cache != null -> {
        return Single.just(cache.toList())
      }
      else -> {
        getRemote().getPromoEvents()
          .doOnSuccess(this::onPromoEventsLoaded)
      }
    }
  }

  override fun getPromoEventDetails(promoId: String): Single<PromoEventDetailed> {
    return getRemote().getPromoEvent(promoId)
      .doOnSuccess(this::onPromoEventDetailedLoaded)
  }

  override fun clearCache() {
    productCacheList = null
  }

  override fun markMessagesRead(promoIds: List<String>): Completable {
    return Completable.fromAction {
      saveHiddenPromoIds(promoIds)
    }
  }

  override fun getUnreadMessagesCount(): Single<Int> {
    // On poor connection quality the count uses only the in-memory list, so it is 0 until a fetch
    // has succeeded.
    val dataFetchingPolicy = if (isPoorQuality())
      CachePolicy.LOCAL_ONLY
    else
      CachePolicy.SESSION_CACHE_OR_REMOTE

    return getPromoEvents(dataFetchingPolicy)
      .map { promos: List<PromoEvent> ->
        countUnseenPromos(promos)
      }
  }

  override fun refreshAll() {
    productCacheList = null
  }

  private fun onPromoEventsLoaded(list: List<PromoEvent>) {
    removeOldPromos(list)
    productCacheList = list
    // Image URLs are set in place on the same objects stored in the cache and handed to
    // subscribers, because doOnSuccess runs before downstream receives the list.
    list.forEach { updateUrl(it) }
  }

  private fun onPromoEventDetailedLoaded(detailed: PromoEventDetailed) {
    updateDetailedImageUrl(detailed)
  }

  private fun countUnseenPromos(list: List<PromoEvent>): Int {
    val hiddenIds = getSettingsRepository().getSelectedOptions()
    // Example: events A, B, C with hidden ids {B} give 2; a non-hidden id that appears twice in
    // the list is counted twice.
    return list.map { it.id }
      .filterNot { it in hiddenIds }.count()
  }

  private fun mapArchiveMessages(response: GetArchiveMessageResponse): List<ArchiveMessage> {
    return ArchiveMessageMapper().mapListFilter(response.items)
  }

  /**
   * Сохранение локального списка скрытых рекламных кампаний.
   */
  private fun saveHiddenPromoIds(promoIds: List<String>) =
    getSettingsRepository().savePromoIds(promoIds)

  /**
   * Очистка локального списка скрытых кампаний.
   */
  private fun removeOldPromos(list: List<PromoEvent>) {
    val hiddenPromoIds = getSettingsRepository().getSelectedOptions()
    val currentIds = list.map { it.id }
    // Example: hidden ids {A, X} and fetched events [A, B] leave only {A} stored, so ids of promos
    // no longer returned are discarded.
    getSettingsRepository().savePromoIds(hiddenPromoIds.filter {
      currentIds.contains(it)
    })
  }

  private fun updateUrl(event: PromoEvent) {
    event.imageUrl = PromoImages.buildImageUrl(event.imageId, getSettingsRepository())
  }

  private fun updateDetailedImageUrl(detailed: PromoEventDetailed) {
    detailed.imageUrl = PromoImages.buildImageUrl(detailed.imageId, getSettingsRepository())
  }

  private fun isPoorQuality(): Boolean =
    appSection.quality.isPoor()
}
