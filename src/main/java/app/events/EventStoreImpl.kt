/*
 * Keeps an in-memory list of InternalEvent values and mirrors it as a JSON array in
 * SharedPreferences under "saved_events". loadState must run first to attach the preferences and
 * restore the list. After that, addEvent and removeEvents change the list and rewrite the whole
 * array, all under this object's lock.
 */
package app.events

import analytics.InternalEvent
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger2

internal object EventStoreImpl : EventStore {
    private var prefs: SharedPreferences? = null
    private val events = mutableListOf<InternalEvent>()
    private val gson = Gson()

    private var loaded = false

    /**
     * Serializes a copy of the list and writes it with apply, which replaces the stored array
     * without waiting for the disk write.
     */
    private fun saveState() {
        synchronized(this) {

            val snapshot = events.toMutableList()

            val str = gson.toJson(snapshot)

            // Nothing is persisted or logged until loadState has set the preferences
            val preferences = prefs
            if (preferences != null) {
                preferences.edit().putString("saved_events", str).apply()

                Logger2.log("Saved state is " + str)
            }
        }
    }

    /**
     * Double-checked flag: the unlocked test skips the lock after the first load, and the locked
     * test stops two racing callers from appending the stored events twice.
     */
    fun loadState(context: Context) {
        if (loaded) {
            return

        }
        synchronized(this) {
            if (loaded) {
                return
            }
            prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE)

            val state: String? = prefs!!.getString("saved_events", "[]")

            events.addAll(gson.fromJson<List<InternalEvent>>(state, object : TypeToken<List<InternalEvent>>() {}.type))


            Logger2.log("Loaded state is " + events)

            loaded = true
        }

    }

    override fun addEvent(event: InternalEvent) {
        synchronized(this) {
            events.add(event)
            saveState()
        }
    }

    override val eventsCache: MutableList<InternalEvent>
        get() = events

    override fun removeEvents(events: MutableList<InternalEvent>) {
        synchronized(this) {
            this.events.removeAll(events)
            saveState()
        }
    }
}
