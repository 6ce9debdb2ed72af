/*
 * Sends an order rating signed with the current user's first name, then clears the order history.
 * sendFeedback2 loads users from UserProvider and sends the rating for each emitted user, and
 * history is cleared after each successful send.
 */
package app.order

import app.city2.User
import app.user.sections.UserProvider
import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class FeedbackSender(
    private val dataSection: OrderFacade.LastUsedContactsApi,
    private val historySection: OrderFacade.OrderHistoryApi,
    private val getMeUseCase: UserProvider
) {

    private fun sendFeedback(param: Param, user: User): Completable {
        // A null first name is replaced by a string of asterisks before sending.
        return dataSection.sendOrderRating(
            param.orderUid,
            param.rate,
            param.comment,
            user.firstName ?: "*****"
        )
            .doOnComplete(this::refreshHistory)
    }

    private fun refreshHistory() {
        historySection.clearHistory()
    }

    fun sendFeedback2(param: Param): Completable {
        // flatMapCompletable runs one send per emitted user, and the result completes only after
        // all of them complete.
        return getMeUseCase.getUsers().flatMapCompletable { sendFeedback(param, it) }
    }

    data class Param(
        val orderUid: String,
        val rate: Int,
        val comment: String
    )
}
