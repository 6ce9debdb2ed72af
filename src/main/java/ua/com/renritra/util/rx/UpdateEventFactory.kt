/*
 * Discards its input and returns a new DataUpdateEvent per call; convertToUpdateEventObservable
 * uses it as its mapper.
 */
package ua.com.renritra.util.rx

import io.reactivex.functions.Function

import ua.com.renritra.models.DataUpdateEvent

internal object UpdateEventFactory : Function<Any?, DataUpdateEvent> {

    override fun apply(ignore: Any?): DataUpdateEvent {
        return DataUpdateEvent()
    }
}
