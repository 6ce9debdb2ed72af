/*
 * Saves one saved place through the city repository and returns the repository's Completable
 * without changing it.
 */
package favorites3

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable
import route.model.SavedPlace

class FavoriteAddressLoader(
    private val dataSection: AppRepository.CityRepository
) {

    data class Param(val favoriteAddress: SavedPlace)

    fun load(param: Param): Completable {
        return dataSection.saveSavedPlace(param.favoriteAddress)
    }
}
