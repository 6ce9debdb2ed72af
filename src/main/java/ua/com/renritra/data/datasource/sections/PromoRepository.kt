/*
 * Serves promo events with a session cache and keeps the locally stored read promo ids in step
 * with the server. getPromoEventList picks the cache or the remote call by policy. Each remote
 * success prunes read ids that no longer match an event, stores the list and fills in image URLs.
 * The unread count builds on the session-cached list, and markAsRead writes the read ids that the
 * pruning and the count both consult. Event details, archive messages and promo messages are
 * fetched fresh each time and are not cached.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.ArchiveMessageResponseMapper
import ua.com.renritra.data.models.mapper.PromoMessageResponseMapper
import ua.com.renritra.data.util.providePromoImageUrl
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.domain.models.order.archive.ArchiveMessage

class PromoRepository(repositoryProvider: RepositoryProvider) : BaseRepository(repositoryProvider), DataSource.PromoSection {

    /**
     * Null means nothing has been loaded this session, and both clear methods reset it to null so
     * the next SESSION_CACHE_OR_REMOTE call goes to the server.
     */
    private var productCacheList: List<PromoEvent>? = null

    override fun clearData() {
        productCacheList = null
    }

    override fun clearSessionCache() {
        productCacheList = null
    }

    override fun getPromoEventList(dataFetchingPolicy: DataFetchingPolicy): Single<List<PromoEvent>> {
        val promoEvents = productCacheList

        return when (dataFetchingPolicy) {
            // This policy never calls the server, so before any load it yields an empty list.
            DataFetchingPolicy.LOCAL_ONLY -> Single.just(promoEvents.orEmpty())
            DataFetchingPolicy.SESSION_CACHE_OR_REMOTE ->
                when (promoEvents) {
                    null -> {
                        remote.getPromoEvents().handleApiException().doOnSuccess { promoEvents ->
                            pruneHiddenPromoIds(promoEvents)

                            productCacheList = promoEvents
                            // Image URLs are set on the same objects the cache now holds, so later
                            // cached reads keep them.
                            promoEvents.forEach(::updatePromoImageUrl)
                        }
                    }
                    else -> Single.just(promoEvents.toList())
                }
            else -> remote.getPromoEvents().handleApiException().doOnSuccess { promoEvents ->
                pruneHiddenPromoIds(promoEvents)

                productCacheList = promoEvents
                promoEvents.forEach(::updatePromoImageUrl)
            }
        }
    }

    override fun getUnreadPromoEventsCount(): Single<Int> {
        return getPromoEventList(DataFetchingPolicy.SESSION_CACHE_OR_REMOTE).map { promoEvents ->
            val seenPromosIds = local.getHiddenPromoIds()
            val promoEventIds = promoEvents.map { it.id }
            // Example: events a, b and c with read ids [b] give a count of 2. A duplicated event
            // id is counted once for each time it appears.
            val unseenPromosIds = promoEventIds.filter { !seenPromosIds.contains(it) }

            unseenPromosIds.size
        }
    }

    private fun pruneHiddenPromoIds(promoEvents: List<PromoEvent>) {
        val hiddenPromoIds = local.getHiddenPromoIds()
        val promoEventIds = promoEvents.map { it.id }

        // Keeps only the read ids that still belong to a returned event: read ids [x, b] with
        // events [a, b] leave [b], so the stored list does not grow with expired promos.
        local.setHiddenPromoIds(hiddenPromoIds.filter(promoEventIds::contains))
    }

    override fun getPromoEventDetails(promoId: String): Single<PromoEventDetailed> {
        // Details are not cached, and the image URL is filled in only on success.
        return remote.getPromoEventDetails(promoId).doOnSuccess { updatePromoImageUrl(it) }.handleApiException()
    }

    /**
     * Replaces the stored read ids with promoIds instead of adding to them, and runs only when the
     * Completable is subscribed.
     */
    override fun markAsRead(promoIds: List<String>): Completable = Completable.fromAction { local.setHiddenPromoIds(promoIds) }

    override fun getArchiveMessages(): Single<List<ArchiveMessage>> {
        return remote.getArchiveMessages().map { ArchiveMessageResponseMapper().mapListFilter(it.items) }.handleApiException()
    }

    override fun getPromoMessages(): Single<List<ArchiveMessage>> {
        return remote.getPromoMessages().map { PromoMessageResponseMapper().mapListFilter(it.items) }.handleApiException()
    }

    private fun updatePromoImageUrl(promoEvent: PromoEvent) {
        promoEvent.imageUrl = providePromoImageUrl(promoEvent.imageId, local)
    }

    private fun updatePromoImageUrl(event: PromoEventDetailed) {
        event.imageUrl = providePromoImageUrl(event.imageId, local)
    }
}
