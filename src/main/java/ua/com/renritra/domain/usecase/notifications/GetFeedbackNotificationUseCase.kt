/*
 * Builds a feedback notification lazily, on subscription, from the last stored feedback id and
 * time, and emits it only while that feedback is still recent.
 */
package ua.com.renritra.domain.usecase.notifications

import io.reactivex.Single
import java.util.Date
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.notification.EvrivelFeedbackNotification
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform

class GetFeedbackNotificationUseCase(
    private val feedbackSection: DataSource.FeedbackSection,
    private val platform: Platform
) : UseCase.SingleUseCase<DataWrapper<EvrivelFeedbackNotification>> {

  override fun execute(): Single<DataWrapper<EvrivelFeedbackNotification>> {
    return Single
        .fromCallable {

          val idWithTime = feedbackSection.getLastFeedbackIdWithTime()
          val id = idWithTime.first
          val time = idWithTime.second

          // Needs a non-null id and fewer than 5 days since the stored time, as counted by
          // platform.daysGoneSince; for example, 4 days yields the notification, while 5 yields
          // DataWrapper.empty().
          return@fromCallable if (id != null && platform.daysGoneSince(Date(time)) < 5)
            DataWrapper(EvrivelFeedbackNotification(id))
          else DataWrapper.empty()
        }
  }
}
