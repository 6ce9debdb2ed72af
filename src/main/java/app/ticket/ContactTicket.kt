package app.ticket

/**
 * Asks support to remove the contact that was last used for the order (OrderRepository
 * removeLastUsedContact).
 */
data class ContactTicket(
        val orderId: String,
) : Ticket()
