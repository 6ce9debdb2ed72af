/*
 * Gson body for a ticket: type and reason are required, while order id and description default to
 * null and map to snake_case keys.
 */
package ua.com.renritra.data.models.ticket

import com.google.gson.annotations.SerializedName

data class TicketRequest(
        @SerializedName("ticket_type")
        val ticketType: String,
        @SerializedName("ticket_reason")
        val ticketReason: String,
        @SerializedName("order_id")
        val orderId: String? = null,
        @SerializedName("description")
        val description: String? = null
)
