/*
 * Removes an order from history through the order data source, then drops that order from the
 * local history cache.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class RemoveOrderHistoryUseCase(
    private val orderSection: DataSource.OrderSection,
    private val historySection: DataSource.HistorySection
) : UseCase.CompletableUseCaseWithParams<RemoveOrderHistoryUseCase.Param> {

    override fun execute(param: Param): Completable {
        return orderSection.removeOrderFromHistory(param.orderUid)
            .doOnComplete {
                // Runs only on success, so a failed removal leaves the cached entry in place.
                historySection.removeOrderFromCacheByUid(param.orderUid)
            }
    }


    data class Param(val orderUid: String)
}
