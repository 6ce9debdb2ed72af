/*
 * Sealed root of the ticket types, so a when over Ticket can be exhaustive across its subclasses.
 */
package ua.com.renritra.domain.models.tickets

sealed class Ticket
