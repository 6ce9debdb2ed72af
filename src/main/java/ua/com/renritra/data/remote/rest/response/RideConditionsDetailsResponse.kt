package ua.com.renritra.data.remote.rest.response

import e5.c_2
import ua.com.renritra.domain.models.order.RideConditionDetails

/**
 * This wrapper only unwraps the "ride_conditions" list.
 */
data class RideConditionsDetailsResponse(
    @c_2("ride_conditions")
    var rideConditions: List<RideConditionDetails>
)
