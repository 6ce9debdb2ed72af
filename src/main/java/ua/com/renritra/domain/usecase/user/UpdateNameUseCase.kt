/*
 * Passes the name from Param straight to the user section's updateName and returns that
 * Completable unchanged; no validation or caching happens here.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class UpdateNameUseCase(private val dataSection: DataSource.UserSection) : UseCase.CompletableUseCaseWithParams<UpdateNameUseCase.Param> {

    override fun execute(param: UpdateNameUseCase.Param): Completable {
        return dataSection.updateName(param.name)
    }

    data class Param(val name: String)
}
