package support

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only ticketType and ticketReason are required; the order, description, rider and driver fields
 * default to null when a ticket has no such link.
 */
data class TicketRequest(
    @c_2("ticket_type") val ticketType: String,
    @c_2("ticket_reason") val ticketReason: String,
    @c_2("order_id") val orderId: String? = null,
    @c_2("description") val description: String? = null,
    @c_2("rider_id") val riderId: String?= null,
    @c_2("driver_id") val driverId: String? = null
)
