/*
 * Loads the feedbacks for one driver uid and keeps only the front of the returned list.
 */
package app.order

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.DriverFeedback

class DriverFeedbacksUseCase(
    private val dataSection: OrderFacade.LastUsedContactsApi
) {

    fun loadDriverFeedbacks(param: DriverFeedbacksUseCase.Param): Single<List<DriverFeedback>> =
            dataSection
                    .getDriverFeedbacks(param.driverUid)
                    .map { it.takeLastFeedbacks() }

    /**
     * take(10) keeps up to the first ten entries in the order the source returned them; shorter
     * lists pass through whole.
     */
    private fun List<DriverFeedback>.takeLastFeedbacks(): List<DriverFeedback> = this.take(10)

    data class Param(val driverUid: String)
}
