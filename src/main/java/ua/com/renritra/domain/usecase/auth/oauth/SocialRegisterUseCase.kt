/*
 * Registers a user through a social provider by forwarding the token, provider and phone number
 * unchanged to the auth data source and returning its Completable.
 */
package ua.com.renritra.domain.usecase.auth.oauth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SocialRegisterUseCase constructor(
        private val authSection: DataSource.AuthSection
) : UseCase.CompletableUseCaseWithParams<SocialRegisterUseCase.Param> {

    data class Param(val token: String, val provider: String, val phone: String)

    override fun execute(param: Param): Completable =
            authSection.socialRegister(param.token, param.provider, param.phone)
}
