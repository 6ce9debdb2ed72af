package ua.com.renritra.screen.sidebar.favorites.addfavorite

/**
 * Base for one-shot events; each instance reports handled only after its first read.
 */
internal sealed class Event {
    // Reading returns the previous value and marks the event as handled
    var handled = false
        private set
        get() {
            return try {
                field
            } finally {
                field = true
            }
        }
}
