/*
 * Deletes the saved place with the given id through the city repository and returns its
 * Completable directly.
 */
package favorites3

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class FavoriteIdLoader(
    private val dataSection: AppRepository.CityRepository
) {

    data class Param(val id: String)

    fun load(param: Param): Completable {
        return dataSection.deleteSavedPlace(param.id)
    }
}
