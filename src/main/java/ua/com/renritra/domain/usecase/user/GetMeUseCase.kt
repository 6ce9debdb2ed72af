/*
 * Loads the current user by calling getMe with no policy argument, which leaves the choice of data
 * source to the user section.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase

open class GetMeUseCase(private val userSection: DataSource.UserSection)
    : UseCase.SingleUseCase<User> {
    override fun execute(): Single<User> {
        return userSection.getMe()
    }

}
