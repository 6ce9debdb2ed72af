/*
 * Loads the saved favorite addresses and deletes one of them. Each is returned as an Rx source
 * already moved to io and main schedulers, and nothing runs until the caller subscribes.
 */
package ua.com.renritra.screen.sidebar.favorites

import app.ride2.FavoriteAddressesLoader
import favorites3.FavoriteIdLoader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.rx.schedulers.ioToMainSingle
import app.rx.schedulers.ioToMainCompletable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.order.ui.Favorite

class FavoritesViewModel(
    private val getFavoritesAddressesUseCase: FavoriteAddressesLoader,
    private val removeFavoriteUseCase: FavoriteIdLoader
) : RiderBaseViewModel() {

    fun getFavorites(): Single<List<Favorite>> =
        getFavoritesAddressesUseCase.getFavoriteAddresses().ioToMainSingle()

    fun removeFavorite(favorite: Favorite): Completable {
        // Only favorites that carry a gatewayId can be removed; a null id throws here before any
        // request is built.
        val param = FavoriteIdLoader.Param(favorite.gatewayId!!)
        return removeFavoriteUseCase.load(param).ioToMainCompletable()
    }
}
