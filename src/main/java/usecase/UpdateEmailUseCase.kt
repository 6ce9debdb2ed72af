/*
 * Unwraps the Param's email string and returns the rider repository's updateEmail Completable
 * without further handling.
 */
package usecase

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class UpdateEmailUseCase(
    private val dataSection : AppRepository.RiderRepository
) {

    data class Param(
        val email : String
    )

    fun updateEmail(param : Param) : Completable
        = dataSection.updateEmail(param.email)


}
