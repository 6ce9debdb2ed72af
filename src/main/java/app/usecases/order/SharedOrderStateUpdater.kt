package app.usecases.order

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import app.ride.support.isAccepted
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

class SharedOrderStateUpdater(
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val driverLocationSection: OrderFacade.DriverLocationApi,
) {
    /**
     * New shared links load full order details; older links load the shared order state.
     */
    fun getSharedOrder(param: Param): Single<RideHailingActiveOrder> =
        if (param.isNewSharedLink) {
            activeOrderSection.getOrderDetails(param.orderUid)
        } else {
            activeOrderSection.getSharedOrderState(param.orderUid)
        }
            .map { updateSharedOrder(param, it) }

    private fun updateSharedOrder(
        param: Param,
        order: RideHailingActiveOrder
    ): RideHailingActiveOrder = order.updateOrderTracking(param)

    private fun RideHailingActiveOrder.updateOrderTracking(
        param: Param
    ): RideHailingActiveOrder {
        val currentActiveOrder = param.currentActiveOrder
        // True when the loaded status differs from the known order's status, including when no
        // order was known.
        val sharedTracking = status != currentActiveOrder?.status

        // A shared trip whose status changed and is not accepted turns off driver tracking for its
        // uid.
        if (sharedTracking && sharedTrip == true && !isAccepted()) {
            driverLocationSection.setDriverTracking(UID, false)
        }
        // The order is returned unchanged; only the tracking side effect happens here.
        return this
    }

    /**
     * Parameters for loading a shared order.
     *
     * @property orderUid The id of the shared order.
     * @property isNewSharedLink Whether the order is loaded through its details instead of its shared state.
     * @property currentActiveOrder The order known before loading; its status is compared with the loaded one.
     */
    data class Param(
        val orderUid: String,
        val isNewSharedLink: Boolean,
        val currentActiveOrder: RideHailingActiveOrder?
    )
}
