/*
 * Writes the rider's car, pets and children flags to the repository as one UserDetails value and
 * returns the repository's Completable. Param defaults each flag to null, and nulls are passed
 * through unchanged.
 */
package user.preferences

import app.city2.UserDetails
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class UserPreferencesUpdater(private val userSection: AppRepository.RiderRepository) {
    fun update(param: Param): Completable {
        return userSection.setUserDetails(
            UserDetails(
                hasCar = param.hasCar,
                hasPets = param.hasPets,
                hasChildren = param.hasChildren
            )
        )
    }

    data class Param(
        val hasCar: Boolean? = null,
        val hasPets: Boolean? = null,
        val hasChildren: Boolean? = null
    )
}
