/*
 * Keeps analytics events in an in-memory list mirrored to SharedPreferences as one JSON array, so
 * queued events survive process restarts. init must run first to load the saved array once. Every
 * store and remove changes the list and rewrites the whole array while holding the object's lock,
 * and reads hand out copies.
 */
package ua.com.evrivel.analytics.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import ua.com.evrivel.analytics.model.InternalEvent

internal object FileStorage : EventStorage {

    private var preferences: SharedPreferences? = null
    private var initialized = false

    private val gson = Gson()

    private val events = mutableListOf<InternalEvent>()

    internal fun init(context: Context) {
        // Double-checked: the unlocked check skips the lock after setup, and the locked one stops
        // a second thread from loading the saved events twice and duplicating them.
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            preferences = context.getSharedPreferences("events", Context.MODE_PRIVATE)

            val eventsJson = preferences!!.getString("saved_events", "[]")
            events.addAll(gson.fromJson<List<InternalEvent>>(eventsJson, object : TypeToken<List<InternalEvent>>() {}.type))
            Timber.d("Loaded state is $events")
            initialized = true
        }
    }

    private fun saveEvents() {
        synchronized(this) {
            val state = ArrayList(events)
            val json = gson.toJson(state)

            // Nothing is persisted until init has been called
            preferences?.let {
                it.edit().putString("saved_events", json).apply()
                Timber.d("Saved state is $json")
            }
        }
    }

    /**
     * Returns a copy, so later store and remove calls do not change what the caller holds.
     */
    override fun getStoredEvents(): MutableList<InternalEvent> {
        return synchronized(this) { ArrayList(events) }
    }

    override fun removeStoredEvents(events: List<InternalEvent>) {
        synchronized(this) {
            // removeAll relies on InternalEvent equality, so every stored event equal to one in
            // the argument is dropped.
            this.events.removeAll(events)
            saveEvents()
        }
    }

    override fun store(event: InternalEvent) {
        synchronized(this) {
            events += event
            saveEvents()
        }
    }
}
