/*
 * Exposes the history section's order list as a Single with no mapping, so the caller gets what
 * getHistoryOrders emits.
 */
package ua.com.renritra.domain.usecase.launch

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.usecase.base.UseCase

class GetLaunchHistoryObserverUseCase(
        private val dataSection: DataSource.HistorySection
) : UseCase.SingleUseCase<List<HistoryOrder>> {

    override fun execute(): Single<List<HistoryOrder>> = dataSection.getHistoryOrders()
}
