/*
 * Builds a support ticket request body whose fields Gson maps to the keys in their
 * @SerializedName.
 */
package support

import com.google.gson.annotations.SerializedName

/**
 * Only ticketType and ticketReason are required; orderId, description, riderId and driverId
 * default to null.
 */
data class TicketRequest(
    @SerializedName("ticket_type") val ticketType: String,
    @SerializedName("ticket_reason") val ticketReason: String,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("rider_id") val riderId: String?= null,
    @SerializedName("driver_id") val driverId: String? = null
)
