/*
 * Delivers each LiveDataEvent's content once: the event is marked handled only after onEvent
 * returns, so any later delivery of it is skipped.
 */
package app.ui

import ua.com.renritra.util.LiveDataEvent
import androidx.lifecycle.Observer

abstract class EventObserver<T> : Observer<LiveDataEvent<out T>> {

    abstract fun onEvent(value: T)

    override fun onChanged(t: LiveDataEvent<out T>) {
        if (!t.handled) {
            onEvent(t.content)
            t.handled = true
        }
    }
}
