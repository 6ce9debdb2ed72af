package ua.com.renritra.util

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class LiveDataEvent<out T>(public val content: T) {

    /**
     * Set once the event has been consumed, so a re-delivered value is not handled twice.
     */
    internal var handled = false

}
