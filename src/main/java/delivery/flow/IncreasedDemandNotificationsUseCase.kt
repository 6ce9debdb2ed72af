/*
 * Produces the notification list for a delivery cost. Whether the cost has a surcharge is passed
 * to IncreasedDemandUseCase. Its visibility answer becomes either an INCREASED_DEMAND item or an
 * empty wrapper, and addNotificationReducer combines that with an empty starting list.
 */
package delivery.flow

import app.delivery2.DeliveryUIOrderCost
import app.util3.addNotificationReducer
import io.reactivex.rxjava3.core.Single
import resource.DataWrapper

class IncreasedDemandNotificationsUseCase(
    private val shouldShowIncreasedDemandNotificationUseCase: IncreasedDemandUseCase) {

    private fun DeliveryUIOrderCost.getIncreasedDemandNotification() =
        shouldShowIncreasedDemandNotificationUseCase.observeIncreasedDemand(
            IncreasedDemandUseCase.Param(hasSurcharge())
        ).map { isVisible -> isVisible wrapWithVisibility FragmentTransitions.INCREASED_DEMAND }

    /**
     * Single.zip waits for both sources, so the list arrives only after the visibility check
     * emits, and an error there fails the whole result.
     */
    private fun DeliveryUIOrderCost.buildIncreasedDemandItems(): Single<List<FragmentTransitions>> = Single.zip(
            Single.just(emptyList<FragmentTransitions>()),
            getIncreasedDemandNotification(),
            addNotificationReducer()
        )

    private infix fun Boolean.wrapWithVisibility(item: FragmentTransitions): DataWrapper<FragmentTransitions> {
        return when {
            this -> DataWrapper(item)
            else -> DataWrapper.empty()
        }
    }

    fun execute(param: Param) = param.orderCost.buildIncreasedDemandItems()


    data class Param(
        val orderCost: DeliveryUIOrderCost)
}
