/*
 * Success callback that ignores its Unit value, for subscriptions run only for their side effects.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Consumer

internal object UnitConsumer : Consumer<Unit> {
    override fun accept(t: Unit) = Unit
}
