/*
 * A ticket variant that holds only an order id.
 */
package app.ticket

data class BaikalTicket(
        val orderId: String,
) : Ticket() {
    companion object
}
