/*
 * Gson model of an order-history vehicle, mapping the brand, model and color JSON keys to non-null
 * strings.
 */
package ua.com.renritra.domain.models.order.history

import com.google.gson.annotations.SerializedName

data class VehicleHistoryResponse(
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("color") val color: String
)
