/*
 * Forwards an analytics event, source and type to the bonus repository's sendEvent and returns its
 * Completable unchanged.
 */
package app.analytics4

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class AnalyticsTracker(private val section: AppRepository.BonusRepository) {

    fun track(param: Param): Completable = section.sendEvent(param.event, param.source, param.type)

    data class Param(
        val event: String,
        val source: String,
        val type: String
    )
}
