/*
 * Predicate that passes a driver route update only when notZeroCoordinates holds for its driver
 * location.
 */
package ua.com.renritra.domain.usecase.map

import io.reactivex.functions.Predicate
import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute
import ua.com.renritra.domain.util.notZeroCoordinates

internal object NonZeroLocationFilter : Predicate<ActiveOrderDriverRoute> {
    override fun test(it: ActiveOrderDriverRoute) = it.driverLocation.notZeroCoordinates()
}
