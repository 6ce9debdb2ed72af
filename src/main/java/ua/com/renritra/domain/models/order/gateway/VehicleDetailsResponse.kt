/*
 * Gson-mapped vehicle details made up of plate, brand, model, color and comfort level, each a
 * non-null string.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class VehicleDetailsResponse(
    @SerializedName("license_plate") val licensePlate: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("color") val color: String,
    @SerializedName("comfort_level") val comfortLevel: String
) {
    /**
     * Replaces the data-class default text so output reads Vehicle(...) instead of
     * VehicleDetailsResponse(...), with each value in single quotes.
     */
    override fun toString(): String {
        return "Vehicle(licensePlate='$licensePlate', brand='$brand', model='$model', color='$color', comfortLevel='$comfortLevel')"
    }
}
