/*
 * Fetches the current user's stories as raw posts. Corporate users get an empty list, and everyone
 * else gets the stories section's result under a session-cache-or-remote policy, with no quality
 * check and no mapping.
 */
package app.notifications

import app.user.sections.UserProvider
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import app.city2.User
import order4.OrderFacade
import ua.com.renritra.domain.models.StoriesPost

class StoriesSource(
    private val storiesSection: OrderFacade.StoriesApi,
    private val meUseCase: UserProvider
) {

    fun getStories(): Single<List<StoriesPost>> {
        return meUseCase.getUsers().flatMap(::loadStories)
    }

    private fun loadStories(user: User) = if (user.corporate) {
        Single.just(emptyList<StoriesPost>())
    } else {
        storiesSection.getStories(CachePolicy.SESSION_CACHE_OR_REMOTE)
    }
}
