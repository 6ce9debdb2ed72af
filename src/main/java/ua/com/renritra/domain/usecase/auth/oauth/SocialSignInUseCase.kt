/*
 * Signs in through a social provider by forwarding the token, the provider and the nullable code
 * unchanged to the auth data source and returning its Completable.
 */
package ua.com.renritra.domain.usecase.auth.oauth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SocialSignInUseCase constructor(
        private val authSection: DataSource.AuthSection
) : UseCase.CompletableUseCaseWithParams<SocialSignInUseCase.Param> {

    data class Param(val token: String, val provider: String, val code: String?)

    override fun execute(param: Param): Completable =
            authSection.socialSignIn(param.token, param.provider, param.code)
}
