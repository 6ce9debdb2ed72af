package app.di

import address.select.TicketSender
import di.core.TypeToken

/**
 * Type token that keys the TicketSender binding.
 */
class TicketSenderTypeToken : TypeToken<TicketSender>() {
}
