/*
 * Fetches a driver's feedback from the order data source and keeps at most the first ten entries.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.domain.usecase.base.UseCase

class GetDriverFeedbacksUseCase(
    private val dataSection: DataSource.OrderSection
) : UseCase.SingleUseCaseWithParams<GetDriverFeedbacksUseCase.Param, List<DriverFeedback>> {

    /**
     * take(10) keeps the source's order, so which ten remain depends on getDriverFeedbacks;
     * shorter or empty lists pass through unchanged.
     */
    override fun execute(param: Param): Single<List<DriverFeedback>> =
        dataSection.getDriverFeedbacks(driverUid = param.driverUid)
            .map { it.take(10) }

    data class Param(val driverUid: String)


}
