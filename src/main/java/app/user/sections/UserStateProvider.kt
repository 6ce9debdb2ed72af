/*
 * Exposes the rider repository's city observation as the user states source.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class UserStateProvider(private val userSection: AppRepository.RiderRepository) {

    fun getUserStates() = userSection.observeCity()
}
