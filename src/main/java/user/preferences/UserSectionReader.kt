/*
 * Reads UserDetails from the rider repository as a Single, passing the SESSION_CACHE_OR_REMOTE
 * cache policy.
 */
package user.preferences

import app.city2.UserDetails
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single

class UserSectionReader(private val userSection: AppRepository.RiderRepository) {
    fun load(): Single<UserDetails> = userSection.getUserDetails(CachePolicy.SESSION_CACHE_OR_REMOTE)
}
