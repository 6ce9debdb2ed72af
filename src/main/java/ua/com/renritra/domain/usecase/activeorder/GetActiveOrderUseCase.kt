/*
 * Returns the cached active order for the given order UID straight from the active-order section;
 * the class is open, so it can be subclassed.
 */
package ua.com.renritra.domain.usecase.activeorder

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.usecase.base.UseCase

open class GetActiveOrderUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection,
) : UseCase.SingleUseCaseWithParams<String, ActiveOrder> {

    override fun execute(param: String): Single<ActiveOrder> {
        return activeOrderSection.getCachedActiveOrder(param)
    }
}
