/*
 * Sorts a MapState into the categories that the map code uses to choose camera padding and gesture
 * settings. Most predicates pair one ride-hailing OrderMapState with one OrderStateParcel
 * counterpart, so both order kinds land in the same category. The isRouteEntity* helpers and
 * hasSheetPadding add a second level. Once the category is known, they read flags from MapEntity
 * settings or from the state itself.
 */
package app.map.markers

import app.map.coordinator.Action
import app.map.coordinator.Phase
import app.map.coordinator.Pickup
import activeorder5.OrderMapState
import app.order.state.OrderState
import app.order.state.OrderStateParcel
import activeorder5.ActiveOrderState
import app.route.map.MapEntity
import service.api.MapState
import service.api.ServiceProvider

/**
 * Idle is compared by equality as a single object; the four active states are checked by type.
 */
private fun MapState.isRunningState(): Boolean =
    this == OrderMapState.IdleOrderMapState ||
            this is OrderMapState.ActiveOrderState.AwaitingDriverState ||
            this is OrderMapState.ActiveOrderState.DriverArrivedState ||
            this is OrderMapState.ActiveOrderState.InProgressState ||
            this is OrderMapState.ActiveOrderState.CompletedState

private fun MapState.isSearchingState(): Boolean =
    this == OrderStateParcel.EmptyParcel ||
            this is OrderStateParcel.ActiveParcelState.PlacedParcel ||
            this is OrderStateParcel.ActiveParcelState.DelayedParcel ||
            this is OrderStateParcel.ActiveParcelState.AcceptedParcel ||
            this is OrderStateParcel.ActiveParcelState.FailedParcel

/**
 * The receiver is a ServiceProvider, not a MapState, so this accepts any provider and checks it
 * against two state types.
 */
fun ServiceProvider.isSheetState(): Boolean = this is OrderState || this is ActiveOrderState

fun MapState.isSelectionState(): Boolean = this is Action

/**
 * Only DriverArrivedState and DelayedParcel read a flag, which are exactly the states isOrderState
 * matches. Ride-hailing uses the ride-hailing settings, parcels use the delivery settings, and any
 * other state gives false.
 */
fun MapState.isRouteEntityVisible(mapEntity: MapEntity): Boolean {
    return when (this) {
        is OrderMapState.ActiveOrderState.DriverArrivedState -> mapEntity.rideHailingOrderSettings.hasProcessingOrders
        is OrderStateParcel.ActiveParcelState.DelayedParcel -> mapEntity.deliveryOrderSettings.hasProcessingOrders
        else -> false
    }
}

/**
 * Mirrors isRouteEntityVisible for the isPaddingState pair, InProgressState and AcceptedParcel,
 * but reads isIdleActive instead.
 */
fun MapState.isRouteEntityExpanded(mapEntity: MapEntity): Boolean {
    return when (this) {
        is OrderMapState.ActiveOrderState.InProgressState -> mapEntity.rideHailingOrderSettings.isIdleActive
        is OrderStateParcel.ActiveParcelState.AcceptedParcel -> mapEntity.deliveryOrderSettings.isIdleActive
        else -> false
    }
}

fun MapState.isProcessingState(): Boolean = this is OrderMapState.IdleOrderMapState || this is OrderStateParcel.EmptyParcel

/**
 * True for every state that is in neither the running group nor the searching group.
 */
fun MapState.isNoMapState(): Boolean = !isRunningState() && !isSearchingState()

fun MapState.isDriverState(): Boolean = this is OrderMapState.ActiveOrderState.AwaitingDriverState || this is OrderStateParcel.ActiveParcelState.PlacedParcel

fun MapState.isOrderState(): Boolean = this is OrderMapState.ActiveOrderState.DriverArrivedState || this is OrderStateParcel.ActiveParcelState.DelayedParcel

fun MapState.isPaddingState(): Boolean = this is OrderMapState.ActiveOrderState.InProgressState || this is OrderStateParcel.ActiveParcelState.AcceptedParcel

fun MapState.isBottomPaddedState(): Boolean = this is OrderMapState.ActiveOrderState.CompletedState || this is OrderStateParcel.ActiveParcelState.FailedParcel

fun MapState.isCompletedState(): Boolean = this is OrderMapState.ActiveOrderState.CancelledState || this is OrderStateParcel.ActiveParcelState.ExpiredParcel

fun MapState.isPaymentErrorState(): Boolean = this is OrderMapState.ActiveOrderState.PaymentState || this is OrderStateParcel.ActiveParcelState.CancelledParcel

fun MapState.isCanceledState(): Boolean = this is OrderMapState.ActiveOrderState.RatingState || this is OrderStateParcel.ActiveParcelState.CompletedParcel

fun MapState.isRouteEditState(): Boolean = this is OrderMapState.ActiveOrderState.CompletedState || this is OrderStateParcel.ActiveParcelState.FailedParcel

/**
 * Unlike isEditingState, this does not include Phase.Ready.
 */
fun MapState.isIdleState(): Boolean = this == Phase.Idle || this == Phase.Loading || this == Phase.Confirmed || this is Pickup

fun MapState.isEditingState(): Boolean =
    this is Phase.Idle ||
    this == Phase.Loading ||
    this == Phase.Confirmed ||
    this == Phase.Ready ||
    this is Pickup

/**
 * Two-level dispatch: active OrderState values use their per-type flag, and order-bound
 * ActiveOrderState values use isEnabled. Anything else gets no sheet padding.
 */
fun MapState.hasSheetPadding(): Boolean {
    return when (this) {
        is OrderState.ActiveOrderState -> isPaddingFlagSet()
        is ActiveOrderState.OrderBoundState -> isSheetFlagSet()
        else -> false
    }
}

/**
 * Only these four subtypes have their flag read; every other active state returns false.
 */
private fun OrderState.ActiveOrderState.isPaddingFlagSet(): Boolean {
    return when (this) {
        is OrderState.ActiveOrderState.DelayedState -> flag
        is OrderState.ActiveOrderState.AcceptedState -> flag
        is OrderState.ActiveOrderState.FailedState -> flag
        is OrderState.ActiveOrderState.ExpiredState -> flag
        else -> false
    }
}

/**
 * Same pattern for the isEnabled property of the four order-bound subtypes; other subtypes return
 * false.
 */
private fun ActiveOrderState.OrderBoundState.isSheetFlagSet(): Boolean {
    return when (this) {
        is ActiveOrderState.OrderBoundState.WaitingOrderState -> isEnabled
        is ActiveOrderState.OrderBoundState.ArrivedOrderState -> isEnabled
        is ActiveOrderState.OrderBoundState.DriverOrderState -> isEnabled
        is ActiveOrderState.OrderBoundState.SearchingOrderState -> isEnabled
        else -> false
    }
}

/**
 * Broader than the single-state predicates: any active subtype of either family counts.
 */
fun MapState.isRouteState(): Boolean {
    return this is OrderMapState.ActiveOrderState || this is OrderStateParcel.ActiveParcelState
}
