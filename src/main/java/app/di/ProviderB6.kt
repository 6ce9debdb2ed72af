/*
 * Builds app.geo2's LocationSectionHolder, the type TypeTokenC6 carries, not the app.ride2 type in
 * TypeTokenBj.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.LocationSectionHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderB6: NoArgSimpleBindingKodein<*>.() -> LocationSectionHolder = {
    LocationSectionHolder(
        locationSection = dkodein.instance(),
    )
}
