/*
 * A ticket variant that pairs an order id with a description.
 */
package app.ticket

data class SolnoLioTicket(
        val orderId: String,
        val description: String,
) : Ticket()
