/*
 * Passes the email from Param straight to the user section's updateEmail and returns that
 * Completable unchanged; no validation or caching happens here.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class UpdateEmailUseCase(private val dataSection: DataSource.UserSection) : UseCase.CompletableUseCaseWithParams<UpdateEmailUseCase.Param> {

    override fun execute(param: UpdateEmailUseCase.Param): Completable {
        return dataSection.updateEmail(param.email)
    }

    data class Param(val email: String)
}
