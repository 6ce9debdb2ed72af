/*
 * Gson-parsed wrapper that exposes the ride_conditions JSON array as a list of
 * RideConditionDetails.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.order.RideConditionDetails

data class RideConditionsDetailsResponse(
    @SerializedName("ride_conditions")
    var rideConditions: List<RideConditionDetails>
)
