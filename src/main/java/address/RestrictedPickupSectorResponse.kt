package address

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A restricted pickup sector as the server sends it: its area and the points a rider may be picked
 * up at inside it.
 */
data class RestrictedPickupSectorResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("opening_hours") val openingHours: String?,
    @SerializedName("location") val location: JsonObject,
    @SerializedName("points") val points: List<RestrictedPickupSectorPoint>
)
