/*
 * Fetches the current user with the REMOTE_ONLY policy and hands each fetched user to Infobip
 * before passing it on.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase

class GetMeRemoteUseCase(private val userSection: DataSource.UserSection,
                         private val infobip: Infobip)
    : UseCase.SingleUseCase<User> {

    override fun execute(): Single<User> = userSection.getMe(DataFetchingPolicy.REMOTE_ONLY)
            .doOnSuccess(infobip::onUserFetched)
}
