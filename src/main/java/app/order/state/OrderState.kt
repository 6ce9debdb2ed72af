/*
 * Models an order's lifecycle as a closed set of states: one empty singleton and seven active
 * states, each carrying the DeliveryActiveOrder, four of which also carry a Boolean flag. Code
 * that holds only the returned MapState can recover which kind the state was, but not its order or
 * flag.
 */
package app.order.state

import app.order.model.DeliveryActiveOrder
import service.api.MapState
import service.api.ServiceProvider

/**
 * Each order state maps to one fixed session object through getMapState(), so callers can persist
 * or restore the state kind without knowing the subclass.
 */
sealed class OrderState : ServiceProvider.ScopedServiceProvider {

    /**
     * Singleton with no order attached, and the only state outside ActiveOrderState, so checking
     * is ActiveOrderState tells whether an order is present.
     */
    object EmptyState : OrderState() {

        override fun getMapState(): MapState {
            return OrderStateParcel.EmptyParcel
        }
    }

    /**
     * activeOrder is fixed at construction, so moving an order to another kind means building a
     * new instance of the target subclass with the same order.
     */
    sealed class ActiveOrderState(val activeOrder: DeliveryActiveOrder) : OrderState() {

        class PlacedState(activeOrder: DeliveryActiveOrder) : ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.PlacedParcel
            }
        }

        /**
         * flag is kept only on this instance; AcceptedParcel does not store it, and the flags on
         * Delayed, Failed and Expired are likewise absent from their parcels.
         */
        class AcceptedState(activeOrder: DeliveryActiveOrder, val flag: Boolean) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.AcceptedParcel
            }
        }

        class DelayedState(activeOrder: DeliveryActiveOrder, val flag: Boolean) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.DelayedParcel
            }
        }

        class FailedState(activeOrder: DeliveryActiveOrder, val flag: Boolean) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.FailedParcel
            }
        }

        class ExpiredState(activeOrder: DeliveryActiveOrder, val flag: Boolean) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.ExpiredParcel
            }
        }

        /**
         * Cancelled and Completed take no flag, unlike the four kinds above.
         */
        class CancelledState(activeOrder: DeliveryActiveOrder) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.CancelledParcel
            }
        }

        class CompletedState(activeOrder: DeliveryActiveOrder) :
            ActiveOrderState(activeOrder) {

            override fun getMapState(): MapState {
                return OrderStateParcel.ActiveParcelState.CompletedParcel
            }
        }
    }
}
