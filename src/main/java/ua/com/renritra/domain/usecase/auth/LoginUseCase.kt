/*
 * Forwards the login, password and corporate-login flag to the auth section and returns its
 * Completable; the flag defaults to false, so ordinary callers can omit it.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class LoginUseCase(private val authSection: DataSource.AuthSection) :
    UseCase.CompletableUseCaseWithParams<LoginUseCase.Param> {

    override fun execute(param: Param): Completable {
        return authSection.login(param.login, param.password, param.isCorporateLogin)
    }

    data class Param(val login: String, val password: String, val isCorporateLogin: Boolean = false)
}
