/*
 * Sends support feedback by starting a session with the given feedback id on the order facade's
 * session API, and returns that call's Completable unchanged.
 */
package feedback

import app.feedback.SupportFeedback
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class FeedbackUseCase(
    private val feedbackSection: OrderFacade.SessionApi
) {

    fun send(param: Param): Completable = feedbackSection.startSession(param.feedbackId, param.feedback)

    data class Param(val feedbackId: String, val feedback: SupportFeedback)
}
