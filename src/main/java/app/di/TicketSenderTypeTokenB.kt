package app.di

import address.select.TicketSender
import di.core.TypeToken

/**
 * A second token class for TicketSender.
 */
class TicketSenderTypeTokenB : TypeToken<TicketSender>() {
}
