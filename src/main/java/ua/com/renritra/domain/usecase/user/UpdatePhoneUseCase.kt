/*
 * Sends the new phone with its code to the user section and, only after that Completable
 * completes, tells Infobip about the phone. An update error skips the Infobip call entirely and is
 * passed on to the subscriber.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.usecase.base.UseCase

class UpdatePhoneUseCase(private val dataSection: DataSource.UserSection,
                         private val infobip: Infobip) : UseCase.CompletableUseCaseWithParams<UpdatePhoneUseCase.Param> {

    override fun execute(param: UpdatePhoneUseCase.Param): Completable {
        return dataSection.updatePhone(param.phone, param.code)
                .doOnComplete {
                    infobip.updateUserPhoneIfNeeded(param.phone)
                }
    }

    data class Param(val phone: String, val code: String)
}
