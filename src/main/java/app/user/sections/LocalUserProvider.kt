/*
 * Loads the current rider through getMe limited to the local cache; open for overriding.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository
import app.payment.model.CachePolicy

@StabilityInferred(parameters = 0)
open class LocalUserProvider(
    private val userSection: AppRepository.RiderRepository
) {

    open fun getLocalUsers() = userSection.getMe(CachePolicy.LOCAL_ONLY)

}
