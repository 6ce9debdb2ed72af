/*
 * Sends a support-feedback answer and clears the stored session for the last feedback id.
 * sendFeedback returns a Completable on io-to-main schedulers, and the caller subscribes to it and
 * handles its errors.
 */
package ua.com.renritra.screen.feedback

import feedback.FeedbackUseCase
import feedback.SessionCleaner
import io.reactivex.rxjava3.core.Completable
import app.rx.schedulers.ioToMainCompletable
import app.feedback.SupportFeedback
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class FeedbackViewModel internal constructor(
    private val setLastFeedbackIdUseCase: SessionCleaner,
    private val sendSupportFeedbackUseCase: FeedbackUseCase
) : RiderBaseViewModel() {

    fun sendFeedback(feedbackId: String, supportFeedback: SupportFeedback): Completable {
        return sendSupportFeedbackUseCase.send(FeedbackUseCase.Param(feedbackId, supportFeedback))
            .ioToMainCompletable()
    }

    fun clearLastFeedbackId() {
        // Passes null to clearSession, for the screen to call once the feedback is done.
        setLastFeedbackIdUseCase.clearSession(null)
    }
}
