/*
 * Sends a rating and comment for an order's driver, signed with the current user's first name,
 * then clears the history cache. The user is loaded first, and flatMapCompletable feeds that user
 * into the feedback call.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.user.GetMeUseCase

class RateDriverUseCase(
    private val dataSection: DataSource.OrderSection,
    private val historySection: DataSource.HistorySection,
    private val getMeUseCase: GetMeUseCase
) : UseCase.CompletableUseCaseWithParams<RateDriverUseCase.Param> {

    private fun rateDriver(param: Param, user: User): Completable {
        // A null first name is sent as a fixed placeholder rather than failing the call.
        return dataSection.sendDriverFeedback(
            orderUid = param.orderUid,
            rate = param.rate,
            comment = param.comment,
            clientName = user.firstName ?: "*****"
        ).doOnComplete {
            // Runs only after the feedback succeeds, so a failed send leaves the cache untouched.
            historySection.clearHistoryCache()
        }
    }

    override fun execute(param: Param): Completable =
        getMeUseCase.execute().flatMapCompletable { rateDriver(param, it) }

    data class Param(val orderUid: String, val rate: Int, val comment: String)
}
