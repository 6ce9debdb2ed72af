/*
 * Returns the current user from the user section's local copy as a plain value, with no Rx
 * wrapper, so it runs on the calling thread.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase

open class GetMeFromMemoryUseCase(private val userSection: DataSource.UserSection)
    : UseCase.ResultUseCase<User> {
    override fun execute(): User {
        return userSection.getMeLocal()
    }

}
