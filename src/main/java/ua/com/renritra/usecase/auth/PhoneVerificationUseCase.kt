/*
 * Converts the phone number to international format and passes it to the auth section's phone
 * verification, completing or failing with that call.
 */
package ua.com.renritra.usecase.auth

import io.reactivex.Completable
import io.reactivex.Single

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.util.PhoneUtil

class PhoneVerificationUseCase(private val authSection: DataSource.AuthSection) : UseCase.CompletableUseCaseWithParams<PhoneVerificationUseCase.Param> {

    override fun execute(param: PhoneVerificationUseCase.Param): Completable =
            Single.create<String> {
                // Parsing runs only on subscription and only if the emitter is not disposed; if
                // parseInternational throws inside create, RxJava delivers the exception as an
                // error.
                when (!it.isDisposed) {
                    true -> it.onSuccess(param.toInternationalPhone())
                    false -> Unit
                }
            }.flatMapCompletable { authSection.phoneVerification(it) }

    data class Param(val phone: String)

    private fun Param.toInternationalPhone(): String = PhoneUtil.parseInternational(phone)
}
