/*
 * Second token naming TicketSender, the same type as TicketSenderTypeToken.
 */
package app.di

import address.select.TicketSender
import org.kodein.di.TypeReference

class TicketSenderTypeTokenB : TypeReference<TicketSender>() {
}
