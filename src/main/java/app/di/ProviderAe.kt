package app.di

import app.analytics5.MapEventTracker
import di.core.i0_2
import wc.j_2

/**
 * Builds a new MapEventTracker each time the lambda runs, with j_2 as the receiver.
 */
val ProviderAe: j_2.() -> MapEventTracker = {
    MapEventTracker(
        eventTracker = a().b(i0_2.b(TypeTokenZt()), null),
    )
}
