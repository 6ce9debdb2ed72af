/*
 * Holds one driver's position and heading, filled by Gson from the id, lat, lng and bearing keys,
 * with value equality over all four fields.
 */
package app.driver

import com.google.gson.annotations.SerializedName

class DriverLocation(@SerializedName("id") val id: String,
                     @SerializedName("lat") val lat: Double,
                     @SerializedName("lng") val lng: Double,
                     @SerializedName("bearing") var bearing: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An object of any other type is never equal, even with matching values.
        if (other !is DriverLocation) return false
        if (id != other.id) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (bearing != other.bearing) return false
        return true
    }

    /**
     * Combines the same four fields with the multiplier 31, so objects that equals accepts hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        // Added as is, because bearing is already an Int.
        result = 31 * result + bearing
        return result
    }

    override fun toString(): String {
        return "DriverLocation(id='$id', lat=$lat, lng=$lng, bearing=$bearing)"
    }


}
