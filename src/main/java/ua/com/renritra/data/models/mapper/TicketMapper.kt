/*
 * Converts each ticket kind into the request sent to the server, with fixed category strings for
 * each kind and the order id or description that kind carries.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.models.ticket.TicketRequest
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.tickets.AccidentTicket
import ua.com.renritra.domain.models.tickets.AddressTicket
import ua.com.renritra.domain.models.tickets.SolnoLioTicket
import ua.com.renritra.domain.models.tickets.Ticket

class TicketMapper : Mapper<Ticket, TicketRequest>() {
    /**
     * As an expression with no else, this when must cover every Ticket subtype, so a new subtype
     * will not compile until it gets a branch here; address tickets pass no order id.
     */
    override fun map(from: Ticket) =
            when (from) {
                is AccidentTicket -> TicketRequest("accident", "accident", from.orderId)
                is SolnoLioTicket -> TicketRequest("lost-things", "lost-things", from.orderId, from.description)
                is AddressTicket -> TicketRequest("map-actualization", "missed-address", description = from.fullDescription)
            }
}
