/*
 * Hands a distance to the bonus repository and returns its Completable unchanged.
 */
package app.sections

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class PriceChangedUseCase(private val section: AppRepository.BonusRepository) {

    fun lookup(distance: Double): Completable = section.sectionDistance(distance)
}
