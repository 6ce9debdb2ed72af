/*
 * Passes the gender string as is to the rider repository.
 */
package usecase

import app.payment.model.AppRepository

class UpdateGenderUseCase(
    private val dataSection : AppRepository.RiderRepository
) {

    fun updateGender(gender : String) = dataSection.updateGender(gender)


}
