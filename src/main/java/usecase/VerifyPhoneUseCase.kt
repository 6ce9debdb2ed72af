/*
 * Verifies a phone and code with the rider repository; only on completion is the phone passed to
 * UserDataManager.updatePhone, so failures skip it.
 */
package usecase

import app.payment.model.AppRepository
import app.payment.model.UserDataManager
import io.reactivex.rxjava3.core.Completable

class VerifyPhoneUseCase(
    private val dataSection : AppRepository.RiderRepository,
    private val infobip : UserDataManager
) {
    data class Param(
        val phone : String,
        val code : String
    )

    fun verifyPhone(param : Param) : Completable {
        return dataSection.verifyPhone(param.phone, param.code)
            .doOnComplete { infobip.updatePhone(param.phone) }
    }
}
