/*
 * Reports the corporate flag as whether the token repository holds a token.
 */
package app.user.sections

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class GetUserCorporateUseCase(
    private val dataSection: AppRepository.TokenRepository
) {

    fun getFlag() = dataSection.hasToken()

}
