/*
 * Requests a password reset by passing a single string, named for phone or email, to the auth
 * section and returning its Completable unchanged.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ResetPasswordUseCase(private val authSection: DataSource.AuthSection) :
    UseCase.CompletableUseCaseWithParams<ResetPasswordUseCase.Param> {

    override fun execute(param: Param): Completable {
        return authSection.resetPassword(param.phoneOrEmail)
    }

    data class Param(val phoneOrEmail: String)
}
