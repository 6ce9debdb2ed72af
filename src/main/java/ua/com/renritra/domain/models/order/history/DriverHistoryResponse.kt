/*
 * Gson model of an order-history driver, mapping id, name and phone to non-null strings.
 */
package ua.com.renritra.domain.models.order.history

import com.google.gson.annotations.SerializedName

data class DriverHistoryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String
)
