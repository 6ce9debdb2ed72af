/*
 * Loads a cached active order and pairs it with the rating of the matching history order, if there
 * is one.
 */
package ua.com.renritra.domain.usecase.activeorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.usecase.base.UseCase

open class GetOrderDetailsWithRatingUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val historySection: DataSource.HistorySection
) : UseCase.SingleUseCaseWithParams<String, GetOrderDetailsWithRatingUseCase.OrderWithRating> {

    data class OrderWithRating(val activeOrder: ActiveOrder, val rating: Float?)

    /**
     * History is fetched only after the active order emits; the first entry whose id equals the
     * order's UID gives the rating, otherwise it is null.
     */
    override fun execute(param: String): Single<OrderWithRating> =
        activeOrderSection.getCachedActiveOrder(param).flatMap { activeOrder ->
            historySection.getHistoryOrders().map { historyOrderList ->
                OrderWithRating(activeOrder, historyOrderList.firstOrNull { it.id == activeOrder.UID }?.rating)
            }
        }
}
