/*
 * Gson models of one denial with its driver and vehicle. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor. Gson therefore starts from these defaults
 * and overwrites only the keys present in the JSON. For example, a denial without "driver" gets an
 * empty DriverResponse, and one without "vehicle" keeps null.
 */
package ua.com.renritra.data.remote.rest.response.blacklist

import com.google.gson.annotations.SerializedName

/**
 * A denial: the order it was made on, the denied driver and the driver's vehicle, which may be missing.
 */
class DenialResponse(
    @SerializedName("order_id") val orderId: String = "",
    @SerializedName("driver") val driver: DriverResponse = DriverResponse(),
    @SerializedName("vehicle") val vehicle: VehicleResponse? = null,
    @SerializedName("product_type") val productType: String? = null,
) {

    /**
     * A driver missing from the JSON reads as rating 0f and 0 completed orders, with empty id and
     * name. imageUrl and registeredAt stay null.
     */
    class DriverResponse(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("rating") val rating: Float = 0f,
        @SerializedName("completed_orders") val completedOrders: Int = 0,
        @SerializedName("disability_type") val disabilityType: String = "",
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("registered_at") val registeredAt: Long? = null,
    )

    /**
     * Every vehicle field is nullable and defaults to null, so a partly filled vehicle keeps its
     * missing fields null.
     */
    class VehicleResponse(
        @SerializedName("license_plate") val licensePlate: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("model") val model: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("comfort_level") val comfortLevel: String? = null,
    )
}
