package cancelusecase

import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder

/**
 * The late-cancellation notice is due when the rider cancelled a ride after its driver was found
 * (the cancel answer says so) and the order is paid by the rider (not a shared trip).
 */
class ShouldNotifyCancelAfterDriverFoundUseCase {
    fun execute(order: RideHailingActiveOrder?, driverWasFound: Boolean?): Boolean =
        order != null && driverWasFound == true && order.sharedTrip != true
}
