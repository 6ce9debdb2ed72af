/*
 * Constant ticket type strings; accident and lost-things repeat TicketReasons values.
 */
package ua.com.renritra.data.models.ticket

object TicketTypes {
    const val ACCIDENT = "accident"
    const val LOST_THINGS = "lost-things"
    const val MAP_ACTUALIZATION = "map-actualization"
}
