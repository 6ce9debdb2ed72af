/*
 * Holds one driver position: an id, latitude and longitude, and a bearing.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * bearing is the only var, so it alone can change after construction.
 */
class DriverLocation (
        @SerializedName("id")   val id: String,
        @SerializedName("lat")  val lat: Double,
        @SerializedName("lng")  val lng: Double,
        @SerializedName("bearing") var bearing: Int
) {
    override fun toString(): String {
        return "DriverLocation(id='$id', lat=$lat, lng=$lng, bearing=$bearing)"
    }
}
