/*
 * Constant ticket reason strings; two share values with TicketTypes.
 */
package ua.com.renritra.data.models.ticket

object TicketReasons {
    const val ACCIDENT = "accident"
    const val LOST_THINGS = "lost-things"
    const val MISSED_ADDRESS = "missed-address"
}
