/*
 * Returns the user's favourite addresses, taking the session cache when it holds them and
 * otherwise fetching from the remote source.
 */
package ua.com.renritra.usecase

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase

class GetFavoritesUseCase(
    private val userDataSection: DataSource.UserDataSection
) : UseCase.SingleUseCase<List<FavoriteAddress>> {

    override fun execute(): Single<List<FavoriteAddress>> =
        userDataSection.getFavoritesAddresses(DataFetchingPolicy.SESSION_CACHE_OR_REMOTE)
}
