/*
 * Fetches the rider through getMe limited to the remote source, and passes each successful result
 * to UserDataManager.syncUser before emitting it.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payment.model.UserDataManager

@StabilityInferred(parameters = 0)
class RemoteUserProvider(
    private val userSection: AppRepository.RiderRepository,
    private val infobip: UserDataManager
) {

    fun getRemoteUsers() = userSection.getMe(CachePolicy.REMOTE_ONLY).doOnSuccess(infobip::syncUser)

}
