/*
 * Unwraps the Param's Date and returns the rider repository's setBirthDate Completable, with
 * nothing done before or after it.
 */
package usecase

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable
import java.util.Date

class UpdateBirthDateUseCase(
    private val dataSection : AppRepository.RiderRepository
) {

    data class Param(
        val birthDate : Date
    )

    fun updateBirthDate(param : Param) : Completable
        = dataSection.setBirthDate(param.birthDate)


}
