package app.order.ui

/**
 * Where a message stands in a run of consecutive archive messages: alone, first, inside or last.
 */
enum class MessagePosition {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM
}
