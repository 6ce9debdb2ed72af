/*
 * Decides, when subscribed, whether a feedback prompt is due. It reads a stored order id and time
 * from the session section and wraps a feedback notification for that order, or returns an empty
 * wrapper when no order id is stored or the time is too old.
 */
package app.notifications

import ua.com.renritra.domain.util.Platform
import io.reactivex.rxjava3.core.Single
import java.util.Date
import order4.OrderFacade
import resource.DataWrapper
import ua.com.renritra.domain.models.notification.EvrivelFeedbackNotification

class FeedbackNotificationSource(private val feedbackSection: OrderFacade.SessionApi, private val platform: Platform) {

    fun getFeedbackNotification(): Single<DataWrapper<EvrivelFeedbackNotification>> {
        return Single.fromCallable {
            val (orderId, date) = feedbackSection.getSessionStartTimes()

            // Feedback is only offered within five days of the stored time
            if (orderId == null || platform.daysGoneSince(Date(date)) >= 5) {
                DataWrapper.empty()
            } else {
                DataWrapper(EvrivelFeedbackNotification(orderId))
            }
        }
    }
}
