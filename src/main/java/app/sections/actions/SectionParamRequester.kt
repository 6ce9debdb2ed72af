/*
 * Passes a parameter to the bonus repository and returns the repository's Completable as is.
 */
package app.sections.actions

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class SectionParamRequester(
    private val section: AppRepository.BonusRepository
) {
    fun send(param: String): Completable {
        return section.sendParam(param)
    }
}
