package ua.com.renritra.util

import androidx.lifecycle.Observer

/**
 * Observer that passes the content of a [LiveDataEvent] to [onEvent] only if it was not handled yet.
 */
abstract class EventObserver<T> : Observer<LiveDataEvent<out T>> {

    override fun onChanged(t: LiveDataEvent<out T>) {
        // The handled flag lives on the event itself, so only the first observer to see an event
        // consumes it.
        if (!t.handled) {
            onEvent(t.content)
            t.handled = true
        }
    }

    abstract fun onEvent(eventData: T)
}
