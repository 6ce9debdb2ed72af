/*
 * A ticket subtype that pairs an order identifier with free-text description.
 */
package ua.com.renritra.domain.models.tickets

data class SolnoLioTicket(val orderId: String, val description: String) : Ticket()
