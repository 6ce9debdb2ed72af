/*
 * Open wrapper returning the rider repository's current user, so subclasses can override it.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
open class UserProfileProvider(
    private val userSection: AppRepository.RiderRepository
) {

    open fun getProfile() = userSection.getCurrentUser()
}
