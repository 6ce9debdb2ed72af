/*
 * Stores and reads the last support feedback id locally along with a timestamp, and sends feedback
 * to the remote API.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.domain.contract.DataSource
import app.feedback.SupportFeedback
import java.util.Date

internal class FeedbackRepository(repositoryProvider: RepositoryProvider) : BaseRepository(repositoryProvider), DataSource.FeedbackSection {

    override fun getLastFeedbackIdWithTime() = local.getLastFeedbackIdWithTime()

    override fun sendFeedback(feedbackId: String, feedback: SupportFeedback): Completable =
            remote.sendSupportFeedback(feedbackId, feedback).handleApiException()

    /**
     * Saves the id with the current time in epoch milliseconds; a null id is passed through with
     * that time.
     */
    override fun setLastFeedbackId(feedbackId: String?) =
            local.setLastFeedbackId(feedbackId, Date().time)
}
