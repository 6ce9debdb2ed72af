/*
 * Open wrapper over the rider repository's getMe, called without a cache policy argument.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
open class UserProvider(private val userSection: AppRepository.RiderRepository) {

    open fun getUsers() = userSection.getMe()

}
