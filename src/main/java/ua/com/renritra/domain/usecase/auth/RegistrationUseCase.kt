/*
 * Registers an account by passing the phone and code to the auth section, returning its
 * Completable unchanged so the caller handles subscription and errors.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class RegistrationUseCase(private val authSection: DataSource.AuthSection) :
    UseCase.CompletableUseCaseWithParams<RegistrationUseCase.Param> {

    override fun execute(param: Param): Completable {
        return authSection.register(param.phone, param.code)
    }

    data class Param(val phone: String, val code: String)
}
