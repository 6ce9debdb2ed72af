/*
 * Captures TicketSender as a runtime generic type for Kodein lookups.
 */
package app.di

import address.select.TicketSender
import org.kodein.di.TypeReference

class TicketSenderTypeToken : TypeReference<TicketSender>() {
}
