/*
 * Builds a stories notification for each story the current user can see. It returns an empty list,
 * with no request, when the app reports poor quality or the user is corporate. Otherwise it
 * fetches stories under a session-cache-or-remote policy and wraps each post.
 */
package app.notifications

import app.payment.model.isPoor
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import app.payment.model.AppRepository
import ua.com.renritra.domain.models.StoriesPost
import ua.com.renritra.domain.models.notification.EvrivelStoriesNotification
import app.city2.User
import app.user.sections.UserProvider

class StoriesNotificationSource(
    private val storiesSection: OrderFacade.StoriesApi,
    private val meUseCase: UserProvider, appSection: AppRepository.UserState
) {
    private val appSection = appSection

    fun getStoriesNotifications(): Single<List<EvrivelStoriesNotification>> {
        // The quality check runs when this method is called, not on subscription, so a returned
        // Single keeps the branch chosen at call time.
        return if (appSection.getQuality().isPoor()) {
            Single.just(emptyList())
        } else {
            meUseCase.getUsers().flatMap(::loadStories)
                .map(::mapStories)
        }
    }

    private fun mapStories(stories: List<StoriesPost>): List<EvrivelStoriesNotification> {
        return stories.map(::EvrivelStoriesNotification)
    }

    /**
     * Corporate users get an empty list instead of a stories request.
     */
    private fun loadStories(user: User) = if (user.corporate) {
        Single.just(emptyList<StoriesPost>())
    } else {
        storiesSection.getStories(CachePolicy.SESSION_CACHE_OR_REMOTE)
    }
}
