/*
 * Looks up the cached active order for the given string and maps it through CostExtractor to its
 * cost, which may be null.
 */
package ua.com.renritra.domain.usecase.createorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.domain.usecase.base.UseCase

class GetOrderCostActiveOrderUseCase(private val activeOrderSection: DataSource.ActiveOrderSection)
    : UseCase.SingleUseCaseWithParams<String, ActiveOrderCost?> {

    override fun execute(param: String): Single<ActiveOrderCost?> =
            activeOrderSection.getCachedActiveOrder(param).map(CostExtractor)
}
