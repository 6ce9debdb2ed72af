/*
 * Loads the shared store's saved events once, then returns that singleton.
 */
package app.events

import android.content.Context

internal fun getEventStore(context: Context): EventStoreImpl {
    EventStoreImpl.loadState(context)

    return EventStoreImpl
}
