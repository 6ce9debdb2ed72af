/*
 * Shares one cached stories request, so repeated getStories calls reuse a single remote result
 * until the cache is reset or REMOTE_ONLY forces a rebuild.
 */
package app.preferences

import app.di4.OrderComponent
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import mapper.StoriesPostMapper
import order4.OrderFacade
import ua.com.renritra.domain.models.StoriesPost

class StoriesRepository(repositoryProvider: OrderComponent) : BasePresenter(repositoryProvider), OrderFacade.StoriesApi {

    /**
     * cache() replays the result, including an error, to every later subscriber. Null means the
     * next call builds a new request.
     */
    private var storiesObservable: Single<List<StoriesPost>>? = null

    override fun clearCache() {
        storiesObservable = null
        super.clearCache()
    }

    override fun refreshAll() {
        storiesObservable = null
    }

    override fun getStories(fetchingPolicy: CachePolicy): Single<List<StoriesPost>> {
        // REMOTE_ONLY always builds a new request. Any other policy reuses the existing one when
        // it exists.
        if (fetchingPolicy == CachePolicy.REMOTE_ONLY || storiesObservable == null) {
            storiesObservable = getRemote().getStories()
                    .map(StoriesPostMapper()::map)
                    .cache()
        }

        return storiesObservable!!
    }
}
