package location

import com.google.gson.annotations.SerializedName

/**
 * One location fix sent to the server; positionedAt is in Unix seconds.
 */
data class LocationRequest2(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("positioned_at") val positionedAt: Long
)
