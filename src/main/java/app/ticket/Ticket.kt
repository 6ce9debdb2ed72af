/*
 * The sealed root of the ticket types, so `when` expressions over it can be exhaustive.
 */
package app.ticket

sealed class Ticket
