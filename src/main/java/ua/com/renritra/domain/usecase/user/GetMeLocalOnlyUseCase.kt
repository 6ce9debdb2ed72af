/*
 * Loads the current user with the LOCAL_ONLY policy, asking the user section to answer from its
 * local data only; the class and execute are open.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase

open class GetMeLocalOnlyUseCase(private val userSection: DataSource.UserSection)
    : UseCase.SingleUseCase<User> {
    override fun execute(): Single<User> {
        return userSection.getMe(DataFetchingPolicy.LOCAL_ONLY)
    }
}
