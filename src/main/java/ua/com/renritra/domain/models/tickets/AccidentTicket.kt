/*
 * A ticket subtype that carries only the identifier of an order.
 */
package ua.com.renritra.domain.models.tickets

data class AccidentTicket(val orderId: String) : Ticket()
