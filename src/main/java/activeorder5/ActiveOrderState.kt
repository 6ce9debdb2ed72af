/*
 * Models the active-order lifecycle as a closed set of states, each answering getMapState with one
 * fixed OrderMapState value, so callers can switch exhaustively on the sealed hierarchy and get
 * the map mode for the current state. NoneOrderState is a singleton that holds no order and yields
 * IdleOrderMapState. Every other state extends OrderBoundState and so always carries a
 * RideHailingActiveOrder. Four bound states also carry an isEnabled flag, which getMapState never
 * reads.
 */
package activeorder5

import androidx.compose.runtime.internal.StabilityInferred
import service.api.MapState
import service.api.ServiceProvider
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

@StabilityInferred(parameters = 0)
sealed class ActiveOrderState : ServiceProvider.ScopedServiceProvider {

    @StabilityInferred(parameters = 0)
    object NoneOrderState : ActiveOrderState() {
        override fun getMapState(): MapState {
            return OrderMapState.IdleOrderMapState
        }
    }

    @StabilityInferred(parameters = 0)
    sealed class OrderBoundState(val order: RideHailingActiveOrder) : ActiveOrderState() {

        @StabilityInferred(parameters = 0)
        class ReadyOrderState(
            activeOrder: RideHailingActiveOrder
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.AwaitingDriverState
            }
        }

        /**
         * Returns DriverArrivedState whether isEnabled is true or false; the flag is only carried
         * for callers to read.
         */
        @StabilityInferred(parameters = 0)
        class WaitingOrderState(
            activeOrder: RideHailingActiveOrder,
            val isEnabled: Boolean
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.DriverArrivedState
            }
        }

        @StabilityInferred(parameters = 0)
        class ArrivedOrderState(
            activeOrder: RideHailingActiveOrder,
            val isEnabled: Boolean
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.InProgressState
            }
        }

        @StabilityInferred(parameters = 0)
        class DriverOrderState(
            activeOrder: RideHailingActiveOrder,
            val isEnabled: Boolean
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.CompletedState
            }
        }

        /**
         * Maps to CancelledState, not to a searching map mode.
         */
        @StabilityInferred(parameters = 0)
        class SearchingOrderState(
            activeOrder: RideHailingActiveOrder,
            val isEnabled: Boolean
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.CancelledState
            }
        }

        @StabilityInferred(parameters = 0)
        class PaymentOrderState(
            activeOrder: RideHailingActiveOrder
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.PaymentState
            }
        }

        /**
         * Maps to RatingState rather than CompletedState, which DriverOrderState returns.
         */
        @StabilityInferred(parameters = 0)
        class CompletedOrderState(
            activeOrder: RideHailingActiveOrder
        ) : OrderBoundState(activeOrder) {
            override fun getMapState(): MapState {
                return OrderMapState.ActiveOrderState.RatingState
            }
        }
    }
}
