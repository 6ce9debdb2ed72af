/*
 * Confirms the user's email by passing the code from Param to the user section.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ConfirmEmailUseCase(private val dataSection: DataSource.UserSection)
    : UseCase.CompletableUseCaseWithParams<ConfirmEmailUseCase.Param> {
    override fun execute(param: Param): Completable {
        return dataSection.confirmEmail(param.confirmationCode)
    }

    /**
     * Param wraps the code to fit the single-parameter contract; the string is passed on as is,
     * with no check for blank values.
     */
    data class Param(val confirmationCode: String)
}
