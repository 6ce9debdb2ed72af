/*
 * Deletes the rider's account by returning the rider repository's deletion Completable directly.
 */
package app.ride2

import app.payment.model.AppRepository.RiderRepository
import io.reactivex.rxjava3.core.Completable

class RiderAccountDeleter(
    private val userSection: RiderRepository,
) {
    fun deleteAccount(): Completable = userSection.deleteRiderAccount()
}
