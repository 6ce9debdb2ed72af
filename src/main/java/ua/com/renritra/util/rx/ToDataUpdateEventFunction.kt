/*
 * Maps any input, including null, to a newly created DataUpdateEvent, ignoring the value itself.
 */
package ua.com.renritra.util.rx

import io.reactivex.functions.Function

import ua.com.renritra.models.DataUpdateEvent

internal object ToDataUpdateEventFunction : Function<Any?, DataUpdateEvent> {
    override fun apply(ignore: Any?): DataUpdateEvent {
        return DataUpdateEvent()
    }
}
