package ua.com.renritra.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import domain.ForegroundTracker

/**
 * Process-wide singleton that tracks whether the app is in the foreground. It updates a flag from
 * the process lifecycle's start and stop events and notifies the registered listeners. Nothing
 * changes until registerProcessObserver is called, and until the first start event isInForeground
 * reports false.
 */
object AppLifecycleObserver : DefaultLifecycleObserver, ForegroundTracker {
    private val listeners = ArrayList<ForegroundTracker.Listener>()

    override val isInForeground: Boolean
        get() = foreground

    private var foreground = false

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        foreground = true
        // Listeners are called in the order they were added. A listener added after this event is
        // not told about the current state, so it should read isInForeground when it subscribes.
        listeners.forEach(ForegroundTracker.Listener::onForeground)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground = false
        listeners.forEach(ForegroundTracker.Listener::onBackground)
    }

    /**
     * There is no way to remove a listener, and adding the same listener twice makes it receive
     * each event twice.
     */
    override fun addListener(listener: ForegroundTracker.Listener) {
        listeners += listener
    }

    fun registerProcessObserver() {
        // When the observer is added, the lifecycle replays the events that lead to its current
        // state. If the process has already started, onStart runs straight away.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
