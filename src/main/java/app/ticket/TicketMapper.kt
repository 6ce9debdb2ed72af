package app.ticket

import support.TicketRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * The support ticket request for each ticket kind: an accident report and a lost-things report
 * carry the order, a missed-address report carries the address key as its description.
 */
class TicketMapper : BaseMapper<Ticket, TicketRequest>() {
    override fun map(from: Ticket): TicketRequest = when (from) {
        is BaikalTicket -> TicketRequest("accident", "accident", from.orderId)
        is SolnoLioTicket -> TicketRequest("lost-things", "lost-things", from.orderId, from.description)
        is AddressTicket -> TicketRequest("map-actualization", "missed-address", description = from.key())
    }
}
