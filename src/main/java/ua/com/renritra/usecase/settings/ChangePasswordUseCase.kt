/*
 * Changes the password by passing the new value from Param straight to the auth section.
 */
package ua.com.renritra.usecase.settings

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ChangePasswordUseCase(
    private val authSection: DataSource.AuthSection
) : UseCase.CompletableUseCaseWithParams<ChangePasswordUseCase.Param> {

    data class Param(val newPassword: String)

    /**
     * The returned Completable comes from the auth section, so its timing and errors are decided
     * there.
     */
    override fun execute(param: Param): Completable = authSection.changePassword(param.newPassword)
}
