/*
 * Holds a driver's id, coordinates and bearing as read from a locations response.
 */
package ua.com.renritra.domain.models.location

import com.google.gson.annotations.SerializedName

/**
 * Информация о местоположении водителя
 */
data class DriverLocation(
    @SerializedName("id") val id: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("bearing") var bearing: Int
) {
    /**
     * Lists the same fields as the generated data-class toString, but wraps the id in quotes.
     */
    override fun toString(): String {
        return "DriverLocation(id='$id', lat=$lat, lng=$lng, bearing=$bearing)"
    }
}
