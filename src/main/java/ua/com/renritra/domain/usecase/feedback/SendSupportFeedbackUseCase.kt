/*
 * Sends support feedback under a given feedback id through the feedback section. Param bundles
 * both values because the contract takes a single parameter.
 */
package ua.com.renritra.domain.usecase.feedback

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import app.feedback.SupportFeedback
import ua.com.renritra.domain.usecase.base.UseCase

class SendSupportFeedbackUseCase(private val feedbackSection: DataSource.FeedbackSection) : UseCase.CompletableUseCaseWithParams<SendSupportFeedbackUseCase.Param> {
    override fun execute(param: Param): Completable = feedbackSection.sendFeedback(param.feedbackId, param.feedback)

    data class Param(val feedbackId: String, val feedback: SupportFeedback)
}
