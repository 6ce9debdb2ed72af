/*
 * Supplies the authentication mode: getAuthMode returns the constant "standard", whatever the
 * injected repository and resource helper hold.
 */
package app.auth

import androidx.compose.runtime.internal.StabilityInferred

import app.holiday.HolidayResourceHelper
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class AuthModeResolver(
    private val authSection: AppRepository.TokenRepository,
    private val resourceHelper: HolidayResourceHelper
    ) {

    fun getAuthMode(): String {
        return "standard"
    }
}
