/*
 * Carries delivery recipient details, which Gson serializes under snake_case JSON keys.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

/**
 * Name and phone must be non-null, while entrance, floor and apartment may be null.
 */
class DeliveryRequest(
    @SerializedName("recipient_name")
    val recipientName: String,
    @SerializedName("recipient_phone")
    val recipientPhone: String,
    @SerializedName("entrance")
    val entrance: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("apartment")
    val apartment: String?
)
