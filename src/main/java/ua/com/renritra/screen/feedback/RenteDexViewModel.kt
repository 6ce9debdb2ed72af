package ua.com.renritra.screen.feedback

import io.reactivex.rxjava3.core.Completable
import app.order.FeedbackSender
import app.rx.schedulers.ioToMainCompletable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Sends an order's rating, a score with a comment, as one Completable on io-to-main schedulers.
 */
class RenteDexViewModel internal constructor(
    private val rateDriverUseCase: FeedbackSender
) : RiderBaseViewModel() {

    fun rateDelivery(orderId: String, rate: Int, comment: String): Completable {
        // The order of fields in Param is order id, rating, comment, as they arrive.
        return rateDriverUseCase.sendFeedback2(FeedbackSender.Param(orderId, rate, comment))
            .ioToMainCompletable()
    }
}
