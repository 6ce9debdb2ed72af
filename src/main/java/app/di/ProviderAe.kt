package app.di

import org.kodein.di.generic.instance
import app.analytics5.MapEventTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a new MapEventTracker each time the lambda runs, with NoArgSimpleBindingKodein<*> as the receiver.
 */
val ProviderAe: NoArgSimpleBindingKodein<*>.() -> MapEventTracker = {
    MapEventTracker(
        section = dkodein.instance(),
    )
}
