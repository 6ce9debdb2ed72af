/*
 * Passes a confirmation code from its Param wrapper to the rider repository's confirmCode call.
 */
package usecase

import app.payment.model.AppRepository

class ConfirmationUseCase(
    private val dataSection : AppRepository.RiderRepository
) {

    data class Param(
        val confirmationCode : String
    )

    fun confirm(param : Param) = dataSection.confirmCode(param.confirmationCode)

}
