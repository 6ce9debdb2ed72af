/*
 * Adds one favorite address through the user data section. The address is wrapped in Param so this
 * use case fits the one-parameter completable contract.
 */
package ua.com.renritra.domain.usecase.favorites

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase

class AddFavoriteAddressUseCase(private val dataSection: DataSource.UserDataSection) : UseCase.CompletableUseCaseWithParams<AddFavoriteAddressUseCase.Param> {
    /**
     * Returns the data section's Completable as is, with no scheduler change.
     */
    override fun execute(param: Param): Completable = dataSection.addFavoriteAddress(param.favoriteAddress)

    data class Param(val favoriteAddress: FavoriteAddress)
}
