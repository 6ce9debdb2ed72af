/*
 * Sends the Param's name to the rider repository as the first name via setFirstName.
 */
package usecase

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class UpdateNameUseCase(
    private val dataSection : AppRepository.RiderRepository
) {

    data class Param(
        val name : String
    )

    fun updateName(param : Param) : Completable = dataSection.setFirstName(param.name)

}
