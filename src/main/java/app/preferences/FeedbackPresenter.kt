/*
 * Sends support feedback through the remote API, stores an order uid with the current time in
 * milliseconds via the settings view, and reads that pair back.
 */
package app.preferences

import app.di4.OrderComponent
import app.feedback.SupportFeedback
import io.reactivex.rxjava3.core.Completable
import java.util.Date
import order4.OrderFacade.SessionApi

class FeedbackPresenter(
  repositoryProvider: OrderComponent,
) : BasePresenter(repositoryProvider), SessionApi {

  override fun startSession(feedbackId: String, feedback: SupportFeedback): Completable {
    return getRemote().sendSupportFeedback(feedbackId, feedback)
  }

  override fun endSession(orderUid: String?) {
    getSettingsRepository().showDriverPrice(orderUid, Date().time)
  }

  override fun getSessionStartTimes(): Pair<String, Long> {
    return getSettingsRepository().driverPrices
  }
}
