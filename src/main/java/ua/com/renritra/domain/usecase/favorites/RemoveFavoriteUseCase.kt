/*
 * Removes a favorite by id through the user data section, passing the Param's id to removeFavorite
 * and returning its Completable.
 */
package ua.com.renritra.domain.usecase.favorites

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class RemoveFavoriteUseCase(private val dataSection: DataSource.UserDataSection) : UseCase.CompletableUseCaseWithParams<RemoveFavoriteUseCase.Param> {
    override fun execute(param: Param): Completable = dataSection.removeFavorite(param.id)

    data class Param(val id: String)
}
